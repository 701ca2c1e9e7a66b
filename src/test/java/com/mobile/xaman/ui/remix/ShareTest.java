/*
 * The first test stores a remix with a built-in sound and a tone made with the ffmpeg command
 * line, goes through the storage permission request, and waits in awaitShare for the share
 * chooser. It then checks the shared URI and probes the exported file. The other tests cover a
 * remix with no sound and one whose video was emptied.
 */
package com.mobile.xaman.ui.remix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.mobile.xaman.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.remix.model.Remix;

/** Share exports the mix with ffmpeg into external storage and offers the file. */
public class ShareTest extends EditorTestBase {

    private File tone() throws Exception {
        File tone = folder.newFile("my tone.m4a");
        // -y is needed because newFile has already created the empty output file, which ffmpeg
        // would otherwise ask about overwriting.
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", "-c:a", "aac", tone.getPath());
        return tone;
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    /** Runs the main thread until the share chooser starts or the loading view is gone; returns the chooser. */
    private Intent awaitShare() throws InterruptedException {
        // 600 rounds of at least 50 ms of real sleep give the background export about 30 s, and
        // each round also runs 100 ms of main-looper time.
        for (int i = 0; i < 600; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = nextStarted();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                // Runs 700 ms more of main-looper time before the caller checks the views.
                ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
                return started;
            }
            // The failure path ends with the loading view gone and a toast shown, and in that case
            // null is returned.
            if (view(R.id.loadingLayout).getVisibility() == View.GONE && ShadowToast.getLatestToast() != null) {
                return null;
            }
        }
        throw new AssertionError("the export did not end");
    }

    @Test
    public void exportsBuiltInAndImportedSoundsOverTheVideoAndOffersTheFile() throws Exception {
        File tone = tone();
        Remix remix = storeRemix("Beach day", Arrays.asList(
                new Remix.Layer(3000L, Collections.singletonList(new Remix.Sound(500L, 1L, "sound_hop", ""))),
                new Remix.Layer(3000L, Collections.singletonList(new Remix.Sound(1000L, 17L, "", tone.getPath())))));
        openEditor(remix);
        ShadowAlertDialog.getLatestDialog().dismiss();

        view(R.id.buttonShare).performClick();
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Permission requests made from a fragment carry extra bits above the low 16, so only
        // those low bits hold the code that was asked with, 9.
        assertEquals(9, request & 0xFFFF);
        shadowOf(activity).getNextStartedActivityForResult();
        // Granting first keeps checkSelfPermission in line with the grant result 0,
        // PERMISSION_GRANTED, passed on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(View.VISIBLE, view(R.id.loadingLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonShare).getVisibility());

        Intent chooser = awaitShare();
        assertNotNull(chooser);
        // The chooser wraps the send intent, which carries the video as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.mobile.xaman.provider", stream.getAuthority());
        assertEquals("video/mp4", send.getType());
        assertEquals(1, events("editor_share_clicked").size());
        assertEquals(0, events("editor_redo_clicked").size());
        assertEquals(View.GONE, view(R.id.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.buttonShare).getVisibility());

        // Spaces in the name become underscores and the id follows, so with id 5 the file is
        // Xaman/Beach_day_5.mp4.
        File out = new File(Environment.getExternalStorageDirectory(), "Xaman/Beach_day_" + remix.remixId + ".mp4");
        assertTrue(out.exists());
        // With default=nw=1, ffprobe prints bare key=value lines: each stream's codec_name just
        // before its codec_type, and the format duration last. The checks below rely on that
        // order.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,codec_name:format=duration",
                "-of", "default=nw=1", out.getPath());
        assertTrue(probe, probe.contains("codec_name=h264\ncodec_type=video"));
        assertTrue(probe, probe.contains("codec_name=aac\ncodec_type=audio"));
        // Takes the text after the 9 characters of duration=, for example 3.000000 with its line
        // end trimmed, and compares it with the length in ms divided by 1000, within 0.25 s.
        double seconds = Double.parseDouble(probe.substring(probe.indexOf("duration=") + 9).trim());
        assertEquals(remix.data.length / 1000.0, seconds, 0.25);
    }

    @Test
    public void withNoSoundItAsksForOneAndRunsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openEditor(storeRemix("Silent", null));
        view(R.id.buttonShare).performClick();
        settle();
        assertEquals("Add a sound before sharing", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.loadingLayout).getVisibility());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Xaman").exists());
    }

    @Test
    public void anFfmpegFailureShowsItsErrorAndHidesTheLoadingView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Remix stored = storeRemix("Broken", Collections.singletonList(
                new Remix.Layer(3000L, Collections.singletonList(new Remix.Sound(0L, 1L, "sound_hop", "")))));
        new java.io.FileOutputStream(stored.data.video).close(); // the video is no longer readable
        openEditor(stored);
        view(R.id.buttonShare).performClick();

        // null means awaitShare saw the loading view hidden with a toast instead of a chooser.
        assertEquals(null, awaitShare());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(View.VISIBLE, view(R.id.buttonShare).getVisibility());
        assertFalse(fragment.paused);
    }
}
