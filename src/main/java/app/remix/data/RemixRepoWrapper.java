/*
 * Stores one remix repository reference and adds no behaviour around it.
 */
package app.remix.data;

import app.store.repo.RemixRepository;

public final class RemixRepoWrapper {
    public final RemixRepository remixRepo;

    public RemixRepoWrapper(RemixRepository remixRepo) {
        this.remixRepo = remixRepo;
    }
}
