/*
 * Builds a new remix for a video and stores it as one lazy Single. The first step reads the
 * video's duration and assembles a remix with a single layer of that duration. The second step
 * inserts the remix and maps the insert result back to a Remix. Nothing happens until
 * subscription, and an error from reading the duration or from inserting reaches the subscriber.
 */
package app.remix.data;

import app.remix.model.Remix;
import app.store.repo.RemixRepository;
import app.store.repo.RemixTimestampMapper;

import app.data.remix.RemixDao;

import com.mobile.xaman.data.MediaManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * `RemixCreator` is a component that creates a new remix and adds it to the repository.
 */
public final class RemixCreator {
    public final RemixRepository remixRepo;
    public final MediaManager mediaManager;

    public RemixCreator(RemixRepository remixRepo, MediaManager mediaManager) {
        this.remixRepo = remixRepo;
        this.mediaManager = mediaManager;
    }

    public final Single<Remix> createRemix(String name, String video) {
        Single single = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                // The layer and the remix data both reuse this one duration value.
                long duration = RemixCreator.this.mediaManager.getVideoDuration(video);
                String remixName = name;
                // The two clock reads can differ by a millisecond, and the later read is passed to
                // the Remix constructor before the earlier one.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis1 = System.currentTimeMillis();
                String videoPath = video;
                Remix.Layer[] layers = {new Remix.Layer(duration, null, 2)};
                ArrayList list;
                if (layers.length == 0) {
                    list = new ArrayList<>();
                } else {
                    Collection collection = ArraysKt.asList(layers);
                    // Copies the one-element array into a new ArrayList, so the data gets its own
                    // list that is separate from the array.
                    list = new ArrayList<>(collection);
                }
                Remix.Data data = new Remix.Data(videoPath, duration, false, false, list, 12);
                return new Remix(0L, remixName, currentTimeMillis1, currentTimeMillis, false, data, 17);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                Remix remix = (Remix) o;
                Single inserted = ((RemixDao) RemixCreator.this.remixRepo.remixDao).insert(remix).map(new RemixTimestampMapper<>(remix));
                return inserted;
            }
        });
        return single;
    }

}
