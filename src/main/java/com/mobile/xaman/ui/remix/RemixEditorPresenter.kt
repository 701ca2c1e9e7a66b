/*
 * Drives an Android remix editor screen that places audio sounds on up to six timed layers over a
 * looping video. Every edit copies the current Remix, changes the copy, pushes it onto the
 * NavigationStack history and passes it to render(). render() stores the copy as currentRemix and
 * rebuilds the layer views, the mute state and the undo/redo buttons. setRemix() must run before
 * attach(), because attach() and every edit read the lateinit currentRemix. Most actions also log
 * a Firebase Analytics event, and save() writes currentRemix to the Room-style DAO in the
 * background.
 */
package com.mobile.xaman.ui.remix

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.children
import app.store.AnalyticsWrapper
import app.store.VideoExporter
import app.data.remix.PreferencesStore
import app.remix.model.AudioItem
import app.remix.model.Remix
import app.audio.playlist.AudioListLoader
import app.remix.data.RemixDatabaseHolder
import app.remix.editor.AudioListConsumer
import app.remix.editor.ErrorConsumer
import app.remix.editor.LayerClickListener
import app.remix.editor.LayerLongClickListener
import app.remix.editor.LayerRemover
import app.remix.editor.LayerSoftInputRunnable
import app.remix.editor.NameDialogListener
import app.remix.editor.RemixEditorFragment
import app.remix.editor.RemixViewContract
import app.remix.editor.ShareVideoAction
import app.remix.editor.ShowErrorAction
import app.remix.editor.ShowLoadingAction
import app.ui.home.audio.AudioFragment
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.NavigationStack
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.mobile.xaman.R
import com.mobile.xaman.ui.base.BasePresenter
import com.mobile.xaman.ui.widgets.LayerLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds editing state, not views. All view work goes through whenAttached, and the contract is
 * cast to RemixEditorFragment, so any other view implementation fails the cast.
 */
