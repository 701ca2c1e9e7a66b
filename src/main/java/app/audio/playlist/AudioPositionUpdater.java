/*
 * Rewrites each audio item's position to match its place in the given list, then saves all the
 * copies in one DAO update.
 */
package app.audio.playlist;

import app.data.remix.AudioDaoImpl;
import app.remix.model.AudioItem;
import app.store.repo.AudioRepository;


import io.reactivex.Completable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AudioPositionUpdater {
    public final AudioRepository audioRepo;

    public AudioPositionUpdater(AudioRepository audioRepo) {
        this.audioRepo = audioRepo;
    }

    /**
     * The first item gets position 0, the next gets 1, and so on. An empty list sends an empty
     * update.
     */
    public final Completable invoke(List<AudioItem> newList) {
        AudioRepository audioRepo = this.audioRepo;
        // Presized to the input list because every item yields exactly one copy.
        ArrayList<AudioItem> updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newList, 10));
        Iterator<AudioItem> iterator = newList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // index only goes negative after wrapping past Integer.MAX_VALUE, so a list that long
            // fails instead of storing negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // copy of the item with its position set to its index in the list
            updated.add(AudioItem.copy$default((AudioItem) item, 0L, null, null, null, 0, index, 31));
            index = next;
        }
        return ((AudioDaoImpl) audioRepo.audioDao).updateAll(updated);
    }

}
