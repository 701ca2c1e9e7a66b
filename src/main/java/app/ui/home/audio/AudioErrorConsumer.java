/*
 * RxJava error consumer that wraps each Throwable in an ErrorHandlerLambda and hands it to the
 * presenter's whenAttached to reach the audio view.
 */
package app.ui.home.audio;

import com.mobile.xaman.ui.home.audio.AudioPresenter;

public final class AudioErrorConsumer<T> implements io.reactivex.functions.Consumer {

    public final AudioPresenter presenter;

    public AudioErrorConsumer(AudioPresenter audioPresenter) {
        this.presenter = audioPresenter;
    }

    @Override
    public void accept(Object value) {
        Throwable th = (Throwable) value;
        this.presenter.whenAttached(new ErrorHandlerLambda(th));
    }
}
