/*
 * Only holds an audio repository and a position updater; it has no methods that act on them.
 */
package app.audio.playlist;

import app.store.repo.AudioRepository;

public final class AudioPositionLinker {
    public final AudioRepository audioRepo;
    public final AudioPositionUpdater updateAudioPositions;

    public AudioPositionLinker(AudioRepository audioRepo, AudioPositionUpdater updateAudioPositions) {
        this.audioRepo = audioRepo;
        this.updateAudioPositions = updateAudioPositions;
    }
}
