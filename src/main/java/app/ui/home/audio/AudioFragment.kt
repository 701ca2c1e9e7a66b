/*
 * Shows audio items in a RecyclerView and forwards user actions to the injected AudioPresenter,
 * which calls back through AudioViewContract. Adding goes through a chooser, then a name dialog
 * whose OK button is handled by UriNameConfirmListener. Dragging a row reorders a copy of the
 * adapter's list step by step, and the final order goes to the presenter once the gesture ends.
 * Swiping a row left hands its item to the presenter for a delete confirmation. The player's
 * playWhenReady follows onResume and onPause.
 */
package app.ui.home.audio

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.store.FileNameResolver
import app.ui.base.BaseFragment
import com.google.android.exoplayer2.SimpleExoPlayer
import com.mobile.xaman.R
import com.mobile.xaman.data.MediaManager
import com.mobile.xaman.ui.home.audio.AudioPresenter
import org.koin.android.ext.android.inject
import java.util.Collections

/**
 * Lists audio items that can be dragged to reorder and swiped left to delete. The player is built
 * in onCreateView, and release() runs on it in onDestroyView.
 */
class AudioFragment : BaseFragment(), AudioViewContract {

    /**
     * Null until the first onCreateView; the calls on it use ?. and so do nothing before then.
     */
    @JvmField var player: SimpleExoPlayer? = null

    private val presenter: AudioPresenter by inject()
    override val mediaManager: MediaManager by inject()
    /**
     * The bound references read presenter when the fragment is constructed, so the lazy injection
     * resolves then and not at first click.
     */
    @JvmField val adapter = AudioAdapter(presenter::onPlayClicked, presenter::onColorClicked)

    companion object {
        // Each result callback acts only on its own code.
        private const val CODE_EXTERNAL_STORAGE = 5
        private const val AUDIO_REQUEST_CODE = 3

        /**
         * The presenter for the Java dialog listeners.
         */
        @JvmStatic
        fun presenterOf(fragment: AudioFragment): AudioPresenter = fragment.presenter
    }

    // region Life cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound before inflation, so the presenter has the view contract and lifecycle before any
        // listener set in onViewCreated can call it.
        presenter.bind(this, lifecycle)
        // A new player is made on every onCreateView, paired with release() in onDestroyView.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        return inflater.inflate(R.layout.fragment_audio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(R.id.addButton).setOnClickListener {
            presenter.onAddClicked()
        }

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Drag directions 3 are ItemTouchHelper.UP | DOWN; the swipe directions of 0 are replaced
        // per row by getSwipeDirs.
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(3, 0) {
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                val holder = viewHolder as? AudioViewHolder ?: return 0
                val audio = holder.audioItem ?: return 0
                // Only a row whose item has a non-empty path can be swiped, and only to the left;
                // a missing item, a null path or an empty path disables swiping for that row.
                return if (audio.path?.isNotEmpty() == true) {
                    ItemTouchHelper.LEFT
                } else {
                    0
                }
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Works on a copy, and each adjacent swap moves the dragged item one step: from 1
                // to 3 in [A,B,C,D], it swaps (1,2) then (2,3) to give [A,C,D,B]; from 3 to 1, it
                // swaps (3,2) then (2,1) to give [A,D,B,C].
                val items = adapter.audioList.toMutableList()
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(items, i, i - 1)
                    }
                }
                adapter.setAudioList(items)
                // This runs for each step of a drag; true tells ItemTouchHelper that the move took
                // place.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val holder = viewHolder as? AudioViewHolder ?: return
                val audio = holder.audioItem ?: return
                // Only hands the item to the presenter; the adapter list is left as it is here.
                presenter.confirmDelete(audio)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Runs once when a drag or swipe ends, so positions are saved for the final order
                // rather than after every onMove step.
                presenter.updatePositions(adapter.audioList)
            }

        })
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == CODE_EXTERNAL_STORAGE) {
            // Only the first grant result is checked; an empty array, as on a cancelled request,
            // or a denial does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAudioPicker()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == AUDIO_REQUEST_CODE) {
            val uri = intent?.data
            if (resultCode == Activity.RESULT_OK && uri != null) {
                // The name is cut to 30 characters to match the LengthFilter(30) below, and the
                // cursor is then put at its end.
                val name = FileNameResolver.instance.getDisplayName(requireContext(), uri)!!.take(30)
                val editText = EditText(activity)
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
                editText.setText(name)
                editText.setSelection(name.length)
                AlertDialog.Builder(activity)
                        .setTitle(R.string.home_audio_name)
                        .setView(editText)
                        .setPositiveButton(R.string.dialog_ok, UriNameConfirmListener(this, editText, uri))
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show()
                (editText.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Set after show(), because only then has the dialog added the EditText to its
                    // layout; before that, layoutParams is null.
                    marginStart = requireContext().resources.getDimensionPixelSize(R.dimen.dialog_margin)
                    marginEnd = requireContext().resources.getDimensionPixelSize(R.dimen.dialog_margin)
                    editText.layoutParams = this
                }
                // Posted so that focus and the keyboard request run after the dialog's view is
                // attached.
                editText.post(AudioSoftInputRunnable(this, editText))
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onResume() {
        super.onResume()
        player?.playWhenReady = true
    }

    override fun onPause() {
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        player?.release()
        super.onDestroyView()
    }

    // endregion

    /**
     * Looks a view up in the current layout for the Java actions; null once the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // Views are looked up where they are used, so there is no cache to clear.
    override fun initViews() {}

    // region AudioViewContract

    override fun openAudioPicker() {
        // Offers picking an audio document, with read permission on the returned URI, or recording
        // through the extra initial intent; either result returns under AUDIO_REQUEST_CODE.
        val intent = Intent().apply {
            type = "audio/*"
            action = Intent.ACTION_OPEN_DOCUMENT
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val intent2 = Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
        val chooser = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, intent)
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intent2))
        }
        startActivityForResult(chooser, AUDIO_REQUEST_CODE)
    }

    override fun showError(error: Throwable) {
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
    }

    // endregion
}
