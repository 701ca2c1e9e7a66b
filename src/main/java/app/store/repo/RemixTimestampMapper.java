/*
 * Function that stores the incoming Long in the held Remix's remixId and returns that same Remix,
 * so the object given to the constructor is changed in place.
 */
package app.store.repo;

import app.remix.model.Remix;

import io.reactivex.functions.Function;

public final class RemixTimestampMapper<T, R> implements Function<T, R> {

    public final Remix remix;

    public final R apply(T o) {
        Long it = (Long) o;
        if (it == null) throw new NullPointerException();

        R result;
        remix.remixId = it;
        result = (R)remix;
        return result;
    }

    public RemixTimestampMapper(Remix remix) {
        this.remix = remix;
    }
}
