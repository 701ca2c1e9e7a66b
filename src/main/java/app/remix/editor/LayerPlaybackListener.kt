/*
 * Relays pauses from an ExoPlayer: whenever playWhenReady is false, it stops the fragment's
 * preview player, if present, and calls pausePlayer on each row in layerContainer; true is
 * ignored.
 */
package app.remix.editor

import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.exoplayer2.Player
import com.mobile.xaman.R
import com.mobile.xaman.ui.widgets.LayerLayout

internal class LayerPlaybackListener(private val fragment: RemixEditorFragment) : Player.EventListener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (!playWhenReady) {
            fragment.previewPlayer?.playWhenReady = playWhenReady
            fragment.requireView().findViewById<LinearLayout>(R.id.layerContainer)
                .children.forEach { (it as LayerLayout).pausePlayer() }
        }
    }
}
