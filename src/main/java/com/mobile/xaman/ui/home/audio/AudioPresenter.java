/*
 * Drives the audio list screen. Calling attach loads the stored items. Each tap or swipe logs an
 * analytics event and passes a one-argument action to whenAttached, which lets the view show a
 * dialog, play a sound, scroll or ask for a permission. Imports, deletions, colour changes and
 * reordering are written through the injected helpers. Every Rx chain here runs its work on the io
 * scheduler and delivers results on the Android main thread, and each subscription is handed to
 * autoDispose. Error callbacks reach the view only by way of whenAttached.
 */
package com.mobile.xaman.ui.home.audio;

import android.net.Uri;
import android.os.Bundle;

import app.store.AnalyticsWrapper;
import app.data.remix.AudioDaoImpl;
import app.store.repo.AudioRepository;
import app.remix.model.AudioItem;
import app.audio.playlist.AudioImporter;
import app.audio.playlist.AudioListLoader;
import app.audio.playlist.AudioPositionLinker;
import app.audio.playlist.AudioPositionUpdater;
import app.audio.playlist.AudioRepoHolder;
import app.ui.home.audio.AudioErrorConsumer;
import app.ui.home.audio.AudioListConsumer;
import app.ui.home.audio.AudioViewContract;
import app.ui.home.audio.ErrorDialogLambda;
import app.ui.home.audio.ErrorLogLambda;
import app.ui.home.audio.ErrorToastLambda;
import app.ui.home.audio.ShowErrorLambda;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.xaman.ui.base.BasePresenter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import i.o.c.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no screen state of its own: the list the view shows is passed in by the caller of
 * addAudioFromUri, removeAudio and updatePositions.
 */
public final class AudioPresenter extends BasePresenter<AudioViewContract> {
    public final AudioListLoader getAllAudio;
    public final AudioPositionUpdater updateAudioPositions;
    /**
     * Used only in setAudioColor, and only for its audioRepo, whose DAO performs the colour write.
     */
    public final AudioRepoHolder updateAudioColor;
    public final AudioImporter addAudio;
    /**
     * Used only in removeAudio, which reaches through it to both the repository DAO and a position
     * updater.
     */
    public final AudioPositionLinker deleteAudio;
    public final AnalyticsWrapper analyticsManager;

    /**
     * All six dependencies are required; a null argument throws before any field is assigned, so a
     * constructed presenter never holds a null helper.
     */
    public AudioPresenter(AudioListLoader audioListLoader, AudioPositionUpdater audioPositionUpdater, AudioRepoHolder audioRepoHolder, AudioImporter audioImporter, AudioPositionLinker audioPositionLinker, AnalyticsWrapper analyticsWrapper) {
        if (audioListLoader == null) {
            j_2.a("getAllAudio");
            throw null;
        }
        if (audioPositionUpdater == null) {
            j_2.a("updateAudioPositions");
            throw null;
        }
        if (audioRepoHolder == null) {
            j_2.a("updateAudioColor");
            throw null;
        }
        if (audioImporter == null) {
            j_2.a("addAudio");
            throw null;
        }
        if (audioPositionLinker == null) {
            j_2.a("deleteAudio");
            throw null;
        }
        if (analyticsWrapper == null) {
            j_2.a("analyticsManager");
            throw null;
        }
        this.getAllAudio = audioListLoader;
        this.updateAudioPositions = audioPositionUpdater;
        this.updateAudioColor = audioRepoHolder;
        this.addAudio = audioImporter;
        this.deleteAudio = audioPositionLinker;
        this.analyticsManager = analyticsWrapper;
    }

