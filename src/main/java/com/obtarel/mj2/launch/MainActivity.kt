/*
 * Acts as the launch screen: it collects MainViewModel's state and either forwards to the home
 * screen, shows a no-network snackbar, or shows one of several blocking dialogs. On Android 12 and
 * later, the content view is kept from drawing until a blocking state arrives. Result listeners
 * for those dialogs are registered in onCreate, and each one ends the activity. Some of them first
 * open the store or the maintenance details. On destroy it deletes orphaned manga keywords and
 * releases its subscriptions.
 */
package com.obtarel.mj2.launch

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj2.launch.InitFailedDialogFragment.Companion.setInitFailedDialogResultListener
import com.obtarel.mj2.sanity.ForceUpdateDialogFragment.Companion.setForceUpdateDialogResultListener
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
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    private val viewModel: MainViewModel by viewModels()

    private val mCompositeSubscription = CompositeSubscription()

    // Blocks drawing of the content for as long as it stays registered
    private val onPreDrawListener = ViewTreeObserver.OnPreDrawListener { false }

    /**
     * Called only from onDestroy, so it runs each time this activity is destroyed, not only when
     * the app launch completes.
     */
    private fun clearOrphanedKeywords() {
        mDb.deleteOrphanedMangaKeywords()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs as its own coroutine and is not awaited, so the state collection below starts
        // without waiting for the refresh.
        lifecycleScope.launch {
            debugSettingsRepository.refresh()
        }

        // This is added only on Android 12 and later, matching the version check before removal
        // below. On older versions the content draws at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            findViewById<View>(android.R.id.content).also { view ->
                view.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
            }
        }

        // The time-cheat, init-failed and force-update dialogs offer no way forward, so their
        // results always close the launch screen.
        supportFragmentManager.setTimeCheatDialogResultListener(this) {
            finish()
        }

        supportFragmentManager.setForceUpdateDialogResultListener(this) {
            navigateToPlayStore()
            finish()
        }

        // When showDetails is true, the details are opened and then the activity finishes. When it
        // is false, the activity just finishes.
        supportFragmentManager.setUnderMaintenanceDialogResultListener(this) { showDetails ->
            if (showDetails) {
                navigateToMaintenanceDetails()
            }
            finish()
        }

        supportFragmentManager.setInitFailedDialogResultListener(this) {
            finish()
        }

        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and restarts on return. The
            // handler then runs again for whatever state the flow emits at that point.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && state in listOf(
                            MainViewState.NoNetworkConnection,
                            MainViewState.ForceUpdateRequired,
                            MainViewState.TimeCheatDetected,
                            MainViewState.UnderMaintenance,
                            MainViewState.InitFailed
                        )
                    ) {
                        // On Android 12 and later the content is held undrawn until a blocking
                        // state arrives; removing the listener and dispatching a pre-draw lets the
                        // dialog or snackbar show instead of the screen staying blank.
                        findViewById<View>(android.R.id.content).also { view ->
                            view.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                            view.viewTreeObserver.dispatchOnPreDraw()
                        }
                    }
                    when (state) {
                        MainViewState.Init -> {
                            // Only the Init state starts initialization. Later states come from
                            // the view model as that work progresses.
                            viewModel.initialize()
                        }

                        MainViewState.Loading -> {
                            // Do nothing
                        }

                        MainViewState.Success -> {
                            // Finishes this activity after starting home, so Back does not return
                            // to the launch screen.
                            this@MainActivity.navigateToHomeActivity()
                        }

                        MainViewState.NoNetworkConnection -> {
                            this@MainActivity.showNoConnectionSnackBar()
                        }

                        MainViewState.ForceUpdateRequired -> {
                            this@MainActivity.showForceUpdateDialog()
                        }

                        MainViewState.TimeCheatDetected -> {
                            this@MainActivity.showTimeCheatDialog()
                        }

                        MainViewState.UnderMaintenance -> {
                            this@MainActivity.showUnderMaintenanceDialog()
                        }

                        MainViewState.InitFailed -> {
                            this@MainActivity.showInitFailedDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        clearOrphanedKeywords()
        // The check keeps unsubscribe from being called on a subscription set that is already
        // closed.
        if (!mCompositeSubscription.isUnsubscribed) {
            mCompositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }
}
