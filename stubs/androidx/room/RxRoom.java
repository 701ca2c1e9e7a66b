// Stand-in for room-rxjava2's RxRoom (not served): a Flowable of a query that re-runs on table changes.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * Emits the callable's result on subscribe and again whenever the database's InvalidationTracker
     * reports a change to one of tableNames; null results are skipped. The observer goes on cancel.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        return Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    try {
                        emit(database, inTransaction, callable, emitter);
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emit(database, inTransaction, callable, emitter);
        }, BackpressureStrategy.LATEST);
    }

    private static <T> void emit(RoomDatabase database, boolean inTransaction, Callable<T> callable,
                                 FlowableEmitter<T> emitter) throws Exception {
        synchronized (emitter) {
            if (emitter.isCancelled()) {
                return;
            }
            T value;
            if (inTransaction) {
                database.beginTransaction();
                try {
                    value = callable.call();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                value = callable.call();
            }
            if (value != null) {
                emitter.onNext(value);
            }
        }
    }
}
