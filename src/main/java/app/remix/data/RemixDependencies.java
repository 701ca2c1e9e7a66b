/*
 * Bundles the remix repository and the media manager so that one object can be handed to code
 * needing both, such as RemixSaveAction.
 */
package app.remix.data;

import app.store.repo.RemixRepository;

import com.mobile.xaman.data.MediaManager;

/**
 * `RemixDependencies` is a dependency holder class.
 */
public final class RemixDependencies {
    public final RemixRepository remixRepo;
    public final MediaManager mediaManager;

    public RemixDependencies(RemixRepository remixRepo, MediaManager mediaManager) {
        this.remixRepo = remixRepo;
        this.mediaManager = mediaManager;
    }
}
