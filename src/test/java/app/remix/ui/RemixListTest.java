/*
 * Robolectric tests of the Remix tab in MainActivity. Each test stores remixes straight into the
 * database through store(), opens the tab by clicking its bottom-navigation item, and reads the
 * RemixAdapter's list and row views. Deletion is driven by calling onSwiped on the ItemTouchHelper
 * callback and then pressing a button of the confirmation dialog.
 */
package app.remix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.home.MainActivity;
import com.mobile.xaman.ui.remix.RemixEditorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.remix.RemoteDataSource;
import app.remix.model.Remix;
import io.reactivex.schedulers.Schedulers;

/** The Remix tab lists remixes newest first, opens one, and deletes one after asking. */
public class RemixListTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates an empty video file, then two 95000 ms layers. The first layer holds the given
     * number of sounds at 0, 100, 200 ms and so on, each with audioId 1 and resource sound_hop.
     * Returns a copy carrying the id the insert assigned, so tests can compare ids and find the
     * video file.
     */
    private Remix store(String name, long created, int sounds) throws Exception {
        File video = folder.newFile(name + ".mp4");
        Remix.Sound[] added = new Remix.Sound[sounds];
        for (int i = 0; i < sounds; i++) {
            added[i] = new Remix.Sound(i * 100L, 1L, "sound_hop", "");
        }
        Remix.Data data = new Remix.Data(video.getPath(), 95000L, false, false, Arrays.asList(
                new Remix.Layer(95000L, Arrays.asList(added)), new Remix.Layer(95000L, Collections.<Remix.Sound>emptyList())));
        Remix remix = new Remix(0L, name, created, created, false, data);
        long id = bean(RemoteDataSource.class).insert(remix).subscribeOn(Schedulers.io()).blockingGet();
        return new Remix(id, name, created, created, false, data);
    }

    private static RecyclerView openRemixTab(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.menu_remix).performClick();
        settle();
        return activity.findViewById(R.id.recyclerView);
    }

    private static List<Remix> shown(RecyclerView list) {
        return ((RemixAdapter) list.getAdapter()).getRemixList();
    }

    /**
     * row() lays out the holder first. The ItemTouchHelper is item decoration 0, and its private
     * mCallback is read by reflection so that onSwiped can be called directly instead of faking a
     * drag. Returns the confirmation dialog that the swipe opened.
     */
    private static AlertDialog swipeLeft(RecyclerView list, int position) throws InterruptedException {
        row(list, position);
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        settle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void listsNewestFirstOpensAndDeletesWithItsVideo() throws Exception {
        Remix old = store("old", 1000L, 0);
        // Created now, so it sorts ahead of the remix created at 1000.
        Remix newest = store("newest", System.currentTimeMillis(), 3);
        MainActivity activity = start(MainActivity.class).get();
        RecyclerView list = openRemixTab(activity);

        assertEquals(Arrays.asList("newest", "old"), Arrays.asList(shown(list).get(0).name, shown(list).get(1).name));
        View first = row(list, 0);
        assertEquals("newest", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // 95000 ms is 95 s, which is shown as 01:35.
        assertEquals("01:35", ((TextView) first.findViewById(R.id.duration)).getText().toString());
        // Three sounds, all in the first layer, and two layers, the second of them empty.
        assertEquals(activity.getString(R.string.item_remix_sounds, 3), ((TextView) first.findViewById(R.id.sounds)).getText().toString());
        assertEquals(activity.getString(R.string.item_remix_layers, 2), ((TextView) first.findViewById(R.id.layers)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        first.performClick();
        settle();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemixEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(newest.remixId, ((Remix) editor.getParcelableExtra("EXTRA_REMIX")).remixId);

        // Confirming removes the row of "old", deletes its video file from disk and its row from
        // the database, and leaves the other remix and its video in place.
        swipeLeft(list, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, shown(list).size());
        assertEquals("newest", shown(list).get(0).name);
        assertFalse(new File(old.data.video).exists());
        assertTrue(new File(newest.data.video).exists());
        // getAll is a Flowable. firstElement takes its current list and ends the stream, so
        // blockingGet returns.
        assertEquals(1, bean(RemoteDataSource.class).getAll().firstElement().subscribeOn(Schedulers.io()).blockingGet().size());
    }

    @Test
    public void cancelOrDismissKeepsTheRow() throws Exception {
        Remix remix = store("kept", 1000L, 1);
        MainActivity activity = start(MainActivity.class).get();
        RecyclerView list = openRemixTab(activity);

        // A press on the negative button, and then a dialog cancelled after a second swipe, must
        // both keep the remix, its file, and the swiped row visible.
        swipeLeft(list, 0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        swipeLeft(list, 0).cancel();
        settle();

        assertEquals(1, shown(list).size());
        assertTrue(new File(remix.data.video).exists());
        assertEquals(View.VISIBLE, row(list, 0).getVisibility());
    }

    @Test
    public void emptyLabelUntilARemixIsStoredThenTheListRefreshes() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        RecyclerView list = openRemixTab(activity);
        // No remixes are stored yet, so the empty label shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());

        // Stored after the tab is open: the list updates from the database stream without the tab
        // being reopened.
        store("fresh", 1000L, 0);
        settle();
        assertEquals(1, shown(list).size());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }
}
