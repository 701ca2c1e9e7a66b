/*
 * Shared Consumer that passes each error it receives to Crashlytics.logException; the value must
 * be a Throwable, or the cast throws.
 */
package app.store.repo;

import com.crashlytics.android.Crashlytics;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<T> {

    public static final ErrorLogger errorLogger;

    public final void accept(T it) {
        Crashlytics.logException((Throwable) it);
    }

    static {
        ErrorLogger logger = new ErrorLogger();
        errorLogger = logger;
    }
}
