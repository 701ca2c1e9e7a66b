package app.ui.home.audio;

import com.mobile.xaman.ui.home.audio.AudioPresenter;

import java.util.List;

/**
 * RxJava consumer that takes each new audio list and, through the presenter's whenAttached, hands
 * it to a ShowListLambda that loads it into the adapter.
 */
public final class AudioListConsumer<T> implements io.reactivex.functions.Consumer {

    public final AudioPresenter presenter;

    public AudioListConsumer(AudioPresenter audioPresenter) {
        this.presenter = audioPresenter;
    }

    @Override
    public void accept(Object live) {
        List list = (List) live;
        this.presenter.whenAttached(new ShowListLambda(list));
    }
}
