package app.ui.home.audio

import com.mobile.xaman.data.MediaManager

/**
 * What the sound list view offers its presenter. The lambdas here cast every receiver to AudioFragment.
 */
interface AudioViewContract {

    val mediaManager: MediaManager

    fun openAudioPicker()

    fun showError(error: Throwable)
}
