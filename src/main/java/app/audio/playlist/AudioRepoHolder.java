/*
 * Holds one audio repository reference and does nothing else with it.
 */
package app.audio.playlist;

import app.store.repo.AudioRepository;

public final class AudioRepoHolder {
    public final AudioRepository audioRepo;

    public AudioRepoHolder(AudioRepository audioRepo) {
        this.audioRepo = audioRepo;
    }
}
