package app.remix.editor

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import app.remix.model.AudioItem
import com.mobile.xaman.R
import com.mobile.xaman.ui.widgets.LayerLayout

/**
 * Gives one audio list to every layer row, the details layer and audioAdapter, so all three hold
 * the same items.
 */
internal class LayerAudioUpdater(private val audioList: List<AudioItem>) : (RemixViewContract) -> Unit {
    override fun invoke(viewContract: RemixViewContract) {
        // The cast throws if any contract other than RemixEditorFragment is passed.
        val fragment = viewContract as RemixEditorFragment
        val layers = fragment.requireView()
            .findViewById<LinearLayout>(R.id.layerContainer)
        layers.children.forEach { (it as LayerLayout).setAudioList(audioList) }
        val details = fragment.requireView().findViewById<View>(R.id.details)
        details.findViewById<LayerLayout>(R.id.layerDetails).setAudioList(audioList)
        fragment.audioAdapter.audioList = audioList
    }
}
