package com.mobile.xaman.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar

/**
 * The player controller's time bar (id exo_progress). Besides the scrub listeners of
 * DefaultTimeBar it reports the playback position to plain listeners, each time the controller
 * sets the position and while the user scrubs.
 */
class AppTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DefaultTimeBar(context, attrs, defStyleAttr) {

    private val positionListeners = mutableListOf<(Long) -> Unit>()

    // While the user drags, the scrub position is reported instead of the player's.
    private var scrubbing = false

    init {
        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                scrubbing = true
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                notifyPosition(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                scrubbing = false
                notifyPosition(position)
            }
        })
    }

    fun addListener(listener: (Long) -> Unit) {
        positionListeners.add(listener)
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
        if (!scrubbing) {
            notifyPosition(position)
        }
    }

    private fun notifyPosition(position: Long) {
        positionListeners.forEach { it(position) }
    }
}
