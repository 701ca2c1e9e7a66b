/*
 * Forwards a row tap to the bound video item's own callback.
 */
package app.home.adapter

import android.view.View

class VideoClickListener(
        private val video: HomeAdapter.Item.Video
) : View.OnClickListener {
    override fun onClick(v: View) = video.onClick()
}
