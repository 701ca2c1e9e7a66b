/*
 * Imports an audio file into the playlist as one lazy RxJava chain. The chain resolves the URI to
 * a file path, inserts a new item for that path, and then renumbers positions. Nothing runs until
 * the returned Completable is subscribed, and a failure at any step ends it with that error.
 */
package app.audio.playlist;

import android.graphics.Color;
import android.net.Uri;

import app.data.remix.AudioDaoImpl;
import app.remix.model.AudioItem;
import app.store.repo.AudioByIdMapper;
import app.store.repo.AudioRepository;


import com.mobile.xaman.data.MediaManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudioImporter {
    public final AudioRepository audioRepo;
    public final MediaManager mediaManager;
    public final AudioPositionUpdater updateAudioPositions;

    public AudioImporter(AudioRepository audioRepo, MediaManager mediaManager, AudioPositionUpdater updateAudioPositions) {
        this.audioRepo = audioRepo;
        this.mediaManager = mediaManager;
        this.updateAudioPositions = updateAudioPositions;
    }

    /**
     * Example: with list [A, B], the saved order becomes [new, A, B] with positions 0, 1, 2.
     */
    public final Completable importAudio(String name, Uri uri, List<AudioItem> list) {
        Completable completable = Single.fromCallable(new Callable() {
            @Override
            public Object call() {
                // fromCallable defers this to subscription, so it runs on the subscriber's
                // scheduler.
                return AudioImporter.this.mediaManager.resolveUriToPath(uri);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                String path = (String) o;
                // Each colour channel comes from nextInt(256), so it lies in 0..255.
                AudioRepository repo = AudioImporter.this.audioRepo;
                // new item with a random color, inserted and then given its generated id
                AudioItem item = new AudioItem(0L, name, null, path,
                        Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256), Random.Default.nextInt(256)), -1, 5);
                // The insert result is mapped through AudioByIdMapper, so the next step receives
                // an AudioItem.
                Single single = ((AudioDaoImpl) repo.audioDao).insertAudio(item).map(new AudioByIdMapper<>(item));
                return single;
            }
        }).flatMapCompletable(new Function() {
            @Override
            public Object apply(Object o) {
                AudioItem item = (AudioItem) o;
                // the new item goes first, followed by the existing list
                return AudioImporter.this.updateAudioPositions.invoke(CollectionsKt.plus((Collection) CollectionsKt.listOf(item), (Iterable) list));
            }
        });
        return completable;
    }

}
