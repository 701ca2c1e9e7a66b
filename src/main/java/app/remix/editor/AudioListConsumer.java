/*
 * Takes each emitted value as a list of audio items and hands it to the presenter in a
 * LayerAudioUpdater, which whenAttached applies to the view.
 */
package app.remix.editor;

import com.mobile.xaman.ui.remix.RemixEditorPresenter;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Update the view with the given audio list
 */
public final class AudioListConsumer<T> implements Consumer<T> {
    public final RemixEditorPresenter presenter;

    @Override
    public void accept(T value) {
        // The unchecked cast throws ClassCastException if the stream emits anything other than a
        // List.
        List audioList = (List) value;
        presenter.whenAttached(new LayerAudioUpdater(audioList));
    }

    public AudioListConsumer(RemixEditorPresenter presenter) {
        this.presenter = presenter;
    }
}
