/*
 * Base for Robolectric editor tests. storeRemix puts a video from makeVideo into a per-test
 * temporary folder and inserts a remix over it through RemoteDataSource. openEditor starts
 * RemixEditorActivity with that remix as EXTRA_REMIX and keeps the activity, its fragment and its
 * presenter in fields. The other instance helpers read those fields, so openEditor must run before
 * them, and each action helper calls settle after acting.
 */
package com.mobile.xaman.ui.remix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.widgets.LayerLayout;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.data.remix.RemoteDataSource;
import app.remix.editor.RemixEditorFragment;
import app.remix.model.Remix;
import io.reactivex.schedulers.Schedulers;

/** Opens the editor on a stored remix over a real short video, as the remix list does. */
public abstract class EditorTestBase extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected ActivityController<RemixEditorActivity> controller;
    protected RemixEditorActivity activity;
    protected RemixEditorFragment fragment;
    protected RemixEditorPresenter presenter;

    protected Remix storeRemix(String name, List<Remix.Layer> layers) throws Exception {
        File video = folder.newFile(name + ".mp4");
        long duration = makeVideo(video, 3);
        // A null layers list gives one soundless layer as long as the video; any other list is
        // used as given.
        Remix.Data data = new Remix.Data(video.getPath(), duration, false, false,
                layers != null ? layers : Collections.singletonList(new Remix.Layer(duration, Collections.<Remix.Sound>emptyList())));
        Remix remix = new Remix(0L, name, 1000L, 1000L, false, data);
        // Runs the insert on the io scheduler and blocks for the new id, so the row exists before
        // the method returns.
        long id = bean(RemoteDataSource.class).insert(remix).subscribeOn(Schedulers.io()).blockingGet();
        // The returned copy differs from the inserted one only by carrying the stored id in place
        // of 0.
        return new Remix(id, name, 1000L, 1000L, false, data);
    }

    protected void openEditor(Remix remix) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemixEditorActivity.class).putExtra("EXTRA_REMIX", remix);
        controller = Robolectric.buildActivity(RemixEditorActivity.class, intent).setup();
        activity = controller.get();
        settle();
        // The cast throws if another fragment fills the content view; if there is none, the next
        // line throws.
        fragment = (RemixEditorFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        presenter = fragment.getPresenter();
    }

    protected Remix current() {
        return presenter.currentRemix;
    }

    protected LinearLayout layerRows() {
        return fragment.requireView().findViewById(R.id.layerContainer);
    }

    /**
     * The cast fails if that child of layerContainer is not a LayerLayout.
     */
    protected LayerLayout layerRow(int index) {
        return (LayerLayout) layerRows().getChildAt(index);
    }

    protected void click(int id) throws InterruptedException {
        fragment.requireView().findViewById(id).performClick();
        settle();
    }

    /** Taps the sound chip at the position in the editor's chip list. */
    protected void tapChip(int position) throws InterruptedException {
        RecyclerView chips = fragment.requireView().findViewById(R.id.recyclerView);
        View chip = row(chips, position);
        chip.performClick();
        settle();
    }

    protected boolean selected(int index) {
        return layerRow(index).isSelected();
    }

    protected static int sounds(Remix remix, int layer) {
        return remix.data.layers.get(layer).sounds.size();
    }

    protected void back() throws InterruptedException {
        activity.onBackPressed();
        settle();
    }

    /**
     * Each call removes and returns the oldest started intent not yet taken, or null when none are
     * left.
     */
    protected Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
