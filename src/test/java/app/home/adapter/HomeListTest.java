/*
 * Robolectric tests of the home list in MainActivity. They store remixes through the
 * RemoteDataSource bean, start the activity, and read the HomeAdapter items. They click rows found
 * by row() and call settle() after each click, then check what the shadow activity started or
 * which permissions it asked for.
 */
package app.home.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.home.MainActivity;
import com.mobile.xaman.ui.remix.RemixEditorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import app.data.remix.RemoteDataSource;
import app.remix.model.Remix;
import net.alhazmy13.mediapicker.Video.VideoActivity;

/** The Home list, its latest-remix row and the tutorial taps. */
public class HomeListTest extends AppTestBase {

    /**
     * A remixId of 0 lets the insert assign the id. The single 5000 ms layer holds no sounds, and
     * the video path is built from the name.
     */
    private static Remix remix(String name, long created, long updated) {
        Remix.Data data = new Remix.Data("/videos/" + name + ".mp4", 5000L, false, false,
                Collections.singletonList(new Remix.Layer(5000L, Collections.<Remix.Sound>emptyList())));
        return new Remix(0L, name, created, updated, false, data);
    }

    private static List<HomeAdapter.Item> items(MainActivity activity) {
        return ((HomeAdapter) list(activity).getAdapter()).getItems();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void latestRemixByUpdatedTimeComesFirstAndOpensTheEditor() throws Exception {
        RemoteDataSource dao = bean(RemoteDataSource.class);
        // blockingGet waits for each insert, which runs on the io scheduler, so all three rows are
        // stored before the activity starts.
        dao.insert(remix("older edit", 1000L, 2000L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        dao.insert(remix("newest edit", 500L, 9000L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        dao.insert(remix("newest created", 3000L, 3000L)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();

        MainActivity activity = start(MainActivity.class).get();
        List<HomeAdapter.Item> items = items(activity);
        assertEquals(8, items.size());
        assertEquals(new HomeAdapter.Item.Header(R.string.home_header_latest), items.get(0));
        Remix latest = ((HomeAdapter.Item.Video) items.get(1)).getRemix();
        // The latest remix is picked by updatedTime. "newest edit" has 9000, against 2000 and
        // 3000, even though its createdTime of 500 is the smallest and "newest created" has the
        // largest, 3000.
        assertEquals("newest edit", latest.name);
        assertEquals(new HomeAdapter.Item.Header(R.string.home_header_tutorial), items.get(2));

        row(list(activity), 1).performClick();
        settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemixEditorActivity.class.getName(), started.getComponent().getClassName());
        // The remixes are compared by remixId, because the stored id is only known after the
        // insert and the remix travels as a Parcelable extra.
        assertEquals(latest.remixId, ((Remix) started.getParcelableExtra("EXTRA_REMIX")).remixId);
    }

    /**
     * Passes when nothing was started, when the intent has no component, or when the component is
     * not the video picker.
     */
    private static void assertNotPicker(Intent started) {
        assertTrue(started == null || started.getComponent() == null
                || !started.getComponent().getClassName().equals(VideoActivity.class.getName()));
    }

    @Test
    public void tutorialsOneAndThreeAskThenOpenThePickerAndTwoShowsSounds() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        ShadowActivity shadow = shadowOf(activity);
        // With an empty database, rows 1 and 3 are tutorial rows. Before permissions are granted,
        // each click only asks for them, with code 877 and CAMERA among them, and starts no
        // picker.
        for (int position : new int[]{1, 3}) {
            row(list(activity), position).performClick();
            settle();
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            assertEquals(877, request.requestCode);
            assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
            assertNotPicker(shadow.getNextStartedActivity());
        }
        // The test grants the permissions itself and then delivers the result, where grant code 0
        // is PackageManager.PERMISSION_GRANTED. The pending request then opens VideoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(877,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new int[]{0, 0});
        assertEquals(VideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Now that the permissions are held, row 3 opens the picker at once without asking again.
        row(list(activity), 3).performClick();
        settle();
        assertEquals(VideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Row 2 switches the bottom navigation to the Sounds tab instead of starting an activity.
        row(list(activity), 2).performClick();
        settle();
        assertEquals(R.id.menu_sounds, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                activity.findViewById(R.id.bottomNavigation)).getSelectedItemId());
    }
}
