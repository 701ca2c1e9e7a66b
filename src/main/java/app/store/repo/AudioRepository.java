/*
 * Gives access to the audio list and, as a side effect of construction, fills an empty audio table
 * with default sounds. The constructor subscribes on the io scheduler to the first list
 * getAllAudio emits, hands it to AudioListMapper, and logs any failure through ErrorLogger.
 * Equality, hash and toString depend only on the DAO.
 */
package app.store.repo;

import app.remix.model.AudioItem;
import app.data.remix.AudioDao;
import app.data.remix.AudioDaoImpl;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AudioRepository {

    /**
     * Declared as AudioDao but cast to AudioDaoImpl wherever queries are made.
     */
    public final AudioDao audioDao;

    @NotNull
    public final Flowable<List<AudioItem>> getAllAudio() {
        return ((AudioDaoImpl) this.audioDao).getAllAudio();
    }

    public AudioRepository(@NotNull AudioDao audioDao) {
        if (audioDao == null) {
            throw new NullPointerException();
        } else {

            this.audioDao = audioDao;

            // Seed the default sounds when the table is still empty
            Completable seeding = this.getAllAudio().firstOrError().flatMapCompletable(new AudioListMapper(this));
            Scheduler scheduler = Schedulers.io();
            // The Disposable is not kept, so seeding cannot be cancelled and goes on even if the
            // repository is dropped; firstOrError stops watching after one list.
            seeding.subscribeOn(scheduler).subscribe(NoOpAction.instance, ErrorLogger.errorLogger);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AudioRepo(audioDao=");
        sb.append(audioDao);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        AudioDao dao = this.audioDao;
        return dao != null ? dao.hashCode() : 0;
    }

    public boolean equals(java.lang.Object other) {
        boolean equal = true;
        if (this != other) {
            if (other instanceof AudioRepository) {
                AudioRepository repository = (AudioRepository)other;
                if (Intrinsics.areEqual(this.audioDao, repository.audioDao)) {
                    return equal;
                }
            }

            equal = false;
        }

        return equal;
    }
}
