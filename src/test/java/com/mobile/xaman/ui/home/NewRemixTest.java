/*
 * Covers making a new remix from the Home screen's floating button: the permission grant or
 * denial, the video picker started for a result, the name dialog, the remix stored through the
 * app's data source and the editor opened on it. pickVideo acts as the user in the picker by
 * feeding a result intent with the video path straight back to the activity. It returns the dialog
 * that result produces. The first test encodes a real clip and registers its measured duration
 * with Robolectric's metadata retriever, so the stored length can be compared with an independent
 * value.
 */
package com.mobile.xaman.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.remix.RemixEditorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.remix.RemoteDataSource;
import app.remix.model.Remix;
import net.alhazmy13.mediapicker.Video.VideoActivity;

/** FAB, permissions, the picker's video, the name dialog, the stored remix and the editor. */
public class NewRemixTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both permissions are granted before the picker is expected; the denial test answers with the
     * second one denied.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Takes the first list the data source emits, subscribing on the io scheduler and blocking so
     * the test waits for the database query.
     */
    private static List<Remix> stored() {
        return bean(RemoteDataSource.class).getAll().firstElement()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    /** Grants the permissions, taps the FAB and answers the picker with the video; returns the name dialog. */
    private AlertDialog pickVideo(MainActivity activity, File video) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.fab).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VideoActivity.class.getName(), picker.getComponent().getClassName());
        // The result carries the chosen path as a one-item string list under the key the activity
        // reads.
        Intent result = new Intent().putStringArrayListExtra("EXTRA_VIDEO_PATH",
                new ArrayList<>(Collections.singletonList(video.getPath())));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void pickedVideoIsNamedStoredWithItsDurationAndOpenedInTheEditor() throws Exception {
        File video = folder.newFile("clip.mp4");
        long duration = makeVideo(video, 2);
        registerDuration(video, duration);
        MainActivity activity = start(MainActivity.class).get();

        AlertDialog dialog = pickVideo(activity, video);
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("New Remix", input.getText().toString());
        assertEquals(30, ((InputFilter.LengthFilter) input.getFilters()[0]).getMax());
        input.setText("Beach day");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        Remix remix = stored().get(0);
        assertEquals("Beach day", remix.name);
        assertEquals(video.getPath(), remix.data.video);
        // The remix and its single layer both take the duration ffprobe measured, for example
        // about 2000 ms for a 2 s clip.
        assertEquals(duration, remix.data.length);
        assertEquals(1, remix.data.layers.size());
        assertEquals(duration, remix.data.layers.get(0).length);

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemixEditorActivity.class.getName(), editor.getComponent().getClassName());
        Remix opened = editor.getParcelableExtra("EXTRA_REMIX");
        // A non-zero id shows the editor received the remix after it was inserted, with the same
        // id as the stored row.
        assertNotEquals(0L, opened.remixId);
        assertEquals(remix.remixId, opened.remixId);
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void emptyNameOrCancelSavesNothing() throws Exception {
        File video = folder.newFile("clip.mp4");
        registerDuration(video, 1000L);
        MainActivity activity = start(MainActivity.class).get();

        AlertDialog dialog = pickVideo(activity, video);
        ((EditText) shadowOf(dialog).getView()).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second pick answers its new dialog with Cancel; neither the empty name nor Cancel may
        // store a remix or start the editor.
        pickVideo(activity, video).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        assertTrue(stored().isEmpty());
        // Drains every started activity, so an editor start anywhere in the queue, not just the
        // latest one, fails the test.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(RemixEditorActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void deniedPermissionOpensNoPicker() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        activity.findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(877, request.requestCode);
        // Consumes the permission screen's start so the null check below only sees a picker
        // started after the denied result.
        shadowOf(activity).getNextStartedActivityForResult(); // the system's permission screen

        activity.onRequestPermissionsResult(877, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }
}
