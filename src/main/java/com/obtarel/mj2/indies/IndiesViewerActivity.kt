/*
 * Shows an indies comic reader screen that picks a horizontal or vertical reader fragment from
 * intent extras and sets up a secure window that can also be full-screen. onCreate stops early
 * when the manga_id extra is missing. Otherwise it puts the fragment in place and collects
 * sanity-check events from the view model while the screen is started. It also registers result
 * listeners for the three sanity dialogs, each of which ends with finishAffinity. onResume asks
 * the view model for a new check on every return to the foreground. Key handling turns volume keys
 * into local page-turn broadcasts when the preference allows, and lets back first close a
 * fragment's overlay.
 */
package com.obtarel.mj2.indies

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.databinding.ActivityIndiesViewerBinding
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment
import com.obtarel.mj.widget.MarqueeToolbar
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.TimeCheatDialogFragment.Companion.setTimeCheatDialogResultListener
import com.obtarel.mj2.sanity.UnderMaintenanceDialogFragment.Companion.setUnderMaintenanceDialogResultListener
import com.obtarel.mj2.sanity.navigateToMaintenanceDetails
import com.obtarel.mj2.sanity.navigateToPlayStore
import com.obtarel.mj2.sanity.showForceUpdateDialog
import com.obtarel.mj2.sanity.showTimeCheatDialog
import com.obtarel.mj2.sanity.showUnderMaintenanceDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IndiesViewerActivity : Hilt_IndiesViewerActivity() {

    /**
     * Set in onCreate, so reading binding before inflation throws a NullPointerException.
     */
    private var _binding: ActivityIndiesViewerBinding? = null
    private val binding get() = _binding!!
    val viewModel: IndiesViewerViewModel by viewModels()
    /**
     * Exposes the strip whose height the insets listener sets to the top system-bar or cutout
     * inset.
     */
    val topBackground: View get() = binding.topBackground

    @Inject
    lateinit var childReproLogger: ReproLogger

    /**
     * Read again from the intent on each access, giving -1 when the extra is absent; onCreate
     * treats exactly -1 as missing, while startIndiesVerticalViewerFragment rejects any negative
     * id.
     */
    private val mangaId: Long
        get() = intent.getLongExtra("manga_id", -1)

    lateinit var toolbar: MarqueeToolbar

    private fun replaceFragments() {
        val fragmentManager = supportFragmentManager
        val tag = IndiesViewerHorizontalFragment.TAG
        // A fragment the manager already holds under this tag is reused as is; only a newly
        // created one is given the intent extras as arguments.
        var fragment: Fragment? = fragmentManager.findFragmentByTag(tag)

        if (fragment == null) {
            fragment = IndiesViewerHorizontalFragment.newInstance()
            fragment.arguments = intent.extras
        }

        val transaction = fragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment, tag)
        // An IllegalStateException from commit is caught and dropped, so the fragment change
        // simply does not happen.
        try {
            transaction.commit()
        } catch (_: IllegalStateException) {
        }
    }

    private fun startIndiesVerticalViewerFragment() {
        if (mangaId < 0) return

        // No tag lookup here: a new vertical fragment is created and replaces the content on every
        // call.
        val fragment = IndiesViewerVerticalFragment.newInstance()
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_frame,
                fragment,
                IndiesViewerVerticalFragment.TAG
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityIndiesViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // We don't want to take "Print screen"
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        if (mPrefs.getBoolean("viewer_full_screen", true)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // For example, a 48px top inset and a 24px bottom inset give topBackground a height of 48
        // and the root 24px of bottom padding; returning CONSUMED keeps child views from receiving
        // these insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val currentInsets =
                insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or
                            WindowInsetsCompat.Type.displayCutout()
                )
            binding.topBackground.updateLayoutParams {
                height = currentInsets.top
            }
            view.setPadding(0, 0, 0, currentInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }
        // The toolbar is assigned before the manga_id check, so it is set even when the activity
        // finishes at once.
        this.toolbar = binding.toolbar
        setSupportActionBar(binding.toolbar)
        if (mangaId == -1L) {
            finish()
            return
        }

        // Only the exact string "vertical" selects the vertical reader; any other value falls
        // through to replaceFragments.
        val fragmentType = intent.getStringExtra("orientation")
        if (fragmentType == null) finish()

        try {
            if ("vertical" == fragmentType) {
                startIndiesVerticalViewerFragment()
            } else {
                replaceFragments()
            }
        } catch (_: IllegalStateException) {
        }

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again on return,
            // so sanity dialogs are only shown while it is visible; Sane does nothing.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sanityCheckEvent.collect { type ->
                        when (type) {
                            SanityCheckType.Sane -> {}
                            SanityCheckType.UnderMaintenance -> showUnderMaintenanceDialog()
                            SanityCheckType.TimeCheatDetected -> showTimeCheatDialog()
                            SanityCheckType.ForceUpdateRequired -> showForceUpdateDialog()
                        }
                    }
                }
            }
        }


        val fragmentManager = supportFragmentManager

        // A time-cheat result closes the whole task through finishAffinity.
        fragmentManager.setTimeCheatDialogResultListener(this) {
            finishAffinity()
        }

        // After a force-update result the store is opened before the task is closed.
        fragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finishAffinity()
        }

        // Maintenance details are opened only when isSeeDetails is true; the task is closed in
        // either case.
        fragmentManager.setUnderMaintenanceDialogResultListener(this) { isSeeDetails ->
            if (isSeeDetails) {
                navigateToMaintenanceDetails()
            }
            finishAffinity()
        }
        childReproLogger.trackViewContent()
    }

    /**
     * With volume-key page turning on, only the first press sends a broadcast. Repeats from a held
     * key (repeatCount 1, 2, ...) are consumed without effect, so holding the key turns one page
     * and never changes the volume.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                return if (mPrefs.getBoolean("use_volume_key_page_turn", false)) {
                    val repeatCount = event.repeatCount
                    if (repeatCount != 0) return true

                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent("com.obtarel.mj.action_open_previous_page"))
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                return if (mPrefs.getBoolean("use_volume_key_page_turn", false)) {
                    val repeatCount = event.repeatCount
                    if (repeatCount != 0) return true

                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent("com.obtarel.mj.action_open_next_page"))
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            // The horizontal fragment's overlay is tried first, then the vertical one. If neither
            // hides an overlay, the call falls through to super.onKeyDown for the default back
            // handling.
            KeyEvent.KEYCODE_BACK -> {
                // close overlay
                val horizontalFragment =
                    supportFragmentManager.findFragmentByTag(
                        IndiesViewerHorizontalFragment.TAG
                    ) as? IndiesViewerHorizontalFragment

                if (horizontalFragment?.hideOverlay() == true) {
                    return true
                }

                val verticalFragment =
                    supportFragmentManager.findFragmentByTag(
                        IndiesViewerVerticalFragment.TAG
                    ) as? IndiesViewerVerticalFragment

                if (verticalFragment?.hideOverlay() == true) return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Matches onKeyDown: when page turning by volume key is on, the key release is consumed too,
     * so the system does not act on it.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val usePrefs = mPrefs.getBoolean("use_volume_key_page_turn", false)
        if (usePrefs && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button takes the same path as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, which feeds the
        // sanityCheckEvent collector started there.
        viewModel.checkForSanity()
    }
}