class RemixEditorPresenter(
    private val remixCombiner: VideoExporter,
    private val remixDatabase: RemixDatabaseHolder,
    private val getAllAudio: AudioListLoader,
    private val appPrefs: PreferencesStore,
    private val analyticsManager: AnalyticsWrapper
) : BasePresenter<RemixViewContract>() {

    /**
     * Stores every Remix snapshot pushed by setRemix and the edit methods. undo/redo move its
     * index, and render reads canGoBack/canGoForward from it to enable the buttons.
     */
    private val history: NavigationStack<Remix> = NavigationStack()

    /**
     * Index into remix.data.layers of the layer that receives added or removed sounds. render
     * resets it to 0 whenever it falls outside the layer list.
     */
    private var selectedLayerIndex = 0
    /**
     * True while the layer details panel is shown. It turns off auto-layer advancing in addSound
     * and makes onBackPressed close the panel.
     */
    private var layerDetailsOpen = false
    /**
     * Set by setAutoLayer. When true and the details panel is closed, addSound appends layers and
     * moves the selection forward after each sound.
     */
    private var autoLayerEnabled = true

    /**
     * Must be set through setRemix before attach(). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentRemix: Remix

    /**
     * Loads the audio list on the io scheduler and delivers it on the main thread, with
     * subscriptions tied to the presenter via autoDispose. It then renders the current remix and
     * configures the player for endless looping.
     */
    override fun attach() {
        super.attach()

        autoDispose(
            getAllAudio.loadAudioList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AudioListConsumer(this), ErrorConsumer(this))
        )
        // Runs right after the load is subscribed, so layer views are built before the audio list
        // arrives.
        render(currentRemix)

        whenAttached { contract ->
            val view = contract as RemixEditorFragment
            view.showName(currentRemix.name)

            // The data source user agent is built from the app name string, and the video path is
            // parsed from currentRemix.data.video.
            val context = view.requireContext()
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name))),
                DefaultExtractorsFactory()
            ).createMediaSource(Uri.parse(currentRemix.data.video))
            view.player?.repeatMode = Player.REPEAT_MODE_ALL
            view.player?.prepare(mediaSource)

            view.setLoop(currentRemix.data.loop)
            // History buttons start disabled here. Later render calls set them from the history
            // state.
            view.setHistoryButtons(false, false)

            // show the editor info only the first time
            if (!appPrefs.preferences.getBoolean("KEY_EDITOR_INFO_SHOWN", false)) {
                // The flag is written before the info is shown, so the info appears once per
                // install even if showing it fails.
                appPrefs.preferences.edit { putBoolean("KEY_EDITOR_INFO_SHOWN", true) }
                view.showEditorInfo()
            }
        }
    }

    /**
     * Adds one sound at videoPositionMs to the selected layer. In auto-layer mode it may append an
     * empty layer and advance the selection.
     */
    fun addSound(item: AudioItem, videoPositionMs: Long) {
        val remix = currentRemix

        // Auto-layer applies only when the last layer is selected and fewer than six layers exist.
        // Example: 3 layers, index 2 selected, panel closed, auto on gives true, so a 4th empty
        // layer is appended.
        val isAutoLayer = !layerDetailsOpen && autoLayerEnabled && selectedLayerIndex == remix.data.layers.size - 1 && remix.data.layers.size < 6

        // add to selected layer
            val layers = remix.data.layers.mapIndexed { index, layer ->
                val sounds = if (selectedLayerIndex == index)
                    // Only the selected layer receives the new Remix.Sound, and the analytics
                    // event is logged once, for that sound only.
                    listOf(Remix.Sound(videoPositionMs, item.audioId, item.resName, item.path)
                        .also {
                            analyticsManager.firebaseAnalytics.logEvent("editor_sound_added", Bundle().apply {
                                putString("res", it.res)
                                putString("path", it.path)
                            })
                        })
                else
                    emptyList()

                // Sounds are copied into new instances and re-sorted by position, so the new
                // snapshot shares no Sound objects with the previous history entry.
                layer.copy(sounds = (layer.sounds.map { it.copy() } + sounds).sortedBy { it.position })
            }

            // add new layer
            val allLayers = layers + if (isAutoLayer) listOf(Remix.Layer(remix.data.length, emptyList())) else emptyList()

            // The new layer takes remix.data.length as its first argument, as every empty layer in
            // this class does.
            var newRemix = remix.copy(data = remix.data.copy(layers = allLayers))

            // switch to the new layer
            if (!layerDetailsOpen && autoLayerEnabled) {
                // The selection wraps to 0 after the last layer. With the example above it goes
                // from 2 to 3, the new layer. With 6 layers and index 5 selected, no layer is
                // added and the selection wraps to 0.
                selectedLayerIndex = if (selectedLayerIndex == newRemix.data.layers.size - 1) 0 else selectedLayerIndex + 1
            }

        // The snapshot enters history before render, so render's canGoBack/canGoForward reflect
        // this edit.
        history.push(newRemix)

        render(newRemix)
    }

    /**
     * Removes the sound at removedSoundIndex, counted in position order, from the layer at
     * selectedLayerIndex. An index matching no sound removes nothing but still pushes an unchanged
     * snapshot.
     */
    fun removeSound(removedSoundIndex: Int) {
            val remix = currentRemix

            // remove the sound from the selected layer
            val layers = remix.data.layers.mapIndexed { index, layer ->
                val sounds = if (selectedLayerIndex == index)
                    // The filter also logs the analytics event for the removed sound, with at most
                    // one match per call.
                    layer.sounds.filterIndexed { soundIndex, sound ->
                        if (soundIndex == removedSoundIndex) {
                            analyticsManager.firebaseAnalytics.logEvent("editor_sound_removed", Bundle().apply {
                                putString("res", sound.res)
                                putString("path", sound.path)
                            })
                        }
                        soundIndex != removedSoundIndex
                    }
                else
                    layer.sounds

                layer.copy(sounds = sounds.map { it.copy() }.sortedBy { it.position })
            }

            val newRemix = remix.copy(data = remix.data.copy(layers = layers))

            history.push(newRemix)

            render(newRemix)
    }

    /**
     * Deletes a layer, keeps the selection pointing at the same layer where possible, and never
     * leaves the remix without layers.
     */
    fun removeLayer(layerIndex: Int) {
        analyticsManager.firebaseAnalytics.logEvent("editor_layer_removed", null)

        // adjust selected layer
        if (selectedLayerIndex > layerIndex) {
            // Shifts the selection down when a layer before it is removed. Example: selected 3,
            // remove 1, selected becomes 2.
            selectedLayerIndex--
        }

        val remix = currentRemix

        val layers = remix.data.layers.filterIndexed { index, _ ->
            index != layerIndex
        }
        .map { layer -> layer.copy(sounds = layer.sounds.map { it.copy() }.sortedBy { it.position }) }
        .let {
            // Removing the only layer leaves one empty layer, so render and addSound always have
            // at least one layer.
            it.ifEmpty { listOf(Remix.Layer(remix.data.length, emptyList())) }
        }

        // adjust selected layer
        if (selectedLayerIndex >= layers.size) {
            // Covers removing the selected last layer. Example: 3 layers, selected 2, remove 2, so
            // 2 layers remain and the selection becomes 0.
            selectedLayerIndex = 0
        }

        val newRemix = remix.copy(data = remix.data.copy(layers = layers))

        history.push(newRemix)

        render(newRemix)
    }

    /**
     * Opens the details panel for a layer and wires its buttons. layerIndex must be a valid index
     * into currentRemix.data.layers, or the lookup throws.
     */
    fun showLayerDetails(layerIndex: Int) {
        analyticsManager.firebaseAnalytics.logEvent("editor_layer_long_clicked", null)

        // Set before the view work, so onBackPressed and addSound see the panel as open even while
        // the view is detached.
        layerDetailsOpen = true

        whenAttached { contract ->
            val view = contract as RemixEditorFragment
            val layer = currentRemix.data.layers[layerIndex]

            view.requireView().findViewById<View>(R.id.details).visibility = View.VISIBLE
            // The layer list is dimmed to 0.15 alpha while the panel is open.
            // HideLayerDetailsAction restores it to 1.
            view.requireView().findViewById<LinearLayout>(R.id.layerContainer).alpha = 0.15f

            view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).hideControls()
            view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).setLayer(layer)
            view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).updateSelectedSound()

            // The panel starts shifted down by the layer container's height and animates up to 0.
            view.requireView().findViewById<View>(R.id.details).translationY = view.requireView().findViewById<LinearLayout>(R.id.layerContainer).height.toFloat()
            view.requireView().findViewById<View>(R.id.details).animate().translationY(0f)

            // Tapping either the top or bottom area of the panel closes it.
            view.requireView().findViewById<View>(R.id.details).findViewById<View>(R.id.detailsTop).setOnClickListener {
                hideLayerDetails()
            }
            view.requireView().findViewById<View>(R.id.details).findViewById<View>(R.id.detailsBottom).setOnClickListener {
                hideLayerDetails()
            }
            view.requireView().findViewById<View>(R.id.details).findViewById<ImageView>(R.id.prevDetails).setOnClickListener {
                view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).selectPreviousSound()
            }
            view.requireView().findViewById<View>(R.id.details).findViewById<ImageView>(R.id.nextDetails).setOnClickListener {
                view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).selectNextSound()
            }
            view.requireView().findViewById<View>(R.id.details).findViewById<ImageView>(R.id.deleteDetails).setOnClickListener {
                // Deletes the sound currently highlighted in the details layer. removeSound
                // applies that index to the layer at selectedLayerIndex.
                removeSound(view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).getSelectedSoundIndex())
            }
        }
    }

    /**
     * Returns true when the back press was consumed by closing the details panel, and false
     * otherwise.
     */
    fun onBackPressed(): Boolean {
        if (layerDetailsOpen) {
            hideLayerDetails()
            return true
        }

        return false
    }

    /**
     * Steps forward one snapshot. It throws IllegalStateException when no forward entry exists, so
     * callers must only invoke it while the redo button is enabled.
     */
    fun redo() {
        analyticsManager.firebaseAnalytics.logEvent("editor_redo_clicked", null)
        if (!history.canGoForward()) {
            throw IllegalStateException()
        }
        // The target is read before the index moves, so it is the entry at index + 1.
        val newRemix = history.items[history.index + 1]
        history.index++
        render(newRemix)
    }

    /**
     * Mirror of redo: it reads the entry at index - 1, then decrements the index. It throws when
     * no earlier entry exists.
     */
    fun undo() {
        analyticsManager.firebaseAnalytics.logEvent("editor_undo_clicked", null)
        if (!history.canGoBack()) {
            throw IllegalStateException()
        }
        val newRemix = history.items[history.index - 1]
        history.index--
        render(newRemix)
    }

    fun addMoreSound() {
        analyticsManager.firebaseAnalytics.logEvent("editor_add_more_sound_clicked", null)
        // Opens AudioFragment only if the host activity is a FragmentNavigator.
        whenAttached(ShowMoreSoundsAction)
    }

    /**
     * Appends an empty layer and selects it. There is no six-layer check here, but render hides
     * the add-layer button once six layers exist.
     */
    fun addLayer() {
        analyticsManager.firebaseAnalytics.logEvent("editor_layer_add_clicked", null)

        val remix = currentRemix
        val layers = remix.data.layers.map { layer ->
            layer.copy(sounds = layer.sounds.map { it.copy() }.sortedBy { it.position })
        } + Remix.Layer(remix.data.length, emptyList())
        val newRemix = remix.copy(data = remix.data.copy(layers = layers))

        // The old layer count equals the index of the appended layer.
        selectedLayerIndex = remix.data.layers.size
        history.push(newRemix)
        render(newRemix)
    }

    /**
     * Renames the remix as an undoable edit and also pushes the name straight to the view.
     */
    fun setName(name: String) {
        analyticsManager.firebaseAnalytics.logEvent("editor_name_selected", Bundle().apply {
            putString("name", name)
        })

        val remix = currentRemix
        val layers = remix.data.layers.map { layer ->
            layer.copy(sounds = layer.sounds.map { it.copy() }.sortedBy { it.position })
        }
        val newRemix = remix.copy(name = name, data = remix.data.copy(layers = layers))

        history.push(newRemix)
        render(newRemix)

        whenAttached { view ->
            (view as RemixEditorFragment).showName(name)
        }
    }

    /**
     * Changes only the selection and the view highlight. No snapshot is pushed, so undo does not
     * restore selections.
     */
    fun selectLayer(layerIndex: Int) {
        analyticsManager.firebaseAnalytics.logEvent("editor_layer_selected", null)
        selectedLayerIndex = layerIndex
        whenAttached(SelectLayerAction(layerIndex))
    }

    fun toggleMute() {
        analyticsManager.firebaseAnalytics.logEvent("editor_mute_clicked", null)

        val remix = currentRemix
        val layers = remix.data.layers.map { layer ->
            layer.copy(sounds = layer.sounds.map { it.copy() }.sortedBy { it.position })
        }
        // Mute is part of the snapshot, so undo/redo also restore it, and render applies it to the
        // player volume.
        val newRemix = remix.copy(data = remix.data.copy(mute = remix.data.mute.not(), layers = layers))

        history.push(newRemix)
        render(newRemix)
    }

    fun toggleLoop() {
        analyticsManager.firebaseAnalytics.logEvent("editor_loop_clicked", null)

        val remix = currentRemix
        val layers = remix.data.layers.map { layer ->
            layer.copy(sounds = layer.sounds.map { it.copy() }.sortedBy { it.position })
        }
        // Loop state is stored in the snapshot like mute and applied by render through setLoop.
        val newRemix = remix.copy(data = remix.data.copy(loop = remix.data.loop.not(), layers = layers))

        history.push(newRemix)
        render(newRemix)
    }

    /**
     * Exports and shares the current remix. If every layer is empty, it shows an error instead and
     * logs no share event.
     */
    fun share() {
        val remix = currentRemix
        if (remix.data.layers.sumBy { it.sounds.size } == 0) {
            whenAttached(ShowNoSoundErrorAction)
            return
        }

        analyticsManager.firebaseAnalytics.logEvent("editor_share_clicked", null)
        // The export runs lazily inside the callable, on the computation scheduler set below.
        val combineAction = Single
                .fromCallable { remixCombiner.export(currentRemix) }
        // completes no earlier than 1200 ms after subscription
        val delayAction = Single.just(true).delay(1200L, TimeUnit.MILLISECONDS)

        // zip emits only after both sources finish, so the loading state lasts at least 1200 ms.
        // The result passed to ShareVideoAction is the Pair of export output and true. An error
        // from either source reaches ShowErrorAction.
        autoDispose(
            Singles.zip(combineAction, delayAction)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { whenAttached(ShowLoadingAction.INSTANCE::invoke) }
                    .subscribe(
                            { result ->
                                whenAttached(ShareVideoAction(result))
                            },
                            { error ->
                                whenAttached(ShowErrorAction(error))
                            }
                    )
        )
    }

    /**
     * Shows a dialog prefilled with the current name and limited to 30 characters. The OK listener
     * receives the EditText to read the new name.
     */
    fun rename() {
        analyticsManager.firebaseAnalytics.logEvent("editor_rename_clicked", null)
        whenAttached { contract ->
            val view = contract as RemixEditorFragment
            val name = currentRemix.name
            val input = EditText(view.requireActivity())
            input.filters = arrayOf(InputFilter.LengthFilter(30))
            input.setText(name)
            // Puts the cursor at the end of the prefilled name.
            input.setSelection(name.length)
            AlertDialog.Builder(view.requireActivity())
                .setTitle(R.string.editor_dialog_rename_title)
                .setView(input)
                .setPositiveButton(R.string.dialog_ok, NameDialogListener(view, input))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()

            // Layout params are read after show(), once the input has been placed in the dialog's
            // layout, and are then given start and end margins.
            val lp = input.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = view.requireContext().resources.getDimensionPixelSize(R.dimen.dialog_margin)
            lp.marginEnd = view.requireContext().resources.getDimensionPixelSize(R.dimen.dialog_margin)
            input.layoutParams = lp
            // The soft-input runnable is posted so that it runs after the current layout pass.
            input.post(LayerSoftInputRunnable(view, input))
        }
    }

    /**
     * Writes currentRemix to the database with updatedTime set to the current time. Both
     * completion and errors are ignored, and history is not touched.
     */
    @SuppressLint("CheckResult")
    fun save() {
        val remix = currentRemix
        remixDatabase.db.remixDao()
            .update(remix.copy(updatedTime = System.currentTimeMillis()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpRunnable, IgnoreErrorConsumer)
    }

    /**
     * Only changes the flag. The layers already shown stay as they are until the next addSound.
     */
    fun setAutoLayer(enabled: Boolean) {
        analyticsManager.firebaseAnalytics.logEvent("editor_auto_layer_changed", Bundle().apply {
            putBoolean("enabled", enabled)
        })

        autoLayerEnabled = enabled
    }

    /**
     * Seeds both currentRemix and history with the starting snapshot. It must be called before
     * attach().
     */
    fun setRemix(remix: Remix) {
        currentRemix = remix
        history.push(remix)
    }

    fun showInfo() {
        analyticsManager.firebaseAnalytics.logEvent("editor_info_clicked", null)
        whenAttached(ShowEditorInfoAction)
    }

    /**
     * Clears the flag at once. The view change happens through HideLayerDetailsAction.
     */
    private fun hideLayerDetails() {
        layerDetailsOpen = false
        whenAttached(HideLayerDetailsAction)
    }

    /**
     * Makes remix the current state and syncs the whole editor view with it. The edit methods,
     * undo and redo all end here.
     */
    fun render(remix: Remix) {
        // check if selectedLayerIndex is still valid
        if (selectedLayerIndex >= remix.data.layers.size) {
            // Example: undo restores a 2-layer snapshot while index 3 is selected, so the
            // selection resets to 0.
            selectedLayerIndex = 0
        }

        currentRemix = remix
        whenAttached { contract ->
            val view = contract as RemixEditorFragment
            view.setLoop(remix.data.loop)

            val videoMute = view.requireView().findViewById<ImageView>(R.id.videoMute)
            if (remix.data.mute) {
                videoMute.setImageResource(R.drawable.ic_volume_off_white_24dp)
                view.player?.setVolume(0f)
            } else {
                videoMute.setImageResource(R.drawable.ic_volume_up_white_24dp)
                view.player?.setVolume(1f)
            }

            val layers = remix.data.layers
            val selectedLayer = selectedLayerIndex

            // trim layers
            var start = view.requireView().findViewById<LinearLayout>(R.id.layerContainer).childCount
            // The trim loop removes children from the end until exactly layers.size remain.
            // Example: 5 children and 3 layers give end 4, so children 4 and 3 are removed. With 3
            // children and 3 layers, start is below end and nothing is removed.
            val end = layers.size + 1
            if (start >= end) {
                do {start--
                    view.requireView().findViewById<LinearLayout>(R.id.layerContainer).removeViewAt(start)
                } while (start != end - 1)
            }

            // create new layers
            start = view.requireView().findViewById<LinearLayout>(R.id.layerContainer).childCount
            // Appends LayerLayout views until the child count equals layers.size, so the binding
            // below can index layers by child position.
            while (start < layers.size) {
                start += 1
                view.requireView().findViewById<LinearLayout>(R.id.layerContainer).addView(LayerLayout(view.requireContext()).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            context.resources.getDimensionPixelSize(R.dimen.layer_height)
                    )
                    // Each new layer view gets the adapter's current audio list, and its click,
                    // long-click and close listeners forward to the fragment.
                    setAudioList(view.audioAdapter.audioList)
                    setOnClickListener(LayerClickListener(view))
                    setOnLongClickListener(LayerLongClickListener(view))
                    setOnCloseClickListener(LayerRemover(view))
                })
            }

            // bind each layer to its view
            view.requireView().findViewById<LinearLayout>(R.id.layerContainer).children.forEachIndexed { index, layerView ->
                (layerView as LayerLayout).setLayer(layers[index])
            }

            // getOrNull leaves the details panel untouched if the selection is out of range for
            // this view's layers.
            layers.getOrNull(selectedLayer)?.let {
                view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).setLayer(it)
                view.requireView().findViewById<View>(R.id.details).findViewById<LayerLayout>(R.id.layerDetails).updateSelectedSound()

            }

            view.setSelectedLayer(selectedLayerIndex)
            view.setHistoryButtons(history.canGoBack(), history.canGoForward())

            // The add-layer button is hidden at six or more layers, the same limit addSound uses
            // for auto-layers.
            view.requireView().findViewById<LinearLayout>(R.id.addLayer).visibility = if (remix.data.layers.size >= 6) View.GONE else View.VISIBLE
        }
    }

    /**
     * Passed to whenAttached when sharing is attempted with no sounds in any layer.
     */
    private object ShowNoSoundErrorAction : Function1<RemixViewContract, Unit> {
        override fun invoke(view: RemixViewContract) {
            (view as RemixEditorFragment).showError(Exception("Add a sound before sharing"))
        }
    }

    private object ShowEditorInfoAction : Function1<RemixViewContract, Unit> {
        override fun invoke(view: RemixViewContract) {
            (view as RemixEditorFragment).showEditorInfo()
        }
    }

    /**
     * Does nothing if the fragment's activity is null or is not a FragmentNavigator.
     */
    private object ShowMoreSoundsAction : Function1<RemixViewContract, Unit> {
        override fun invoke(view: RemixViewContract) {
            val navigationController = (view as RemixEditorFragment).activity
            if (navigationController is FragmentNavigator) {
                navigationController.showFragment(AudioFragment())
            }
        }
    }

    /**
     * Carries the index chosen in selectLayer to the fragment's highlight.
     */
    private class SelectLayerAction(private val layerIndex: Int) : Function1<RemixViewContract, Unit> {
        override fun invoke(view: RemixViewContract) {
            (view as RemixEditorFragment).setSelectedLayer(layerIndex)
        }
    }

    /**
     * Only hides the panel and restores the container alpha. The layerDetailsOpen flag is cleared
     * by hideLayerDetails.
     */
    private object HideLayerDetailsAction : Function1<RemixViewContract, Unit> {
        override fun invoke(view: RemixViewContract) {
            val fragment = view as RemixEditorFragment
            fragment.requireView().findViewById<View>(R.id.details).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.layerContainer).alpha = 1f
        }
    }

    /**
     * Error handler for save(). Its Any type accepts the Throwable, which is then dropped.
     */
    private object IgnoreErrorConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            // do nothing
        }
    }

    /**
     * Completion handler for save(). It does nothing when the update finishes.
     */
    private object NoOpRunnable : Action {
        override fun run() {
            // do nothing
        }
    }
}
