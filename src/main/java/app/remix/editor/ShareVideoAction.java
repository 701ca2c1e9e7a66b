/*
 * Runs against the editor view once a video is ready. It ends the loading state and opens a share
 * chooser for the video file. The pair's first element is the file path; its second element is not
 * read here.
 */
package app.remix.editor;

import android.net.Uri;
import android.os.Build;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.mobile.xaman.R;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareVideoAction extends Lambda implements Function1 {
    public final Pair<String, ?> pair;

    @Override
    public Object invoke(Object o) {
        RemixEditorFragment view = (RemixEditorFragment) o;
        String videoPath = pair.getFirst();
        view.paused = false;
        // Removing every callback and message stops the LoadingSpinTask loop, which would
        // otherwise keep reposting itself; the hide task then runs 600 ms later.
        view.handler.removeCallbacksAndMessages(null);
        view.handler.postDelayed(new LoadingHideTask(view), 600L);

        File file = new File(videoPath);
        Uri uri;
        // from Android N on, file URIs have to go through the FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared for the app, or getUriForFile throws.
            uri = FileProvider.getUriForFile(
                    view.requireContext(), view.requireContext().getPackageName() + ".provider", file
            );
        } else {
            uri = Uri.fromFile(file);
        }

        // Shares the URI as an MP4 stream through a chooser titled with the editor_share string.
        ShareCompat.IntentBuilder
                .from(view.getActivity())
                .setStream(uri)
                .setType("video/mp4")
                .setChooserTitle(view.getString(R.string.editor_share))
                .startChooser();
        return Unit.INSTANCE;
    }

    public ShareVideoAction(Pair<String, ?> pair) {
        super(1);
        this.pair = pair;
    }
}
