/*
 * Turns a loaded remix into the home list: a "latest" header and a video item come first, followed
 * by the presenter's own items, and the result is handed to the attached fragment. Clicking the
 * video logs an analytics event and opens the remix editor with a slide transition.
 */
package app.home.adapter;

import app.remix.model.Remix;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.home.home.HomePresenter;
import com.mobile.xaman.ui.remix.RemixEditorActivity;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class HomeItemsConsumer<T> implements Consumer<T> {

    public final HomePresenter presenter;

    @Override
    public void accept(T it) {
        // The stream must emit a Remix; any other value fails this cast.
        Remix remix = (Remix) it;
        presenter.whenAttached(view -> {
            HomeAdapter.Item[] items = new HomeAdapter.Item[2];
            items[0] = new HomeAdapter.Item.Header(R.string.home_header_latest);
            items[1] = new HomeAdapter.Item.Video(remix, () -> {
                presenter.analyticsManager.analytics.logEvent("home_remix_clicked", null);

                // Open the remix editor once the view is attached
                presenter.whenAttached(target -> {
                    Fragment fragment = (HomeFragment) target;
                    RemixEditorActivity.Companion companion = RemixEditorActivity.Companion;
                    Context context = fragment.requireContext();
                    fragment.startActivity(companion.createIntent(context, remix));
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // getActivity returns null when the fragment is detached, in which case
                        // the slide animation is skipped.
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // For example, if createItems returns three items, the list holds five: header, video,
            // then those three.
            List list = CollectionsKt.plus(CollectionsKt.listOf(items), presenter.createItems());
            ((HomeFragment) view).setHomeItems(list);
            return Unit.INSTANCE;
        });
    }

    public HomeItemsConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
