/*
 * Shared Action whose run does nothing; AudioRepository uses it as the completion callback.
 */
package app.store.repo;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

    public static final NoOpAction instance;

    public final void run() { }

    static {
        NoOpAction action = new NoOpAction();
        instance = action;
    }
}
