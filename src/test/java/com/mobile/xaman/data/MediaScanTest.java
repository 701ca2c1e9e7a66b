/*
 * Checks the media-scan setting end to end. The switch in the Home list's last row writes a
 * preference, schedules or cancels the content-change job and logs an analytics event. The job
 * itself posts a notification when it runs and, after a delay, schedules itself again. Job state
 * is read straight from the platform JobScheduler by the job id, so the tests see what was
 * actually registered.
 */
package com.mobile.xaman.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.xaman.AppTestBase;
import com.mobile.xaman.R;
import com.mobile.xaman.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.data.remix.PreferencesStore;

/** The media-scan switch stores its preference and schedules or cancels the content job. */
public class MediaScanTest extends AppTestBase {

    /**
     * Looks up the pending job by MediaManager's id; null means nothing is scheduled or it was
     * cancelled.
     */
    private static boolean jobScheduled() {
        return RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class)
                .getPendingJob(MediaManager.JOB_ID) != null;
    }

    @Test
    public void switchStoresThePreferenceAndSchedulesOrCancelsTheJob() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        assertTrue(jobScheduled());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 5 is the sixth item of the Home list, the media-scan switch; row() lays the list out
        // first because view holders only exist after layout.
        Switch toggle = row(list, 5).findViewById(R.id.switchView);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        settle();
        // The default given to getBoolean is the opposite of the expected value, so the check
        // fails if the key was never written.
        assertFalse(bean(PreferencesStore.class).preferences.getBoolean("KEY_MEDIA_SCAN", true));
        assertFalse(jobScheduled());
        assertFalse(events("home_notifications_changed").get(0).getBoolean("enabled"));

        toggle.performClick();
        settle();
        assertTrue(bean(PreferencesStore.class).preferences.getBoolean("KEY_MEDIA_SCAN", false));
        assertTrue(jobScheduled());
    }

    @Test
    public void contentChangeJobPostsTheNotificationAndSchedulesItselfAgain() {
        Context context = RuntimeEnvironment.getApplication();
        MediaManager.MediaContentJob job = Robolectric.buildService(MediaManager.MediaContentJob.class).create().get();
        // Builds the parameters the platform would pass to a content-trigger job: the job id,
        // empty extras, and the external video URI and media authority as the changed content.
        JobParameters params = new JobParameters(null, null, MediaManager.JOB_ID, new PersistableBundle(), new Bundle(),
                null, 0, false, false, false, new Uri[]{MediaStore.Video.Media.EXTERNAL_CONTENT_URI},
                new String[]{MediaStore.AUTHORITY}, null);

        assertTrue(job.onStartJob(params));
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.media_channel_title),
                context.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()).getName().toString());
        assertEquals(context.getString(R.string.media_notification_title), shadowOf(notification).getContentTitle());
        assertEquals(context.getString(R.string.media_notification_description), shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Right after running, the job is not yet scheduled again; it only appears once the main
        // looper has been idled for a second, after which the job also reports itself finished.
        assertFalse(jobScheduled());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(jobScheduled());
        assertTrue(shadowOf(job).getIsJobFinished());
    }
}
