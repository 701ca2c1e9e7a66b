/*
 * An RxJava Action that, when run, asks the media manager to delete the video file named in the
 * remix's data. The path is read at run time, not at construction.
 */
package app.remix.data;

import app.remix.model.Remix;

import io.reactivex.functions.Action;

public final class RemixSaveAction implements Action {
    public final RemixDependencies dependencies;
    public final Remix remix;

    @Override
    public final void run() {
        dependencies.mediaManager.deleteFile(remix.data.video);
    }

    public RemixSaveAction(RemixDependencies dependencies, Remix remix) {
        this.dependencies = dependencies;
        this.remix = remix;
    }
}
