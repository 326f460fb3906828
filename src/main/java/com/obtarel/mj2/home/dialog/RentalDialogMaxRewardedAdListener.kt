package com.obtarel.mj2.home.dialog

import android.widget.Toast
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.obtarel.mj.R
import com.obtarel.mj2.util.isConnected
import timber.log.Timber

/**
 * Keeps the read-by-ad button and the activity indicator in step with the rewarded ad's lifecycle.
 */
class RentalDialogMaxRewardedAdListener(private val dialog: RentalDialog): MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        // Rewarded ad is ready to be shown
        Timber.d("Max#onAdLoaded: $ad")

        // A loaded ad alone is not enough; the button also needs at least one movie rental left.
        dialog.binding.readByCmButton.isEnabled = dialog.movieRentalRemainCount > 0
        dialog.hideActivityCircle()
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoStarted(ad: MaxAd?) {
        // Rewarded ad displayed. This is not one of the standard ad events forwarded by all networks
        // (i.e. not in MaxAdListener), but an event specifically for rewarded videos
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        // Rewarded ad video completed. This is not one of the standard ad events forwarded by all
        // networks (i.e. not in MaxAdListener), but an event specifically for rewarded videos
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        // User earned the reward
        Timber.d("Max#onUserRewarded(): $ad :${reward}")

        // The rental is not granted here but in onAdHidden, once the ad has closed.
        dialog.hideActivityCircle()
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        // Ad was displayed on screen
        Timber.d("Mas#onAdDisplayed(): $ad")

        // Disabled while the ad is on screen so it cannot be started twice.
        dialog.binding.readByCmButton.isEnabled = false
        dialog.hideActivityCircle()
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Ad was closed by the user or timed out
        Timber.d("Max#onAdHidden(): $ad")

        // Without a connection the rental cannot be made, so the user gets a toast instead.
        if (isConnected(dialog.requireContext(), false)) {
            dialog.rentByMovie()
        } else {
            dialog.showToast(R.string.unable_to_release_episode)
        }
        // Reloaded after every close so the next tap has an ad ready; the button stays off until
        // onAdLoaded.
        dialog.hideActivityCircle()

        // Preload the next ad
        dialog.rewardedAd?.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
        // Ad was clicked by the user
        Timber.d("Max#onAdClicked(): $ad")
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Rewarded ad failed to load with an error message. Inspect the error argument for more
        // information
        error?.let{
            Timber.d("Max:onAdLoadFailed msg=${it.message},code=${it.code}")
        }
        dialog.showToast(R.string.max_prep_err, Toast.LENGTH_SHORT)

        // Stays disabled until a later load succeeds and onAdLoaded enables it again.
        dialog.binding.readByCmButton.isEnabled = false
        dialog.hideActivityCircle()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Ad failed to display
        Timber.d("Max#onAdDisplayFailed(): $ad :${error}")
        // Reloading here gives the user another chance after a failed display.
        dialog.hideActivityCircle()
        dialog.showToast(R.string.max_prep_err)

        // Preload the next ad
        dialog.rewardedAd?.loadAd()
    }
}
