/*
 * Runs whole editing sessions on remixes stored through the app's data source. The sessions cover
 * sounds added with auto layer, undo and redo, adding and removing layers, renaming, and the
 * long-press details panel. They also cover mute and loop, the info dialog, the add-sound row, the
 * progress ticker and the player's release on destroy. Each step acts through the fragment's views
 * or toolbar menu, then reads the editor's current remix, the player state or the stored row.
 * settle() follows any step whose effect is posted.
 */
package com.mobile.xaman.ui.remix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.mobile.xaman.R;
import com.mobile.xaman.ui.widgets.LayerLayout;
import com.mobile.xaman.ui.widgets.LayerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.remix.RemoteDataSource;
import app.remix.model.Remix;
import app.ui.home.audio.AudioFragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Editing sessions on a stored remix, driven through the editor's views. */
public class EditorSessionTest extends EditorTestBase {

    /**
     * Scans the first list the data source emits for the row with that id; a missing id fails the
     * test rather than returning a default.
     */
    private static long storedUpdatedTime(long remixId) {
        for (Remix remix : bean(RemoteDataSource.class).getAll().firstElement().subscribeOn(Schedulers.io()).blockingGet()) {
            if (remix.remixId == remixId) {
                return remix.updatedTime;
            }
        }
        throw new AssertionError("remix not stored");
    }

