/*
 * Seeds the audio table with sixteen built-in sounds when the list it receives is empty.
 * AudioRepository feeds it the first list from getAllAudio through flatMapCompletable. A non-empty
 * list maps to an already completed Completable, while an empty one maps to the Completable from
 * insertAll, so rows are written only when that result is subscribed. Each sound gets id 0, a null
 * path, its list index as position and a random opaque color.
 */
package app.store.repo;

import android.graphics.Color;

import app.remix.model.AudioItem;
import app.data.remix.AudioDaoImpl;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AudioListMapper<T, R> implements Function {

    /**
     * Supplies the DAO; it must be an AudioDaoImpl, or the cast below throws ClassCastException.
     */
    public final AudioRepository audioRepository;

    @NotNull
    public final Object apply(@NotNull Object o) {
        List list = (List) o;
        if (list == null) throw new NullPointerException();

        Completable result;
        if (!list.isEmpty()) {
            // A table holding even one row is never reseeded by this mapper.
            result = Completable.complete();
        } else {
            // Positions run from 0 to 15 in list order, matching the ORDER BY position of
            // getAllAudio. Each Color.rgb channel is nextInt(256), from 0 to 255, so for example
            // 255, 0, 0 gives 0xFFFF0000, and colors differ on every seeding.
            List<AudioItem> items = CollectionsKt.listOf(new AudioItem[]{
                    new AudioItem(0L, "Blast", "sound_blast", (String)null,
                            Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)),
                            0, 9),
                    new AudioItem(0L, "Clang", "sound_clang", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 1, 9),
                    new AudioItem(0L, "Hop", "sound_hop", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 2, 9),
                    new AudioItem(0L, "Alien", "sound_alien", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 3, 9),
                    new AudioItem(0L, "Badum Tss", "sound_badum_tss", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 4, 9),
                    new AudioItem(0L, "Booing", "sound_booing", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 5, 9),
                    new AudioItem(0L, "Clapping", "sound_clapping", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 6, 9),
                    new AudioItem(0L, "Crickets", "sound_crickets", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 7, 9),
                    new AudioItem(0L, "DJ", "sound_dj", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 8, 9),
                    new AudioItem(0L, "Drum roll", "sound_drumroll", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 9, 9),
                    new AudioItem(0L, "Dun Dun Dun", "sound_dun_dun_dun", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 10, 9),
                    new AudioItem(0L, "Kids", "sound_kids", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 11, 9),
                    new AudioItem(0L, "Punch", "sound_punch", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 12, 9),
                    new AudioItem(0L, "Sad romance", "sound_sad_romance", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 13, 9),
                    new AudioItem(0L, "Suspens", "sound_suspens", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 14, 9), new AudioItem(0L, "Wak Wak Waw", "sound_wak_wak_waw", (String)null, Color.rgb(Random.Default.nextInt(256), Random.Default.nextInt(256),Random.Default.nextInt(256)), 15, 9)
            });
            // Id 0 becomes NULL through nullif in the insert SQL, and all sixteen rows go in one
            // transaction, so a failure leaves the table empty.
            result = ((AudioDaoImpl) this.audioRepository.audioDao).insertAll(items);
        }

        return result;
    }

    public AudioListMapper(AudioRepository audioRepository) {
        this.audioRepository = audioRepository;
    }
}
