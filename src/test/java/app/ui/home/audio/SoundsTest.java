/*
 * Robolectric tests of the Sounds tab in MainActivity. openSounds clicks the tab and keeps the
 * AudioFragment and its RecyclerView in fields that the helpers read. stored() reads the
 * AudioRepository table directly, so each test checks the database and the adapter list against
 * each other. Drags and swipes are driven by calling the ItemTouchHelper callback, found by
 * reflection, instead of real gestures, and dialogs are answered through their buttons.
 */
package app.ui.home.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.home.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.remix.model.AudioItem;
import app.store.repo.AudioRepository;
import io.reactivex.schedulers.Schedulers;

/** The Sounds tab seeds, plays, colours, reorders, imports and deletes sounds. */
public class SoundsTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;
    private AudioFragment fragment;
    private RecyclerView list;

    private void openSounds() throws InterruptedException {
        activity.findViewById(R.id.menu_sounds).performClick();
        settle();
        // The fragment in homeContent is the one the tab shows, and the tests read its adapter and
        // player directly.
        fragment = (AudioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeContent);
        list = fragment.requireView().findViewById(R.id.recyclerView);
    }

    private static List<AudioItem> stored() {
        // getAllAudio is a stream. firstElement takes the current table and ends it.
        return bean(AudioRepository.class).getAllAudio().firstElement().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<String> names(List<AudioItem> items) {
        List<String> names = new ArrayList<>();
        for (AudioItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    /**
     * The ItemTouchHelper is item decoration 0, and its private mCallback is read by reflection.
     */
    private ItemTouchHelper.SimpleCallback touch() {
        return ReflectionHelpers.getField(list.getItemDecorationAt(0), "mCallback");
    }

    private RecyclerView.ViewHolder holder(int position) {
        // row() lays out the row first, so a holder exists at that position.
        row(list, position);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Collects every view of the given type under view, depth first and in child order. The colour
     * picker's bars are found this way.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void seedsPlaysColoursAndReordersTheBuiltInSounds() throws Exception {
        activity = start(MainActivity.class).get();
        openSounds();
        List<AudioItem> seeded = stored();
        // Sixteen built-in sounds are seeded on first start, in the same order the adapter shows
        // them.
        assertEquals(16, seeded.size());
        assertEquals("Blast", seeded.get(0).name);
        assertEquals("Wak Wak Waw", seeded.get(15).name);
        assertEquals(names(seeded), names(fragment.adapter.getAudioList()));

        row(list, 1).findViewById(R.id.play).performClick();
        settle();
        int clang = activity.getResources().getIdentifier("sound_clang", "raw", activity.getPackageName());
        assertEquals("rawresource:///" + clang, fragment.player.getCurrentMediaItem().playbackProperties.uri.toString());

        row(list, 2).findViewById(R.id.audioColor).performClick();
        settle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChromaDialog");
        List<SeekBar> bars = find(picker.getDialog().getWindow().getDecorView(), SeekBar.class, new ArrayList<>());
        // The three bars set the colour's components in order, so 0x12, 0x34 and 0x56 give
        // 0xFF123456, with full alpha.
        bars.get(0).setProgress(0x12);
        bars.get(1).setProgress(0x34);
        bars.get(2).setProgress(0x56);
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0xFF123456, stored().get(2).color);
        assertEquals(0xFF123456, fragment.adapter.getAudioList().get(2).color);

        // drag Blast from the top to the third row
        touch().onMove(list, holder(0), holder(2));
        // onMove has taken Blast from index 0 to 2, and clearView ends the drag as a release
        // would. After that, the stored order matches the adapter's and Blast's position field is
        // 2.
        touch().clearView(list, holder(2));
        settle();
        assertEquals(names(fragment.adapter.getAudioList()), names(stored()));
        assertEquals("Blast", stored().get(2).name);
        assertEquals(2, stored().get(2).getPosition());
    }

    @Test
    public void addAsksForStorageImportsAtTheTopAndSwipeDeletesIt() throws Exception {
        activity = start(MainActivity.class).get();
        openSounds();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.addButton).performClick();
        settle();
        int request = shadow.getLastRequestedPermission().requestCode;
        assertEquals(5, request & 0xFFFF); // the fragment's code, as the activity carries it
        // Drains any activity started for result so far, so that the next call returns the chooser
        // opened after the grant.
        shadow.getNextStartedActivityForResult();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED. The request code is passed back
        // exactly as the activity received it.
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File sound = folder.newFile("a very long name of my own recorded tone.m4a");
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sound)));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        // The suggested name is the file name without its extension, cut to its first 30
        // characters: "a very long name of my own rec".
        assertEquals("a very long name of my own rec", name.getText().toString());
        name.setText("Tone");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        List<AudioItem> items = stored();
        // The import goes first and the 16 seeded sounds shift down, so the positions stay 0 to 16
        // with no gap.
        assertEquals(17, items.size());
        assertEquals("Tone", items.get(0).name);
        assertEquals(sound.getPath(), items.get(0).path);
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i, items.get(i).getPosition());
        }
        row(list, 0).findViewById(R.id.play).performClick();
        settle();
        // An imported sound plays from its file path, parsed as a URI.
        assertEquals(Uri.parse(sound.getPath()), fragment.player.getCurrentMediaItem().playbackProperties.uri);

        // Imported rows can be swiped left. The confirmed delete leaves 16 sounds, with Blast back
        // at the top and the positions renumbered 0 to 15.
        assertEquals(ItemTouchHelper.LEFT, touch().getSwipeDirs(list, holder(0)));
        touch().onSwiped(holder(0), ItemTouchHelper.LEFT);
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        items = stored();
        assertEquals(16, items.size());
        assertEquals("Blast", items.get(0).name);
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i, items.get(i).getPosition());
        }
    }

    @Test
    public void builtInSoundsCannotBeSwipedAndCancelKeepsAnImportedOne() throws Exception {
        activity = start(MainActivity.class).get();
        openSounds();
        // Built-in row 0 returns 0 swipe directions, so it cannot be swiped away.
        assertEquals(0, touch().getSwipeDirs(list, holder(0)));

        // picked from the Downloads provider, whose recent document ids carry the path after "raw:"
        ResolveInfo downloads = new ResolveInfo();
        // The resolve info makes the package manager report a documents provider with that
        // authority.
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        File mine = folder.newFile("mine.m4a");
        // Calls the presenter directly with a document URI, without going through the picker. The
        // stored path is the file path taken from the document id.
        AudioFragment.presenterOf(fragment).addAudioFromUri("Mine",
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + mine.getPath()),
                fragment.adapter.getAudioList());
        settle();
        assertEquals(mine.getPath(), stored().get(0).path);
        touch().onSwiped(holder(0), ItemTouchHelper.LEFT);
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Cancelling the delete dialog keeps all 17 sounds, with Mine still first.
        assertEquals(17, stored().size());
        assertEquals("Mine", stored().get(0).name);
        assertNotEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void seedingHappensOnlyOnAnEmptyTable() throws Exception {
        activity = start(MainActivity.class).get();
        openSounds();
        assertEquals(16, stored().size());
        // a second repository over the same database, as on the next start
        new AudioRepository(bean(AudioRepository.class).audioDao);
        settle();
        // Building a repository over the existing dao must not seed again. The table still holds
        // 16 sounds, with the seeded Kids among them.
        assertEquals(16, stored().size());
        assertTrue(names(stored()).contains("Kids"));
    }
}
