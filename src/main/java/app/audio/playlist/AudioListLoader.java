/*
 * Returns the DAO's Flowable of all audio items as it is, with no sorting, filtering or threading
 * added here.
 */
package app.audio.playlist;

import app.data.remix.AudioDaoImpl;
import app.remix.model.AudioItem;
import app.store.repo.AudioRepository;

import io.reactivex.Flowable;

import java.util.List;

public final class AudioListLoader {
    public final AudioRepository audioRepo;

    public AudioListLoader(AudioRepository audioRepo) {
        this.audioRepo = audioRepo;
    }

    public final Flowable<List<AudioItem>> loadAudioList() {
        return ((AudioDaoImpl) audioRepo.audioDao).getAllAudio();
    }
}