    @Override
    public void attach() {
        super.attach();
        // The loaded list goes to AudioListConsumer and load errors go to AudioErrorConsumer; both
        // receive this presenter.
        Disposable disposable = this.getAllAudio.loadAudioList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioListConsumer(this), new AudioErrorConsumer(this));
        j_2.a(disposable, "getAllAudio.execute()\n  \u2026         }\n            })");
        // Registered with the base presenter so the subscription is tied to it rather than left
        // running on its own.
        autoDispose(disposable);
    }

    public final void onColorClicked(AudioItem audioItem) {
        if (audioItem == null) {
            j_2.a("audioItem");
            throw null;
        }
        // The event carries both the resource name and the file path, because an item may be
        // identified by either.
        FirebaseAnalytics analytics = this.analyticsManager.analytics;
        Bundle bundle = new Bundle();
        bundle.putString("res", audioItem.resName);
        bundle.putString("path", audioItem.path);
        analytics.logEvent("audio_color_clicked", bundle);
        // The picker itself is built in ColorPickerDialog; the chosen colour comes back through
        // AudioItemAction in the fragment, not through this method.
        whenAttached(new ColorPickerDialog(audioItem));
    }

    public final void onPlayClicked(AudioItem audioItem) {
        if (audioItem == null) {
            j_2.a("audioItem");
            throw null;
        }
        FirebaseAnalytics analytics = this.analyticsManager.analytics;
        Bundle bundle = new Bundle();
        bundle.putString("res", audioItem.resName);
        bundle.putString("path", audioItem.path);
        analytics.logEvent("audio_play_clicked", bundle);
        whenAttached(new PlayAudioAction(audioItem));
    }

    public final void onAddClicked() {
        // Logged with no parameters. StoragePermissionRequest then either opens the audio picker
        // or asks for storage permission first.
        this.analyticsManager.analytics.logEvent("audio_add_clicked", null);
        whenAttached(StoragePermissionRequest.INSTANCE);
    }

    /**
     * The name, the content URI and the list currently shown must all be non-null. The current
     * list is handed to the importer along with the new file.
     */
    public final void addAudioFromUri(String str, Uri uri, List<AudioItem> list) {
        if (str == null) {
            j_2.a("name");
            throw null;
        }
        if (uri == null) {
            j_2.a("uri");
            throw null;
        }
        if (list == null) {
            j_2.a("list");
            throw null;
        }
        // On success, audio_selected is logged with the given name and the list scrolls back to
        // its first row. On failure an ErrorToastLambda is shown, and nothing is logged.
        Disposable disposable = this.addAudio.importAudio(str, uri, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public final void run() {
                AnalyticsWrapper analyticsManager = AudioPresenter.this.analyticsManager;
                String nonNullName = str;
                if (nonNullName == null) {
                    j_2.a("name");
                    throw null;
                }
                FirebaseAnalytics analytics = analyticsManager.analytics;
                Bundle bundle = new Bundle();
                bundle.putString("name", nonNullName);
                analytics.logEvent("audio_selected", bundle);
                AudioPresenter.this.whenAttached(ScrollToTopAction.INSTANCE);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                AudioPresenter.this.whenAttached(new ErrorToastLambda(throwable));
            }
        });
        j_2.a(disposable, "addAudio.execute(name, u\u2026         }\n            })");
        autoDispose(disposable);
    }

    public final void confirmDelete(AudioItem audioItem) {
        if (audioItem == null) {
            j_2.a("audioItem");
            throw null;
        }
        // A swipe only asks for confirmation; nothing is deleted here. The actual deletion happens
        // in removeAudio, called with the item the dialog was opened for.
        this.analyticsManager.analytics.logEvent("audio_swiped", null);
        whenAttached(new DeleteConfirmDialog(audioItem));
    }

    /**
     * Deletes one item, then rewrites the stored positions of the items left in list; the list
     * passed in is only read, and a new list is built for the update.
     */
    public final void removeAudio(AudioItem audioItem, List<AudioItem> list) {
        if (audioItem == null) {
            j_2.a("audioItem");
            throw null;
        }
        if (list == null) {
            j_2.a("list");
            throw null;
        }
        AudioPositionLinker deleteAudio = this.deleteAudio;
        // The delete goes straight to the repository DAO, so audioDao must be an AudioDaoImpl or
        // the cast throws.
        Completable deletion = ((AudioDaoImpl) deleteAudio.audioRepo.audioDao).deleteAudio(audioItem);
        AudioPositionUpdater positionUpdater = deleteAudio.updateAudioPositions;
        // Store the positions of every item except the deleted one
        ArrayList<AudioItem> remaining = new ArrayList<>();
        Iterator<AudioItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            AudioItem next = iterator.next();
            if (!j_2.a(next, audioItem)) {
                remaining.add(next);
            }
        }
        // andThen starts the position rewrite only after the delete completes; if the delete
        // fails, the positions are left as they were and the error goes to the error callback.
        Completable completable = deletion.andThen(positionUpdater.invoke(remaining));
        j_2.a(completable, "audioRepo.delete(audioIt\u2026ter { it != audioItem }))");
        Disposable disposable = completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public final void run() {
                // Success only logs the event; this callback does not touch the view.
                AudioPresenter.this.analyticsManager.analytics.logEvent("audio_removed", null);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                AudioPresenter.this.whenAttached(new ShowErrorLambda(throwable));
            }
        });
        j_2.a(disposable, "deleteAudio.execute(audi\u2026         }\n            })");
        autoDispose(disposable);
    }

    /**
     * Logs the pick with resource, path and chosen colour, then stores an item carrying the new
     * colour. The event is logged before the write, so it is recorded even when the write fails.
     */
    public final void setAudioColor(AudioItem audioItem, int color) {
        if (audioItem == null) {
            j_2.a("audioItem");
            throw null;
        }
        FirebaseAnalytics analytics = this.analyticsManager.analytics;
        Bundle bundle = new Bundle();
        bundle.putString("res", audioItem.resName);
        bundle.putString("path", audioItem.path);
        bundle.putInt("color", color);
        analytics.logEvent("audio_color_selected", bundle);
        // The write skips any use-case layer and calls the DAO directly, which again must be an
        // AudioDaoImpl for the cast to succeed.
        AudioRepository audioRepo = this.updateAudioColor.audioRepo;
        AudioItem copy = AudioItem.copy$default(audioItem, 0L, null, null, null, color, 0, 47);
        if (copy == null) {
            j_2.a("remix");
            throw null;
        }
        // A successful write needs no follow-up. A failed write is shown as a toast.
        Disposable disposable = ((AudioDaoImpl) audioRepo.audioDao).updateAudio(copy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ColorUpdateNoOp.INSTANCE, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                AudioPresenter.this.whenAttached(new ErrorDialogLambda(throwable));
            }
        });
        j_2.a(disposable, "updateAudioColor.execute\u2026         }\n            })");
        autoDispose(disposable);
    }

    /**
     * Saves the order of list exactly as given. The event is logged before the write starts, so it
     * is recorded even when the write fails. Failures are shown as a toast through ErrorLogLambda.
     */
    public final void updatePositions(List<AudioItem> list) {
        if (list == null) {
            j_2.a("newList");
            throw null;
        }
        this.analyticsManager.analytics.logEvent("audio_position_updated", null);
        Disposable disposable = this.updateAudioPositions.invoke(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PositionUpdateNoOp.INSTANCE, new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                AudioPresenter.this.whenAttached(new ErrorLogLambda(throwable));
            }
        });
        j_2.a(disposable, "updateAudioPositions.exe\u2026         }\n            })");
        autoDispose(disposable);
    }
}
