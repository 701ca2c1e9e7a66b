package app.data.remix;

import app.remix.model.Remix;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Data source for remixes; RemixDao implements it over the `remix` table.
 */
public interface RemoteDataSource {

    Single<Long> insert(Remix remix);

    Completable delete(Remix remix);

    Completable update(Remix remix);

    Maybe<Remix> getLatest();

    Flowable<List<Remix>> getAll();
}
