// Stand-in for MediaPicker's VideoPicker (not served): builds the picking request and starts VideoActivity.
package net.alhazmy13.mediapicker.Video;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

/**
 * Builder collects a mode (CAMERA by default), a folder, an extension (MP4 by default) and a debug
 * flag; build() passes them as extras to VideoActivity, started for a result under
 * VIDEO_PICKER_REQUEST_CODE.
 */
public final class VideoPicker {

    public static final int VIDEO_PICKER_REQUEST_CODE = 53213;
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";

    public enum Mode { CAMERA, GALLERY, CAMERA_AND_GALLERY }

    public enum Directory { DEFAULT }

    public enum Extension {
        MP4(".mp4");

        final String value;

        Extension(String value) {
            this.value = value;
        }
    }

    private VideoPicker() {
    }

    public static final class Builder {

        private final Activity activity;
        private Mode mode = Mode.CAMERA;
        private String directory = Environment.getExternalStorageDirectory() + "/mediapicker/videos/";
        private Extension extension = Extension.MP4;
        private boolean debug;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder directory(Directory directory) {
            if (directory == Directory.DEFAULT) {
                this.directory = Environment.getExternalStorageDirectory() + "/mediapicker/videos/";
            }
            return this;
        }

        public Builder extension(Extension extension) {
            this.extension = extension;
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Starts VideoActivity for a result with VIDEO_PICKER_REQUEST_CODE. */
        public void build() {
            Intent intent = new Intent(activity, VideoActivity.class)
                    .putExtra(VideoActivity.EXTRA_MODE, mode.name())
                    .putExtra(VideoActivity.EXTRA_DIRECTORY, directory)
                    .putExtra(VideoActivity.EXTRA_EXTENSION, extension.value)
                    .putExtra(VideoActivity.EXTRA_DEBUG, debug);
            activity.startActivityForResult(intent, VIDEO_PICKER_REQUEST_CODE);
        }
    }
}
