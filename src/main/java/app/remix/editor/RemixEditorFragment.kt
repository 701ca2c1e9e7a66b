/*
 * Runs the remix editor screen. It builds a main video player and a preview player, sends toolbar,
 * button and switch taps to the injected presenter, and applies what the presenter sends back:
 * title, loop state, undo/redo state and the selected layer. While the video plays, a 20 ms ticker
 * reads pairs of positions from the main player and has each LayerLayout, or only the detail one
 * when it is visible, play the sounds that fall between them. The fragment must be built through
 * newInstance so that onCreate finds its Remix. Players exist from onViewCreated until
 * onDestroyView, and views can be read only while the fragment has a view, because each one is
 * looked up on every access.
 */
package app.remix.editor

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remix.model.Remix
import app.ui.navigation.FragmentCallbacks
import app.ui.base.BaseFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.xaman.R
import com.mobile.xaman.data.MediaManager
import com.mobile.xaman.ui.remix.RemixEditorPresenter
import com.mobile.xaman.ui.widgets.AppTimeBar
import com.mobile.xaman.ui.widgets.LayerLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class RemixEditorFragment : BaseFragment(), RemixViewContract, FragmentCallbacks {

    companion object {
        /**
         * Stores the remix under "EXTRA_REMIX", the key onCreate reads. A fragment created any
         * other way has no such argument and throws in onCreate.
         */
        fun newInstance(remix: Remix): RemixEditorFragment {
            val fragment = RemixEditorFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_REMIX", remix)
            }
            return fragment
        }
    }

    /**
     * Injected lazily. onCreate gives it the remix and binds it to this view and lifecycle before
     * any view exists.
     */
    val presenter: RemixEditorPresenter by inject()
    private val mediaManager: MediaManager by inject()
    /**
     * The main video player. It is null until onViewCreated builds it, and onDestroyView releases
     * it but does not set it back to null.
     */
    var player: SimpleExoPlayer? = null
    /**
     * A second player that only plays the audio item just tapped, so the preview does not disturb
     * the main player's state.
     */
    var previewPlayer: SimpleExoPlayer? = null

    @JvmField val handler = Handler(Looper.getMainLooper())
    private var progressDisposable: Disposable? = null
    @JvmField var paused = false
    /**
     * The first lambda handles a tap on an audio item and the second handles the "more sounds"
     * item. A tap does nothing unless the main player exists.
     */
    val audioAdapter =
        AudioListAdapter({ audio ->
            player?.let {
                // The position is read before the preview is prepared, so the sound is added where
                // the video stood at the moment of the tap.
                val position = it.currentPosition

                // True only when the path is non-empty and a preview player exists. For example,
                // an empty path gives false here, and the sound is then loaded from its raw
                // resource name instead.
                val added = audio.path.takeIf { path -> path.isNotEmpty() }?.let { path ->
                    val source = previewPlayer
                        ?.let { previewPlayer ->
                            mediaManager.createMediaSource(Uri.parse(path)).let { mediaSource ->
                                previewPlayer.prepare(mediaSource)
                                true
                            }
                        }

                    source
                } ?: false

                // The raw-resource fallback also runs when previewPlayer is null, but the safe
                // call makes it a no-op in that case.
                if (!added) {
                    previewPlayer?.prepare(mediaManager.createRawResourceSource(audio.resName)) }

                previewPlayer?.apply {
                    this.playWhenReady = true
                }

                presenter.addSound(audio, position)
            }
        }, {
            presenter.addMoreSound()
        })

    /**
     * Persists across view recreation of the same instance, so the entry animation runs only the
     * first time this fragment builds its view.
     */
    private var firstLaunch = true

    // The views of fragment_remix_editor, looked up in the current view on every read.
    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val playerView: PlayerView get() = requireView().findViewById(R.id.playerView)
    private val playerControlView: PlayerControlView get() = requireView().findViewById(R.id.playerControlView)
    private val buttonShare: FloatingActionButton get() = requireView().findViewById(R.id.buttonShare)
    private val videoLoop: ImageView get() = requireView().findViewById(R.id.videoLoop)
    private val videoMute: ImageView get() = requireView().findViewById(R.id.videoMute)
    private val undo: ImageView get() = requireView().findViewById(R.id.undo)
    private val redo: ImageView get() = requireView().findViewById(R.id.redo)
    private val switchView: CompoundButton get() = requireView().findViewById(R.id.switchView)
    private val addLayer: LinearLayout get() = requireView().findViewById(R.id.addLayer)
    private val scrollContent: View get() = requireView().findViewById(R.id.scrollContent)
    private val details: View get() = requireView().findViewById(R.id.details)
    private val layerContainer: LinearLayout get() = requireView().findViewById(R.id.layerContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the remix and initialize the presenter
        arguments?.getParcelable<Remix>("EXTRA_REMIX")?.let {
            presenter.setRemix(it)
            presenter.bind(this, lifecycle)
        } ?: throw RuntimeException("Use newInstance function to create a RemixEditorFragment")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 9 matches the request made by the share button. An empty result, which a cancelled
        // request produces, or a denial leaves sharing untriggered.
        if (requestCode == 9 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.share()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_remix_editor, container, false)

    /**
     * Refreshes the detail panel from the detail layer's selection. The name comes from the audio
     * item whose path and resource name both match the selected sound, otherwise "Sound". With no
     * selection the title, name and delete views are hidden.
     */
    private fun handleSelectedDetails() {
        val selectedIndex =
            details.findViewById<LayerLayout>(R.id.layerDetails).getSelectedSoundIndex()
        val selectedSound =
            details.findViewById<LayerLayout>(R.id.layerDetails).getLayer()?.sounds?.getOrNull(
                selectedIndex
            )
        if (selectedSound == null) {
            details.findViewById<TextView>(R.id.selectedTitleDetails).visibility = View.GONE
            details.findViewById<TextView>(R.id.selectedDetails).visibility = View.GONE
            details.findViewById<ImageView>(R.id.deleteDetails).visibility = View.GONE
        } else {
            val name =
                details.findViewById<LayerLayout>(R.id.layerDetails).getAudioList()
                    .find { audio ->
                        audio.path == selectedSound.soundPath && audio.resName == selectedSound.soundResName
                    }?.name
                    ?: "Sound"
            details.findViewById<TextView>(R.id.selectedDetails).text = name

            details.findViewById<TextView>(R.id.selectedTitleDetails).visibility = View.VISIBLE
            details.findViewById<TextView>(R.id.selectedDetails).visibility = View.VISIBLE
            details.findViewById<ImageView>(R.id.deleteDetails).visibility = View.VISIBLE
        }

        // A missing layer counts as zero sounds. With fewer than two sounds there is nothing to
        // step between, so prev/next are hidden.
        val soundCount = details.findViewById<LayerLayout>(R.id.layerDetails).getLayer()?.sounds?.size ?: 0
        if (soundCount < 2) {
            details.findViewById<ImageView>(R.id.prevDetails).visibility = View.GONE
            details.findViewById<ImageView>(R.id.nextDetails).visibility = View.GONE
        } else {
            details.findViewById<ImageView>(R.id.prevDetails).visibility = View.VISIBLE
            details.findViewById<ImageView>(R.id.nextDetails).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        toolbar.navigationIcon = context?.getDrawable(R.drawable.ic_arrow_back_white_24dp)
        toolbar.inflateMenu(R.menu.menu_editor)
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_edit -> presenter.rename()
                R.id.menu_info -> presenter.showInfo()
            }
            true
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = audioAdapter

        player = requireContext().let {
            SimpleExoPlayer.Builder(
                it,
            ).build()
        }

        playerView.player = player
        playerControlView.show()
        // A negative timeout keeps the controls from hiding on their own, so the time bar stays
        // visible alongside the layers.
        playerControlView.showTimeoutMs = -1
        playerControlView.player = player

        previewPlayer = requireContext().let {
            SimpleExoPlayer.Builder(
                it,
            ).build()
        }

        // The listener receives this fragment so playback events can reach the layer views.
        player?.addListener(LayerPlaybackListener(this))

        buttonShare.setOnClickListener {
            // Runtime permission checks exist only from API 23. On older versions the permission
            // comes with install, so sharing starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
            ) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 9)
            } else {
                presenter.share()
            }
        }

        videoLoop.setOnClickListener {
            presenter.toggleLoop()
        }

        videoMute.setOnClickListener {
            presenter.toggleMute()
        }

        undo.setOnClickListener {
            presenter.undo()
        }

        redo.setOnClickListener {
            presenter.redo()
        }

        switchView.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAutoLayer(isChecked)
        }

        addLayer.setOnClickListener {
            presenter.addLayer()
        }

        if (firstLaunch) {
            /*render animation*/
            firstLaunch = false

            // The list starts 1500 px to the right and slides in. Together with the fades below,
            // it runs after a 200 ms delay over 600 ms.
            recyclerView.translationX = 1500F

            recyclerView.animate().setStartDelay(200L).setDuration(600L)
                .setInterpolator(FastOutSlowInInterpolator()).translationX(0F)

            scrollContent.alpha = 0F
            scrollContent.translationY = 500F
            scrollContent.animate().setStartDelay(200L).setDuration(600L).translationY(0F).alpha(1F)

            playerControlView.alpha = 0F
            playerControlView.animate().setStartDelay(200L).setDuration(600L).alpha(1F)
        }

        // The interval ticks every 20 ms. startWith adds one extra tick up front, and map turns
        // every tick into the current position. buffer(2, 1) then yields overlapping pairs [p0,
        // p1], [p1, p2] and so on; for example, positions 1000 and 1020 give the window
        // 1000..1020.
        progressDisposable = Observable.interval(0, 20, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(0L)
            .map { player?.currentPosition ?: 0L }
            .buffer(2, 1)
            .subscribe({
                player?.let { player ->
                    if (player.isPlaying) {
                        // getOrNull guards against a pair that holds only one element.
                        val start = it.firstOrNull()
                        val end = it.getOrNull(1)
                        // Equal ends mean the position did not move, so nothing new is played.
                        if (start != null && end != null && start != end) {
                            // When the detail panel is shown, only its layer plays, so the layers
                            // in the list are left silent.
                            if (details.isVisible) {
                                details.findViewById<LayerLayout>(R.id.layerDetails).playSoundAt(start, end)
                            } else {
                                layerContainer.children.forEach { v ->
                                    (v as LayerLayout).playSoundAt(start, end)
                                }
                            }
                        }
                    }
                }
            }, {})

        // Scrubbing the time bar pushes the new position to every layer in the list and to the
        // detail layer, keeping their playback marks in step with the video.
        playerControlView.findViewById<AppTimeBar>(R.id.exo_progress).apply {
            addListener { position ->
                layerContainer.children.forEach { v ->
                    (v as LayerLayout).run {
                        setPlaybackProgress(position)

                        details.findViewById<LayerLayout>(R.id.layerDetails).setPlaybackProgress(position)
                    }
                }
            }

        }

        // Each change of the selected sound refreshes the name, delete and prev/next controls.
        details.findViewById<LayerLayout>(R.id.layerDetails).setOnSelectedSoundChanged(this::handleSelectedDetails)
    }

    override fun onResume() {
        super.onResume()
        // Resumes every layer's own playback, then both players, mirroring onPause.
        layerContainer.children.forEach { v ->
            (v as LayerLayout).resumePlayer()
        }

        player?.playWhenReady = true
        previewPlayer?.playWhenReady = true
    }

    /**
     * Layers and players are paused before super.onPause runs.
     */
    override fun onPause() {
        layerContainer.children.forEach { v ->
            (v as LayerLayout).pausePlayer()
        }

        player?.playWhenReady = false
        previewPlayer?.playWhenReady = false

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // Asks the presenter to save every time the fragment starts, including the first start.
        presenter.save()
    }

    override fun showTitle(title: String) {
        toolbar.title = title
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(requireContext(), throwable.message, Toast.LENGTH_LONG).show()
    }

    override fun showInfoDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.editor_dialog_info_title)
            .setMessage(R.string.editor_dialog_info_description)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    /**
     * A disabled button is also shown at half opacity.
     */
    override fun updateUndoRedo(undoEnabled: Boolean, redoEnabled: Boolean) {
        if (undoEnabled) {
            undo.isEnabled = true
            undo.alpha = 1f
        } else {
            undo.isEnabled = false
            undo.alpha = 0.5f
        }

        if (redoEnabled) {
            redo.isEnabled = true
            redo.alpha = 1f
        } else {
            redo.isEnabled = false
            redo.alpha = 0.5f
        }
    }

    /**
     * Only the child at the given index is selected. An index outside the children leaves none
     * selected.
     */
    override fun selectLayer(index: Int) {
        layerContainer.children.forEachIndexed { i, v ->
            (v as LayerLayout).setSelected(i == index)
        }
    }

    /**
     * The icon and the main player's repeat mode change together, so the button always shows the
     * mode in use.
     */
    override fun setLoopEnabled(enabled: Boolean) {
        if (enabled) {
            videoLoop.setImageResource(R.drawable.ic_loop_white_24dp)
            // repeat all
            player?.repeatMode = Player.REPEAT_MODE_ALL
        } else {
            videoLoop.setImageResource(R.drawable.ic_loop_off_white_24dp)
            // repeat off
            player?.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    // The presenter's names for the calls above.
    fun showName(title: String) = showTitle(title)

    fun setLoop(enabled: Boolean) = setLoopEnabled(enabled)

    fun setHistoryButtons(undoEnabled: Boolean, redoEnabled: Boolean) = updateUndoRedo(undoEnabled, redoEnabled)

    fun showEditorInfo() = showInfoDialog()

    fun setSelectedLayer(index: Int) = selectLayer(index)

    /**
     * Looks a view up in the current layout for the Java helpers; null once the view is gone.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    // Views are looked up on every read, so there is no cache to clear.
    override fun initViews() {}

    /**
     * The ticker is disposed before the players are released, so it no longer reads a released
     * player. The fields keep their released instances until onViewCreated builds new ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paused = false
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        progressDisposable?.dispose()
        player?.release()
        previewPlayer?.release()
    }

}
