/*
 * Each test opens the editor on a newly stored remix with one empty layer and closes the dialog
 * shown on first open. It then taps sound chips and editor buttons and reads the current remix to
 * check the layer and undo-history rules.
 */
package com.mobile.xaman.ui.remix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.mobile.xaman.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the editor's jobs rest on: auto layer, layer removal and the undo history. */
public class EditorRulesTest extends EditorTestBase {

    @Before
    public void openOnOneEmptyLayer() throws Exception {
        openEditor(storeRemix("Rules", null));
        ShadowAlertDialog.getLatestDialog().dismiss();
    }

    @Test
    public void autoLayerStopsAtSixLayersAndTheSelectionWraps() throws Exception {
        // With auto layer on, each of the five taps fills the selected layer and appends a new
        // one: one layer becomes six, and the last is selected.
        for (int tap = 0; tap < 5; tap++) {
            tapChip(tap);
        }
        assertEquals(6, current().data.layers.size());
        assertTrue(selected(5));
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.addLayer).getVisibility());

        // At six layers none is appended: the sound goes into layer 5 and the selection wraps back
        // to the first layer.
        tapChip(5);
        assertEquals(6, current().data.layers.size());
        assertEquals(1, sounds(current(), 5));
        assertTrue(selected(0));
    }

    @Test
    public void withAutoLayerOffSoundsStayInTheSelectedLayer() throws Exception {
        ((CompoundButton) fragment.requireView().findViewById(R.id.switchView)).setChecked(false);
        tapChip(0);
        tapChip(1);
        assertEquals(1, current().data.layers.size());
        assertEquals(2, sounds(current(), 0));
        assertTrue(selected(0));
    }

    @Test
    public void removingTheOnlyLayerLeavesOneEmptyLayer() throws Exception {
        tapChip(0);
        // The chip tap left two layers, so the second is removed first; removing the last one
        // leaves an empty layer of the remix's full length rather than no layer.
        layerRow(1).findViewById(R.id.close).performClick();
        settle();
        layerRow(0).findViewById(R.id.close).performClick();
        settle();
        assertEquals(1, current().data.layers.size());
        assertEquals(0, sounds(current(), 0));
        assertEquals(current().data.length, current().data.layers.get(0).length);
        assertEquals(1, layerRows().getChildCount());
    }

    @Test
    public void aNewEditAfterUndoDropsTheRedoBranch() throws Exception {
        assertFalse(fragment.requireView().findViewById(R.id.undo).isEnabled());
        tapChip(0);
        click(R.id.undo);
        assertTrue(fragment.requireView().findViewById(R.id.redo).isEnabled());

        // A new sound after an undo clears redo; the undone edit is lost, so one more undo empties
        // the layer and leaves nothing to undo.
        tapChip(3);
        assertFalse(fragment.requireView().findViewById(R.id.redo).isEnabled());
        assertEquals("sound_alien", current().data.layers.get(0).sounds.get(0).soundResName);
        click(R.id.undo);
        assertEquals(0, sounds(current(), 0));
        assertFalse(fragment.requireView().findViewById(R.id.undo).isEnabled());
    }
}
