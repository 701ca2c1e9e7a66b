// Stand-in for MediaPicker's VideoActivity (not served): asks the system for a video, copies it into
// the configured folder and returns the copy's path in EXTRA_VIDEO_PATH (a one-item string list).
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Asks the camera, a video picker, or a chooser offering both (per EXTRA_MODE) for one video. It
 * copies the returned content into EXTRA_DIRECTORY as VID_<millis><extension> and answers
 * RESULT_OK with that path as a one-item list, or RESULT_CANCELED on cancel, missing data or a
 * failed copy.
 */
public class VideoActivity extends Activity {

    static final String EXTRA_MODE = "EXTRA_MODE";
    static final String EXTRA_DIRECTORY = "EXTRA_DIRECTORY";
    static final String EXTRA_EXTENSION = "EXTRA_EXTENSION";
    static final String EXTRA_DEBUG = "EXTRA_DEBUG";

    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        VideoPicker.Mode mode = VideoPicker.Mode.valueOf(getIntent().getStringExtra(EXTRA_MODE));
        Intent camera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*");
        Intent request;
        if (mode == VideoPicker.Mode.CAMERA) {
            request = camera;
        } else if (mode == VideoPicker.Mode.GALLERY) {
            request = gallery;
        } else {
            request = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(request, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(copy(data.getData()));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH, paths));
            } catch (IOException e) {
                Log.e("VideoActivity", "copy failed", e);
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String copy(Uri uri) throws IOException {
        File directory = new File(getIntent().getStringExtra(EXTRA_DIRECTORY));
        directory.mkdirs();
        File file = new File(directory, "VID_" + System.currentTimeMillis() + getIntent().getStringExtra(EXTRA_EXTENSION));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        if (getIntent().getBooleanExtra(EXTRA_DEBUG, false)) {
            Log.d("VideoActivity", "picked " + uri + " -> " + file);
        }
        return file.getAbsolutePath();
    }
}