    @Test
    public void addSoundsUndoRedoAddAndRemoveLayersAndRename() throws Exception {
        Remix remix = storeRemix("Trip", null);
        openEditor(remix);
        Toolbar toolbar = fragment.requireView().findViewById(R.id.toolbar);
        assertEquals("Trip", toolbar.getTitle().toString());
        assertEquals(17, fragment.getAudioAdapter().getItemCount()); // 16 sounds and the add chip
        assertEquals(remix.data.video, fragment.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertNotEquals(1000L, storedUpdatedTime(remix.remixId)); // saved when the editor started

        tapChip(0); // Blast into layer 0; auto layer appends layer 1 and selects it
        tapChip(1); // Clang into layer 1; layer 2 appended and selected
        assertEquals(3, current().data.layers.size());
        assertEquals("sound_blast", current().data.layers.get(0).sounds.get(0).soundResName);
        assertEquals("sound_clang", current().data.layers.get(1).sounds.get(0).soundResName);
        assertTrue(selected(2));
        assertEquals(3, layerRows().getChildCount());

        // Undo reverts the last sound together with the layer auto layer appended after it: three
        // layers go back to two and layer 1 is empty again.
        click(R.id.undo);
        assertEquals(2, current().data.layers.size());
        assertEquals(0, sounds(current(), 1));
        assertTrue(fragment.requireView().findViewById(R.id.redo).isEnabled());
        click(R.id.redo);
        assertEquals(3, current().data.layers.size());
        assertFalse(fragment.requireView().findViewById(R.id.redo).isEnabled());

        click(R.id.addLayer);
        assertEquals(4, layerRows().getChildCount());
        assertTrue(selected(3));
        // Removing layer 0 shifts the rest up, so the Clang layer becomes layer 0 and three of the
        // four rows remain.
        layerRow(0).findViewById(R.id.close).performClick();
        settle();
        assertEquals(3, current().data.layers.size());
        assertEquals("sound_clang", current().data.layers.get(0).sounds.get(0).soundResName);
        assertEquals(3, layerRows().getChildCount());

        // Fires the toolbar's edit action as a menu selection; the rename dialog it opens is then
        // the latest dialog.
        toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        settle();
        AlertDialog rename = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("Road trip");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Road trip", toolbar.getTitle().toString());
        assertEquals("Road trip", current().name);
    }

    @Test
    public void detailsPanelMuteLoopInfoAndMoreSounds() throws Exception {
        List<Remix.Sound> sounds = Arrays.asList(new Remix.Sound(100L, 2L, "sound_clang", ""),
                new Remix.Sound(900L, 3L, "sound_hop", ""));
        Remix remix = storeRemix("Panel", Collections.singletonList(new Remix.Layer(3000L, sounds)));
        openEditor(remix);
        // Closes the info dialog shown on the first open, so later lookups of the latest dialog
        // find the ones this test opens.
        ShadowAlertDialog.getLatestDialog().dismiss();
        LayerView colours = layerRow(0).findViewById(R.id.layerView);
        assertEquals(16, colours.getAudioColorMap().size()); // the audio list reached the layer rows

        layerRow(0).performLongClick();
        settle();
        View details = fragment.requireView().findViewById(R.id.details);
        LayerLayout detailsLayer = details.findViewById(R.id.layerDetails);
        assertEquals(View.VISIBLE, details.getVisibility());
        // Two Next taps land on index 1, the second of the layer's two sounds; Prev returns to
        // index 0, so Delete removes the clang and the hop remains.
        details.findViewById(R.id.nextDetails).performClick();
        details.findViewById(R.id.nextDetails).performClick();
        assertEquals(1, detailsLayer.getSelectedSoundIndex());
        details.findViewById(R.id.prevDetails).performClick();
        assertEquals(0, detailsLayer.getSelectedSoundIndex());
        details.findViewById(R.id.deleteDetails).performClick();
        settle();
        assertEquals(1, sounds(current(), 0));
        assertEquals("sound_hop", current().data.layers.get(0).sounds.get(0).soundResName);
        // Back first closes the open details panel instead of leaving the editor.
        back();
        assertEquals(View.GONE, details.getVisibility());
        assertFalse(activity.isFinishing());

        click(R.id.videoMute);
        assertEquals(0f, fragment.getPlayer().getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_off_white_24dp, shadowOf(((ImageView) fragment.requireView().findViewById(R.id.videoMute)).getDrawable()).getCreatedFromResId());
        click(R.id.videoLoop);
        assertTrue(current().data.loop);
        // 2 is the player's repeat-all mode, set when loop is switched on.
        assertEquals(2, fragment.getPlayer().getRepeatMode());
        assertEquals(R.drawable.ic_loop_white_24dp, shadowOf(((ImageView) fragment.requireView().findViewById(R.id.videoLoop)).getDrawable()).getCreatedFromResId());

        ((Toolbar) fragment.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_info, 0);
        settle();
        assertEquals(activity.getString(R.string.editor_dialog_info_title),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        // Position 16 is the add chip after the 16 sounds; its button opens the sound library
        // fragment over the activity's content.
        row(fragment.requireView().findViewById(R.id.recyclerView), 16).findViewById(R.id.addButton).performClick();
        settle();
        Fragment top = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(top instanceof AudioFragment);
    }

    @Test
    public void theTickerKeepsRunningAndClosingReleasesThePreviewPlayer() throws Exception {
        openEditor(storeRemix("Tick", null));
        Thread.sleep(100); // several 20 ms ticks, each reading the player's position
        settle();
        // The ticker's subscription is still live after repeated reads of the player's position.
        assertFalse(((Disposable) ReflectionHelpers.getField(fragment, "progressDisposable")).isDisposed());

        // The playback thread is taken before destroy; joining it with a timeout then shows that
        // releasing the preview player ended that thread.
        Thread preview = fragment.getPreviewPlayer().getPlaybackLooper().getThread();
        controller.pause().stop().destroy();
        preview.join(1000);
        assertFalse(preview.isAlive());
    }

    @Test
    public void infoDialogShowsByItselfOnlyOnTheFirstOpen() throws Exception {
        Remix remix = storeRemix("Once", null);
        openEditor(remix);
        android.app.Dialog first = ShadowAlertDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();
        // The editor is fully closed before the same remix is reopened, so the shown-once state
        // must outlive the screen.
        controller.pause().stop().destroy();

        openEditor(remix);
        // The latest dialog is still the first one, so the second open showed no new info dialog.
        assertSame(first, ShadowAlertDialog.getLatestDialog());
    }
}
