/*
 * Hosts the home screen: a bottom navigation bar that swaps one fragment per MenuSection, a button
 * that starts video capture or selection, and an adaptive banner ad. Tab changes from a tap, from
 * navigateTo or from back all go through showTabFragment, which keeps the shown fragment as the
 * fragment manager's primary navigation fragment. A video pick follows a fixed order: pickVideo
 * checks permissions, openVideoPicker launches the picker, and onActivityResult asks for a remix
 * name and hands it to SaveNameClickListener.
 */
package com.mobile.xaman.ui.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.util.DisplayMetrics
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.AppIds
import app.remix.model.Remix
import app.ui.home.ActivitySoftInputRunnable
import app.ui.home.MenuCallback
import app.ui.home.MenuNavigator
import app.ui.home.MenuSection
import app.ui.home.SaveNameClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.xaman.R
import com.mobile.xaman.ui.remix.RemixEditorActivity
import net.alhazmy13.mediapicker.Video.VideoPicker
import net.alhazmy13.mediapicker.Video.VideoActivity
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity(), MenuCallback, MenuNavigator {

    /**
     * Resolved lazily by Koin on first access, which here is the bind call in onCreate.
     */
    val presenter: MainPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        presenter.bind(this, lifecycle)

        findViewById<FloatingActionButton>(AppIds.fab).setOnClickListener {
            pickVideo()
        }
        // Only on a fresh start; after recreation the fragment manager restores its own fragments,
        // so adding the home fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            val homeSection = MenuSection.HOME
            val view = findViewById<BottomNavigationView>(AppIds.bottomNavigation)
            // Set before the selection listener below is attached, so the first selection shows
            // the home tab without calling trackTabClick.
            view.selectedItemId = homeSection.menuId
            showTabFragment(homeSection)
        }

        // Set a listener for bottom navigation items
        findViewById<BottomNavigationView>(AppIds.bottomNavigation).setOnNavigationItemSelectedListener {
            // An item id with no matching section shows nothing, yet the listener still returns
            // true.
            val section = MenuSection.values().find { section -> section.menuId == it.itemId }
            if (section != null) {
                presenter.trackTabClick(section)
                showTabFragment(section)
            }
            // Return true to display the item as a selected item.
            true
        }
        // The tab shown already stays as it is; without this listener a reselect would remove it.
        findViewById<BottomNavigationView>(AppIds.bottomNavigation).setOnNavigationItemReselectedListener { }

        loadAdView()
    }

    fun showTabFragment(section: MenuSection) {
        supportFragmentManager.beginTransaction().apply {
            // Apply animations to change the fragments. The order of the parameters matter!
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
            // Remove the currently displayed fragment, if any.
            val current = supportFragmentManager.primaryNavigationFragment
            if (current != null) {
                remove(current)
            }

            // Find if fragment already exists...
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(section.name)

            // If not then instantiate it
            if (fragment == null) {
                // Built through the fragment factory from the class name, so each section's
                // fragment class must be one the factory can instantiate.
                fragment = supportFragmentManager.fragmentFactory.instantiate(
                    classLoader, section.fragmentClass.name
                )
                // Add it to the content container, tagged with the section's name
                add(R.id.homeContent, fragment, section.name)
            } else {
                // A fragment still held under this section's tag is attached again instead of
                // being instantiated anew.
                attach(fragment)
            }

            // Set the fragment as primary
            setPrimaryNavigationFragment(fragment)

            // Lets the manager optimise the remove and add pair in this transaction as one change.
            setReorderingAllowed(true)
        }.commit()
    }

    override fun pickVideo() {
        // Below Android M these permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
            ) {
                // The picker is not opened here; it opens from onRequestPermissionsResult once
                // both permissions come back granted. Request code 877 must match the case there.
                requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 877)
                return
            }
        }

        openVideoPicker()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            877 -> {
                // An empty result array and any denied permission both fall through to super
                // without opening the picker.
                if (grantResults.isNotEmpty()) {
                    val denied = grantResults.any {
                        it != PackageManager.PERMISSION_GRANTED
                    }

                    if (!denied) {
                        openVideoPicker()
                        return
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun navigateTo(tab: MenuSection) {
        val view = findViewById<BottomNavigationView>(AppIds.bottomNavigation)
        // Setting the selected id fires the item-selected listener, which tracks the click and
        // shows the fragment; re-selecting the current tab hits the empty reselect listener
        // instead.
        view.selectedItemId = tab.menuId
    }

    override fun onItem(remix: Remix) {
        val intent = with(RemixEditorActivity.Companion) { createIntent(this@MainActivity, remix) }
        startActivity(intent)
        // Must follow startActivity directly to replace the default transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onError(throwable: Throwable) {
        // The throwable's message may be null, in which case the toast has no useful text.
        Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show()

    }

    override fun onBackPressed() {
        // Go back to the first tab before leaving
        val homeSection = MenuSection.values().first()
        val current = supportFragmentManager.primaryNavigationFragment
        // The first enum value counts as home. With no primary fragment the javaClass is null,
        // which differs from the home class, so back switches to home rather than leaving.
        if (current?.javaClass != homeSection.fragmentClass) {
            navigateTo(homeSection)
        } else {
            super.onBackPressed()
        }
    }

    private fun loadAdView() {
        val adView = AdView(this)
        findViewById<FrameLayout>(AppIds.adContainer).addView(adView)

        val request = AdRequest.Builder()
        request.addKeyword("remix")
        request.addKeyword("video")
        request.addKeyword("funny")
        request.addKeyword("sound")
        val adRequest = request.build()

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // Adaptive banners take a width in dp, for example 1080 px at density 2.625 gives 411.
        val adWidth = (outMetrics.widthPixels / density).toInt()
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        // Unit id and size must both be set before loadAd is called.
        adView.adUnitId = getString(R.string.ad_home_id)
        adView.setAdSize(adSize)

        adView.loadAd(adRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result with data is handled; a cancel or other request codes
        // change nothing.
        if(requestCode == VideoPicker.VIDEO_PICKER_REQUEST_CODE
            && resultCode == Activity.RESULT_OK
            && data != null
        ) {
            // A missing path list or an empty one ends silently; only the first path is used.
            val result = data.getStringArrayListExtra(VideoPicker.EXTRA_VIDEO_PATH) ?: return
            val videoUrl = result.firstOrNull() ?: return

            val input = EditText(this)
            // Caps the remix name at 30 characters, typed or pasted.
            input.filters = arrayOf<InputFilter>(
                LengthFilter(30)
            )

            val defaultName = "New Remix"
            input.setText(defaultName)
            // Puts the cursor after the 9-character default so the user can edit it straight away.
            input.setSelection(defaultName.count())
            AlertDialog.Builder(this)
                .setTitle(R.string.home_remix_name)
                .setView(input)
                .setPositiveButton(R.string.dialog_ok, SaveNameClickListener(this, input, videoUrl))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()

            // Done after show() because the EditText only gets layout params once the dialog has
            // added it to its layout; before that the cast would fail on null.
            val margin = resources.getDimensionPixelSize(R.dimen.dialog_margin)
            val params: MarginLayoutParams = input.layoutParams as MarginLayoutParams
            params.marginStart = margin
            params.marginEnd = margin
            input.layoutParams = params


            // Posted to the input's message queue so it runs after the dialog's views have been
            // laid out.
            input.post(ActivitySoftInputRunnable(this, input))
        }
    }

    fun openVideoPicker() {
        // The picker's result is delivered to onActivityResult under
        // VideoPicker.VIDEO_PICKER_REQUEST_CODE.
        val compatActivity = WeakReference<Activity>(this)

        // Picker config: camera and gallery input, MP4 output
        val config = VideoPicker.Builder(compatActivity.get())
            .mode(VideoPicker.Mode.CAMERA_AND_GALLERY)
            .directory(VideoPicker.Directory.DEFAULT)
            .extension(VideoPicker.Extension.MP4)
            .enableDebuggingMode(false)

        // Calling build() launches the picker with this configuration.
        config.build()
    }
}
