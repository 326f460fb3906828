/*
 * Shows a rental dialog for one episode and runs its three rental paths: free, watching a rewarded
 * ad, and paying coins. The episode id travels in the fragment arguments and is re-read from them
 * by each callback. The Compose content renders RentalViewModel's state and reports taps back as
 * callbacks. One-shot flags in that state (open episode, login, failure toast, completion log) are
 * handled in LaunchedEffect blocks and then cleared through the view model's consume calls. The
 * rewarded ad is created in onCreate, and its listener pushes the ad button's state into the view
 * model.
 */
package com.obtarel.mj2.rental

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.obtarel.mj.R
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.rental.RentalState.AdViewState
import com.obtarel.mj2.rental.ui.RentalContent
import com.obtarel.mj2.util.isConnected
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class RentalDialog : Hilt_RentalDialog() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var mjDomains: MjDomains

    /**
     * Scoped to this fragment, so the state survives configuration changes while the dialog lives.
     */
    private val viewModel: RentalViewModel by viewModels()

    /**
     * Stays null if getInstance gives null; every ad call below goes through ?. and is then
     * skipped.
     */
    private var rewardedAd: MaxRewardedAd? = null

    /**
     * Lazy, so one listener object is built and reused; it touches viewModel and arguments, which
     * need the fragment to exist.
     */
    private val maxRewardedAdListener by lazy {
        object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Timber.d("Max#onAdLoaded: $ad")
                viewModel.setAdViewState(AdViewState.Enable)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Timber.d("Mas#onAdDisplayed(): $ad")
                viewModel.setAdViewState(AdViewState.Disable)
            }

            /**
             * The movie rental is requested here, when the ad closes, and only while the device is
             * online. In both cases a new ad is loaded, and onAdLoaded later switches the button
             * back to Enable.
             */
            override fun onAdHidden(ad: MaxAd) {
                Timber.d("Max#onAdHidden(): $ad")
                if (isConnected(context, false)) {
                    viewModel.rentByMovie(getEpisodeId(arguments))
                } else {
                    showAdErrorToast(R.string.unable_to_release_episode)
                }
                viewModel.setAdViewState(AdViewState.Loading)
                rewardedAd?.loadAd()
            }

            override fun onAdClicked(ad: MaxAd) {
                Timber.d("Max#onAdClicked(): $ad")
            }

            /**
             * Unlike a display failure, no reload is started here, so the button stays Disable.
             */
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Timber.d("Max:onAdLoadFailed msg=${error.message},code=${error.code}")
                showAdErrorToast(R.string.max_prep_err)
                viewModel.setAdViewState(AdViewState.Disable)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Timber.d("Max#onAdDisplayFailed(): $ad :$error")
                showAdErrorToast(R.string.max_prep_err)
                viewModel.setAdViewState(AdViewState.Loading)
                rewardedAd?.loadAd()
            }

            /**
             * Only disables the button; the rent call waits for onAdHidden.
             */
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Timber.d("Max#onUserRewarded(): $ad :$reward")
                viewModel.setAdViewState(AdViewState.Disable)
            }
        }
    }

    private fun createMaxRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(AD_UNIT_ID_MAX, activity)?.apply {
            setListener(maxRewardedAdListener)
        }
        // An ad that is already ready enables the button at once; otherwise the button shows
        // Loading until onAdLoaded or onAdLoadFailed reports back.
        if (rewardedAd?.isReady == true) {
            viewModel.setAdViewState(AdViewState.Enable)
        } else {
            viewModel.setAdViewState(AdViewState.Loading)
            rewardedAd?.loadAd()
        }
    }

    // Falls back to 0 when the arguments carry no episode id
    private fun getEpisodeId(bundle: Bundle?): Long {
        if (bundle != null && bundle.containsKey(KEY_EPISODE_ID)) {
            return bundle.getLong(KEY_EPISODE_ID)
        }
        Timber.e("no episode id set")
        return 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createMaxRewardedAd()
        sendScreenViewLog(getEpisodeId(arguments))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs each time the dialog is built, with 0 when no id was passed.
        viewModel.init(getEpisodeId(arguments))

        val builder = AlertDialog.Builder(requireContext())
        val view = ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()

                // The flag is the effect key. Consuming resets it, which changes the key, so the
                // effect reruns once with false and only calls consume. A later true then fires
                // again.
                LaunchedEffect(state.openEpisode) {
                    if (state.openEpisode) {
                        openEpisode(getEpisodeId(arguments))
                    }
                    viewModel.consumeOpenEpisode()
                }

                LaunchedEffect(state.showLoginDialog) {
                    if (state.showLoginDialog) {
                        showLoginDialog()
                    }
                    viewModel.consumeLoginDialog()
                }

                LaunchedEffect(state.failureToastMessage) {
                    state.failureToastMessage?.let {
                        // Read before consuming, because the consume call clears both the message
                        // and the number.
                        val errNumber = state.errNumber
                        viewModel.consumeFailureMessageAndErrorNumber()
                        showErrorToast(it, errNumber)
                    }
                }

                LaunchedEffect(state.sendRentalCompLog) {
                    // Null, meaning no log is pending, falls to the empty else, and consume still
                    // runs.
                    when (val rentalType = state.sendRentalCompLog) {
                        is RentalState.RentalType.Free -> {
                            sendFreeRentalCompLog(rentalType.episodeId, rentalType.volume)
                        }
                        is RentalState.RentalType.Movie -> {
                            sendMovieRentalCompLog(rentalType.episodeId, rentalType.volume)
                        }
                        is RentalState.RentalType.Coin -> {
                            sendCoinRentalCompLog(rentalType.episodeId, rentalType.volume)
                        }
                        else -> {}
                    }
                    viewModel.consumeSendRentalCompLog()
                }

                RentalContent(state = state, onFreeVolumeChange = { volume ->
                    sendFreeRentalTapLog(getEpisodeId(arguments), volume)

                    viewModel.rentSalesEpisodeFree(getEpisodeId(arguments))
                }, onMovieVolumeChange = { volume ->
                    sendMovieRentalTapLog(getEpisodeId(arguments), volume)

                    if (rewardedAd?.isReady == true) {
                        // When the ad isn't ready, the tap is only logged and nothing is shown.
                        rewardedAd?.showAd()
                    }
                }, onCoinRequest = { volume, title, credit, userCoin ->
                    sendCoinRentalTapLog(getEpisodeId(arguments), volume)
                    if (userCoin == null) {
                        // A null coin count is handled as not logged in.
                        showLoginDialog()
                    } else if (credit > userCoin) {
                        // Shows the shortfall, e.g. credit 30 with 12 coins held gives 18.
                        showInsufficientCreditDialog(credit - userCoin)
                    } else {
                        // The coin rental and its Repro event run only after the user confirms,
                        // and the event is sent without waiting for the rental result.
                        showRentByCoinConfirmationDialog(title, credit) {
                            viewModel.rentByCoin(episodeId = getEpisodeId(arguments), credit, volume)
                            reproLogger.trackRentalDialogCoinComplete()
                        }
                    }
                }, onCancel = {
                    sendCancelTapLog(getEpisodeId(arguments))
                    dismissAllowingStateLoss()
                })
            }
        }
        val dialog = builder.setView(view).create()
        // The window background is made transparent, so only the Compose content draws the
        // dialog's look.
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(dialog.context, android.R.color.transparent)))
        return dialog
    }

    companion object {
        const val KEY_REQUEST = "key_rental_dialog"
        const val KEY_OPEN_EPISODE = "key_open_episode"
        const val TAG = "rental_dialog"
        private const val KEY_EPISODE_ID = "key_episode_id"
        private const val AD_UNIT_ID_MAX = "YOUR_MAX_AD_UNIT_ID"

        /**
         * The id goes into arguments rather than a field, so a fragment recreated by the system
         * still reads it through getEpisodeId.
         */
        fun newInstance(episodeId: Long): RentalDialog {
            return RentalDialog().apply {
                arguments = Bundle().apply {
                    putLong(KEY_EPISODE_ID, episodeId)
                }
            }
        }
    }
}
