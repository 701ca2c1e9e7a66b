/*
 * Carries a single remix repository reference and has no behaviour beyond storing it.
 */
package app.remix.data;

import app.store.repo.RemixRepository;

/**
 * A holder for [remixRepo].
 */
public final class RemixRepoHolder {
    public final RemixRepository remixRepo;

    public RemixRepoHolder(RemixRepository remixRepo) {
        this.remixRepo = remixRepo;
    }
}
