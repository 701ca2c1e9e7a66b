package com.mobile.xaman;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobile.xaman.data.storage.AppDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

/** Runs the app under Robolectric as the manifest starts it, and stops Koin after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Robolectric keeps static fields from test to test: each test starts with a new app state. */
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stop();
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        FirebaseApp.clearInstancesForTest();
    }

    /** A bean from the app's own Koin modules. */
    protected static <T> T bean(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Lets the background (Room, Rx) work finish and runs what it posted to the main thread. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static <A extends Activity> ActivityController<A> start(Class<A> type) throws InterruptedException {
        ActivityController<A> controller = Robolectric.buildActivity(type).setup();
        settle();
        return controller;
    }

    /** Lays out a list and returns the view of its row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Makes a real short video with sound (Debian's ffmpeg) and returns its duration in ms, read by ffprobe. */
    protected static long makeVideo(File file, int seconds) throws Exception {
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-c:a", "aac", "-shortest", file.getPath());
        String probed = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath());
        return Math.round(Double.parseDouble(probed.trim()) * 1000);
    }

    /** Does the host's part for a video: Robolectric's MediaMetadataRetriever gets its duration. */
    protected static void registerDuration(File video, long durationMs) {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(video)), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    }

    protected static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command) + " failed: " + output);
        }
        return output;
    }

    /** The parameters of each logged analytics event of that name, oldest first. */
    protected static List<Bundle> events(String name) {
        List<Bundle> found = new ArrayList<>();
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents()) {
            if (event.first.equals(name)) {
                found.add(event.second);
            }
        }
        return found;
    }
}
