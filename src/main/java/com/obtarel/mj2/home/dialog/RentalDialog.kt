/*
 * Shows a dialog that lets the user unlock one episode in one of three ways: watching a rewarded
 * ad, spending coins, or using a free rental, depending on what the launch arguments and the local
 * database allow. newInstance packs the episode id and optional free and movie counts and tokens
 * into arguments. onCreateDialog loads the episode from the database and builds the view, and
 * onResume reads those arguments to enable or relabel the buttons and fetches the coin balance.
 * Each rental path calls the API on an IO dispatcher, stores the returned token with
 * upsertRentalToken, broadcasts an episode-list reload, and hands the episode id back through
 * setFragmentResult. Most coroutine blocks check isAdded before touching the binding, because
 * onDestroyView clears it.
 */
package com.obtarel.mj2.home.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.applovin.mediation.ads.MaxRewardedAd
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.UserRepository
import com.obtarel.mj.databinding.DialogRentalBinding
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.CoinRentalStatus
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.FreeRentalStatus
import com.obtarel.mj.model.MovieRentalStatus
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.util.convertToCommaValue
import com.obtarel.mj2.util.isConnected
import com.google.firebase.analytics.FirebaseAnalytics
import com.safedk.android.utils.Logger
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The caller opens it through newInstance and listens for KEY_REQUEST results; a result carrying
 * KEY_OPEN_EPISODE means the episode can now be opened.
 */
class RentalDialog : MyDialogFragment() {

    /**
     * Injected fields are filled by the inject call in onCreate, so they must not be read before
     * that runs; onCreateDialog and onResume both come later in the fragment lifecycle.
     */
    @Inject lateinit var api: PostApi
    @Inject lateinit var db: MjDb
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var jsonUtil: JsonUtil
    @Inject lateinit var mjDomains: MjDomains
    @Inject lateinit var mjUtil: MjUtil
    @Inject lateinit var prefs: SharedPreferences
    @Inject lateinit var reproLogger: ReproLogger
    @Inject lateinit var userRepository: UserRepository

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so binding throws if used outside that
     * window; async code checks isAdded before reaching it.
     */
    private var _binding: DialogRentalBinding? = null
    internal val binding get() = _binding!!

    /**
     * Both tokens stay null unless onResume finds a positive remaining count in the arguments, and
     * rentFree and rentByMovie return at once while their token is null.
     */
    private var freeRentalToken: String? = null
    private var movieRentalToken: String? = null

    /**
     * Chooses the ad button label from the movie count: zero shows movie4 with a smaller movie5
     * suffix, and a positive count shows the plain movie label and reads the token. A negative
     * count shows movie with a smaller movie3 suffix and disables the button. A missing count
     * leaves the button as onCreateDialog set it.
     */
    private fun getUserMovieRentalStatus() {
        val rentalRemainCount = getMovieRentalRemainCount(arguments)
        if (rentalRemainCount != null) {
            movieRentalRemainCount = rentalRemainCount
            if (movieRentalRemainCount == 0) {
                val spb = SpannableStringBuilder()
                spb.append(getString(R.string.rental_dialog_button_movie4))
                // The span starts where the first string ends, so only the appended suffix is
                // drawn at 70% size; if the first string has 5 characters, the span covers index 5
                // to the end.
                val span = RelativeSizeSpan(0.7f)
                var start = spb.length
                spb.append(getString(R.string.rental_dialog_button_movie5))
                spb.setSpan(span, start, spb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val text: Spanned = SpannedString(spb)
                binding.readByCmButton.setText(text)
            } else if (movieRentalRemainCount > 0) {
                // The button is enabled only if an ad is already loaded; with a count of 3 but no
                // ready ad, it keeps its current enabled state.
                if (rewardedAd != null && rewardedAd!!.isReady) {
                    binding.readByCmButton.isEnabled = true
                }
                binding.readByCmButton.text = getString(R.string.rental_dialog_button_movie)
                movieRentalToken = getMovieRentalToken(arguments)
            } else {
                val spb = SpannableStringBuilder()
                spb.append(getString(R.string.rental_dialog_button_movie))
                val span = RelativeSizeSpan(0.7f)
                var start = spb.length
                spb.append(getString(R.string.rental_dialog_button_movie3))
                spb.setSpan(span, start, spb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val text: Spanned = SpannedString(spb)
                binding.readByCmButton.setText(text)
                binding.readByCmButton.isEnabled = false
            }
        }
    }

    /**
     * Holds 100 until onResume copies a count from the arguments, and is only read after that
     * copy.
     */
    internal var movieRentalRemainCount = 100

    /**
     * Created only when the database has a movie rental status for the episode; otherwise it stays
     * null and every ad check here treats it as not ready.
     */
    internal var rewardedAd: MaxRewardedAd? = null

    /**
     * Reuses the instance returned for this ad unit and activity and attaches the listener. If an
     * ad is already ready, the spinner is hidden now; otherwise a load is started.
     */
    private fun createMaxRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.max_ad_unit_rewarded), activity)
        rewardedAd?.setListener(maxRewardedAdListener)
        if (rewardedAd != null && rewardedAd!!.isReady) hideActivityCircle()
        else rewardedAd?.loadAd()
    }

    /**
     * Runs after onCreateDialog, so the labels and enabled states set here override the defaults
     * set while building the view, and they are set again on each resume.
     */
    override fun onResume() {
        super.onResume()
        getAuserStatus()
        getUserMovieRentalStatus()
        getUserFreeRentalStatus()
    }

    /**
     * Built on first use in createMaxRewardedAd and given this dialog so its callbacks can reach
     * members such as rentByMovie and hideActivityCircle.
     */
    private val maxRewardedAdListener by lazy { RentalDialogMaxRewardedAdListener(this) }

    /**
     * Used only by parseSalesEpisodesJson, so a failure while parsing hides the spinner instead of
     * reaching the default handler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> hideActivityCircle() }

    /**
     * Assigned in onCreateDialog once the database lookup succeeds; if the lookup returns null the
     * dialog dismisses and this stays unset.
     */
    internal lateinit var episode: Episode

    /**
     * Like movieRentalRemainCount, it stays 100 until onResume reads a count from the arguments.
     */
    private var freeRentalRemainCount = 100

    /**
     * Injection must run before the analytics call below, which uses an injected field; the screen
     * view is logged once per fragment creation, not on each resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as App).appComponent.inject(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "この話を読みますか？")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Clearing the binding here is why later coroutine callbacks test isAdded before they touch
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The binding is inflated before the episode lookup so onResume can still use it even when the
     * lookup fails and the dialog dismisses itself.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogRentalBinding.inflate(layoutInflater)
        // getEpisodeId throws if the arguments lack an episode id, so the dialog must be created
        // through newInstance.
        val episode = db.getEpisodeById(getEpisodeId(arguments))
        if (episode == null) {
            val dialog = super.onCreateDialog(savedInstanceState)
            dismiss()
            return dialog
        }
        this.episode = episode
        // Without a movie rental status for this episode, the whole ad-button area is hidden and
        // no rewarded ad is requested.
        if (db.getMovieRentalStatus(episode.id) == null) {
            (binding.readByCmButton.parent as View).visibility = View.GONE
            binding.cmButtonHolder.visibility = View.GONE
        } else {
            createMaxRewardedAd()
        }
        Picasso.get()
            .load(episode.previewImageUrl)
            .placeholder(R.drawable.grid_placeholder_2)
            .error(R.drawable.grid_placeholder_2)
            .into(binding.thumbnail)
        // The tap is logged first, even when offline or when no ad is ready; the rental itself
        // happens later through rentByMovie, which checks the movie token.
        binding.readByCmButton.setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putLong("episode_id", episode.id)
            bundle.putFloat("volume", episode.volume)
            firebaseAnalytics.logEvent("movie_rental_tap", bundle)

            if (isConnected(v.context, false)) {
                // If no ad is ready, the tap does nothing beyond the analytics event.
                if (rewardedAd != null && rewardedAd!!.isReady) {
                    rewardedAd?.showAd()
                }
            } else {
                hideActivityCircle()
                showToast(R.string.no_network_connection)
            }
        }
        // This is a default label that onResume replaces once it has read the movie count from the
        // arguments.
        binding.readByCmButton.text = getString(R.string.rental_dialog_button_movie)
        lifecycleScope.launch { loadDialogDetails(episode, this@RentalDialog) }
        binding.volume.text = episode.displayVolume
        binding.pages.text = getString(R.string.num_pages, episode.numPages)
        // episode.manga must be non-null here or this throws. The period is divided by 24 before
        // display, so for an integer period 72 gives 3 and 36 gives 1.
        val rentalPeriod = episode.manga!!.rentalPeriod
        binding.rentalPeriod.text = getString(R.string.rental_dialog_header_right, rentalPeriod / 24)
        binding.cancelButton.setOnClickListener { dismiss() }
        val layout = binding.root
        val builder = AlertDialog.Builder(requireActivity())
            .setView(layout)
        val dialog = builder.create()

        // The window background is transparent, so only the inflated layout's own background is
        // visible.
        dialog.window?.let {
            it.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        dialog.context,
                        android.R.color.transparent
                    )
                )
            )
        }
        return dialog
    }

    /**
     * Shows or hides both coin-total groups together; true hides them and false shows them.
     */
    private fun coinCreditIsGone(b: Boolean) {
        val visible = if (b) View.GONE else View.VISIBLE
        with(binding) {
            imgCoinWhiteSmall.visibility = visible
            labelCoinWhiteTotal.visibility = visible
            labelCoinWhite3.visibility = visible
            imgCoinSmall.visibility = visible
            labelCoinTotal.visibility = visible
            labelCoin3.visibility = visible
        }
    }

    /**
     * Returns early once the fragment is detached, because the binding may already be cleared.
     */
    internal fun hideActivityCircle() {
        if (!isAdded) return
        binding.activityCircle.visibility = View.GONE
    }

    /**
     * true hides the coin button group. The total-balance row follows the same flag only when a
     * user token is stored; without one it is always hidden.
     */
    internal fun readByCoinButtonIsGone(b: Boolean) {
        val visible = if (b) View.GONE else View.VISIBLE
        with(binding) {
            readByCoinButton.visibility = visible
            labelCoin2.visibility = visible
            labelCoinCount.visibility = visible
            imgCoin.visibility = visible

            if (getMjToken() != null) {
                labelCoin3.visibility = visible
                imgCoinSmall.visibility = visible
                labelCoinTotal.visibility = visible
            } else {
                labelCoin3.visibility = View.GONE
                imgCoinSmall.visibility = View.GONE
                labelCoinTotal.visibility = View.GONE
            }
        }
    }

    /**
     * This is the same rule as readByCoinButtonIsGone for the white coin button group.
     */
    internal fun readByCoinWhiteButtonIsGone(b: Boolean) {
        val visible = if (b) View.GONE else View.VISIBLE
        with(binding) {
            readByCoinButtonWhite.visibility = visible
            labelCoinWhite1.visibility = visible
            labelCoinWhite2.visibility = visible
            labelCoinWhiteCount.visibility = visible
            imgCoinWhite.visibility = visible

            if (getMjToken() != null) {
                labelCoinWhite3.visibility = visible
                imgCoinWhiteSmall.visibility = visible
                labelCoinWhiteTotal.visibility = visible
            } else {
                labelCoinWhite3.visibility = View.GONE
                imgCoinWhiteSmall.visibility = View.GONE
                labelCoinWhiteTotal.visibility = View.GONE
            }
        }
    }

    /**
     * A null status returns before any network call. With a balance of 120 and a price of 100 the
     * confirmation dialog opens; with 30 and 100, the short-credit path gets 70.
     */
    private fun checkCreditBalance(mjt: String, coinRentalStatus: CoinRentalStatus?) {
        coinRentalStatus ?: return
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { CheckCreditBalanceResult(this@RentalDialog, mjt)() }
            // The balance fetch may finish after the dialog is gone, so nothing UI-related runs
            // then.
            if (!isAdded) return@launch
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val user = result.getOrThrow()
                if (user.totalCoin >= coinRentalStatus.coinPrice) {
                    showRentByCoinConfirmationDialog(coinRentalStatus)
                } else {
                    showShortCreditDialog(coinRentalStatus.coinPrice - user.totalCoin)
                }
            } else {
                // Any failed balance fetch shows the generic numbered error and never falls back
                // to the short-credit dialog.
                showDataRetrievalError(85943)
            }
        }
    }

    /**
     * Without a stored token, the coin totals are hidden and nothing is fetched. With one, the
     * balance is fetched off the main thread and written into both total labels; a failed fetch
     * leaves the labels as they were.
     */
    private fun getAuserStatus() {
        val mjt = getMjToken()
        if (mjt == null) { coinCreditIsGone(true) }
        if (mjt != null) {
            lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) { GetAuserStatusResult(this@RentalDialog, mjt)() }
                if (!isAdded) return@launch
                if (result.isSuccess) {
                    val user = result.getOrThrow()
                    binding.labelCoinTotal.text = user.totalCoin.convertToCommaValue()
                    binding.labelCoinWhiteTotal.text = user.totalCoin.convertToCommaValue()
                }
            }
        }
    }

    /**
     * The user token is kept in shared preferences under "mjt"; a null result is treated
     * everywhere here as not logged in.
     */
    private fun getMjToken(): String? {
        return prefs.getString("mjt", null)
    }

    /**
     * A positive free count enables the free button, and it stores the token
     * that rentFree requires. A count of zero or less disables the free button. A missing count
     * changes nothing.
     */
    private fun getUserFreeRentalStatus() {
        val rentalRemainCount = getFreeRentalRemainCount(arguments)
        if (rentalRemainCount != null) {
            freeRentalRemainCount = rentalRemainCount
            if (freeRentalRemainCount > 0) {
                binding.freeTodayButton.isEnabled = true
                freeRentalToken = getFreeRentalToken(arguments)
            } else {
                binding.freeTodayButton.isEnabled = false
            }
        }
    }

    /**
     * Reloads the sales episode list for this manga. A successful response is parsed; a failure
     * shows a numbered error and unlocks the dialog again through isProcessing(false).
     */
    private fun getSalesEpisodesByMangaId() {
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) { GetSalesEpisodesByMangaIdRes(this@RentalDialog)() }
            if (!isAdded) return@launch
            if (response.isSuccessful) {
                // Both episode.manga and the response JSON must be non-null here, or this throws
                // inside the coroutine.
                parseSalesEpisodesJson(episode.manga!!.id, response.json!!)
            } else {
                showDataRetrievalError(34540)
                isProcessing(false)
            }
        }
    }

    /**
     * Coin error codes share numbers with the movie and free tables (10, 20, 30 ...) but mean
     * different things, so only codes from the coin endpoint may come here.
     */
    private fun handleCoinError(errorCode: Int) {
        when (errorCode) {
            coinErrorNotSale -> { showToast(R.string.coinErrorNotSale) }
            // Not enough coin produces no message here.
            coinErrorNotEnoughCoin -> { }
            // An already-bought episode and an invalid token (403) both lead to the login prompt.
            coinErrorBoughtEpisode, coinErrorInvalidMjt -> { showLoginDialog() }
            coinErrorFailBuying -> { showToast(R.string.coinErrorFailBuying) }
            // A price mismatch reloads the sales list, so the next attempt can use the current
            // price, and tells the user.
            coinErrorPriceDiff -> {
                getSalesEpisodesByMangaId()
                showToast(R.string.coinErrorPriceDiff)
            }
            coinErrorInvalidUser -> { showToast("invalid user") }
            else -> { showDataRetrievalError(68730) }
        }
    }

    /**
     * These codes come from the movie rental endpoint; 30 means the episode is already available,
     * so it is opened instead of showing an error.
     */
    private fun handleMovieError(errorCode: Int) {
        when (errorCode) {
            movieErrorNotSale -> { showToast(R.string.rentalErrorNotSale) }
            movieErrorMaxRented -> { showToast(R.string.rentalErrorMaxRented) }
            movieErrorBoughtOrRentedEpisode -> { openEpisode() }
            movieErrorFailRent -> { showToast(R.string.rentalErrorFailRent) }
            movieErrorInvalidUser -> { showToast("invalid user") }
            else -> { showDataRetrievalError(68731) }
        }
    }

    /**
     * The free endpoint uses the same numbers and handling as the movie table, and both use the
     * same fallback error number.
     */
    private fun handleFreeError(errorCode: Int) {
        when (errorCode) {
            freeErrorNotSale -> { showToast(R.string.rentalErrorNotSale) }
            freeErrorMaxRented -> { showToast(R.string.rentalErrorMaxRented) }
            freeErrorBoughtOrRentedEpisode -> { openEpisode() }
            freeErrorFailRent -> { showToast(R.string.rentalErrorFailRent) }
            freeErrorInvalidUser -> { showToast("invalid user") }
            else -> { showDataRetrievalError(68731) }
        }
    }

    /**
     * Blocks cancelling and the free button while a request runs, and restores them afterwards. It
     * returns quietly if the dialog does not exist yet.
     */
    private fun isProcessing(processing: Boolean) {
        val dialog = dialog ?: return
        dialog.setCancelable(!processing)
        // The button is read only if it exists, and it is enabled through post, so the change runs
        // on the button's own message queue.
        val negativeButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton?.post { negativeButton.isEnabled = !processing }
        binding.freeTodayButton.isEnabled = !processing
    }

    /**
     * The caller receives the episode id under KEY_OPEN_EPISODE in the KEY_REQUEST result, and the
     * dialog then closes.
     */
    private fun openEpisode() {
        setFragmentResult(KEY_REQUEST, bundleOf(KEY_OPEN_EPISODE to episode.id))
        dismiss()
    }

    /**
     * @param mangaId Manga ID
     * @param json JSON Data returned from the API
     */
    private fun parseSalesEpisodesJson(mangaId: Long, json: String) {
        // Runs with exceptionHandler, so a parsing failure hides the spinner and goes no further.
        lifecycleScope.launch(exceptionHandler) { ParseSalesEpisodesJson(json, mangaId) }
    }

    /**
     * Without a token the user is asked to log in. Otherwise the coin status is loaded and the
     * rental runs on IO; success refreshes the sales list, disables both rent buttons, broadcasts
     * a list reload and opens the episode.
     */
    private fun rentByCoin() {
        val mjToken = getMjToken()
        if (mjToken == null) {
            showLoginDialog()
        } else {
            // The dialog is locked before the coroutine starts so a second tap or a cancel cannot
            // interrupt the request.
            isProcessing(true)
            lifecycleScope.launch {
                val coinRentalStatus = withContext(Dispatchers.IO) { LoadCoinRentalStatus() }
                // A missing coin status ends the coroutine here with no rental and no message.
                coinRentalStatus ?: return@launch
                try {
                    withContext(Dispatchers.IO) { rentSalesEpisodeByCoin(mjToken, coinRentalStatus) }
                    val bundle = Bundle()
                    bundle.putLong("episode_id", episode.id)
                    bundle.putFloat("volume", episode.volume)
                    firebaseAnalytics.logEvent("coin_rental_comp", bundle)
                    // The analytics event is sent before this check, so it is logged even when the
                    // dialog is detached by the time the rental returns.
                    if (!isAdded) return@launch
                    getSalesEpisodesByMangaId()
                    hideActivityCircle()
                    with(binding) {
                        readByCmButton.isEnabled = false
                        readByCoinButton.isEnabled = false
                    }
                    // Sends a local broadcast with this action so receivers registered for it can
                    // refresh their episode lists.
                    val intent = Intent("com.obtarel.mj.action_reload_episode_list")
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                    openEpisode()
                } catch (e: Exception) {
                    hideActivityCircle()
                    isProcessing(false)
                    showDataRetrievalError(34541)
                }
                // After either the success or the failure branch the dialog is dismissed, and any
                // exception from dismissing is swallowed.
                try { dismiss() } catch(e: Exception) { }
            }
        }
    }

    /**
     * Does nothing until onResume has stored a movie token. Otherwise it follows the same success
     * and failure steps as rentByCoin, and it also sends an Adjust event carrying the uid and the
     * stored uuid.
     */
    internal fun rentByMovie() {
        if (movieRentalToken == null) return
        isProcessing(true)
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { rentSalesEpisodeByMovie() }
                val bundle = Bundle()
                bundle.putLong("episode_id", episode.id)
                bundle.putFloat("volume", episode.volume)
                firebaseAnalytics.logEvent("movie_rental_comp", bundle)

                // Adjust event
                val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                adjustEvent.addCallbackParameter("uid", mjUtil.uid)
                adjustEvent.addCallbackParameter("uuid", prefs.getString("uuid", null))
                Adjust.trackEvent(adjustEvent)

                // Analytics and Adjust events are sent before this check, so they are recorded
                // even if the dialog has gone.
                if (!isAdded) return@launch
                with(binding) {
                    readByCmButton.isEnabled = false
                    readByCoinButton.isEnabled = false
                }
                getSalesEpisodesByMangaId()
                hideActivityCircle()
                val intent = Intent("com.obtarel.mj.action_reload_episode_list")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                openEpisode()
            } catch (e: Exception) {
                hideActivityCircle()
                isProcessing(false)
                showDataRetrievalError(34542)
            }
            try { dismiss() } catch(e: Exception) { }
        }
    }

    /**
     * Needs the free token stored by getUserFreeRentalStatus; on success it refreshes the sales
     * list, broadcasts a list reload and opens the episode, but leaves the ad and coin buttons
     * unchanged.
     */
    internal fun rentFree() {
        if (freeRentalToken == null) return
        isProcessing(true)
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) { rentSalesEpisodeFree() }
                val bundle = Bundle()
                bundle.putLong("episode_id", episode.id)
                bundle.putFloat("volume", episode.volume)
                firebaseAnalytics.logEvent("free_rental_comp", bundle)
                if (!isAdded) return@launch
                getSalesEpisodesByMangaId()
                hideActivityCircle()
                val intent = Intent("com.obtarel.mj.action_reload_episode_list")
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                openEpisode()
            } catch (e: Exception) {
                hideActivityCircle()
                isProcessing(false)
                showDataRetrievalError(34543)
            }
            try { dismiss() } catch(e: Exception) { }
        }
    }

    /**
     * Runs on an IO dispatcher. On success, the token and expiry date from the "result" object are
     * stored as a coin rental token for this episode; on failure, it posts the error handling to
     * the UI thread.
     */
    internal fun rentSalesEpisodeByCoin(mjt: String, coinRentalStatus: CoinRentalStatus) {
        val response = api.rentSalesEpisodeByCoin(episode.id, mjt, coinRentalStatus.coinPrice)
        // A detached dialog returns here without storing a token and without throwing.
        if (!isAdded) return
        if (response.isSuccessful) {
            val resultObject = JSONObject(response.json).getJSONObject("result")
            val newStatus = CoinRentalStatus()
            newStatus.episodeId = episode.id
            newStatus.token = resultObject.getString("token")
            newStatus.rentalExpiredDate = resultObject.getLong("expiredDate")
            // The stored token is an upsert keyed through toRentalToken, so repeating a rental for
            // the same episode writes over the earlier row.
            db.upsertRentalToken(newStatus.toRentalToken())
        } else {
            // This assumes an error body shaped like {"error":{"code":n}}. The failure is thrown
            // so rentByCoin does not continue down its success path.
            activity?.runOnUiThread { handleCoinError(JSONObject(response.json).getJSONObject("error").getInt("code")) }
            isProcessing(false)
            throw IllegalStateException("coin rental failed")
        }
    }

    /**
     * Sends the movie token read in onResume. A non-null error from the response is shown as a
     * toast; otherwise the "error.code" in the JSON body goes to handleMovieError.
     */
    internal fun rentSalesEpisodeByMovie() {
        val response = api.rentSalesEpisodeByMovie(episode.id, movieRentalToken)
        if (!isAdded) return
        if (response.isSuccessful) {
            val resultObject = JSONObject(response.json).getJSONObject("result")
            val newStatus = MovieRentalStatus()
            newStatus.episodeId = episode.id
            newStatus.token = resultObject.getString("token")
            newStatus.rentalExpiredDate = resultObject.getLong("expiredDate")
            val transferObject = newStatus.toRentalToken()
            db.upsertRentalToken(transferObject)
        } else {
            // The handlers touch views and show toasts, so they run on the UI thread while this
            // method goes on and throws on the IO thread.
            activity?.runOnUiThread {
                val error = response.error
                if (error == null) {
                    handleMovieError(JSONObject(response.json).getJSONObject("error").getInt("code"))
                } else {
                    showToast(error)
                }
            }
            isProcessing(false)
            throw IllegalStateException("movie rental failed")
        }
    }

    /**
     * Same success path as the movie rental but stored as a free rental token, and it sends the
     * free token read in onResume.
     */
    internal fun rentSalesEpisodeFree() {
        val response = api.rentSalesEpisodeFree(episode.id, freeRentalToken)
        if (!isAdded) return
        if (response.isSuccessful) {
            val resultObject = JSONObject(response.json).getJSONObject("result")
            val newStatus = FreeRentalStatus()
            newStatus.episodeId = episode.id
            newStatus.token = resultObject.getString("token")
            newStatus.rentalExpiredDate = resultObject.getLong("expiredDate")
            val transferObject = newStatus.toRentalToken()
            db.upsertRentalToken(transferObject)
        } else {
            val json = response.json
            // If there is no body, no error code is handled here; rentFree shows its own error.
            activity?.runOnUiThread { json?.let { handleFreeError(JSONObject(json).getJSONObject("error").getInt("code")) }  }
            isProcessing(false)
            throw IllegalStateException("free rental failed")
        }
    }

    /**
     * The message includes the missing coin amount, and the positive button opens the coin
     * purchase page in the account screen.
     */
    private fun showInsufficientCreditDialog(insufficientCredit: Int) {
        val context = context
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.insufficient_coin_message, insufficientCredit))
            .setPositiveButton(R.string.buy_coin_button) { _, _ -> startAccountActivity(mjDomains.coinPurchase) }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * Offers login through the account screen; if offline when the button is pressed, it shows a
     * toast instead of opening anything.
     */
    private fun showLoginDialog() {
        val context = context
        context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.login_to_read_with_coin)
            .setPositiveButton(R.string.user_login) { _, _ ->
                if (isConnected(context, false)) {
                    startAccountActivity(Resources.getInstance().authUserLoginUrl)
                } else {
                    hideActivityCircle()
                    showToast(R.string.no_network_connection)
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * The number is passed as the format argument of the error string, so each call site shows its
     * own code.
     */
    private fun showDataRetrievalError(errNumber: Int) {
        showToast(R.string.err_unable_to_retrieve_data, Toast.LENGTH_SHORT, arrayOf(errNumber))
    }

    /**
     * Shows the episode's volume and coin price for the user to confirm; the rental starts only if
     * the user is online when confirming, and the analytics event is tracked right after
     * rentByCoin is called.
     */
    private fun showRentByCoinConfirmationDialog(coinRentalStatus: CoinRentalStatus) {
        val context = context
        context ?: return
        val message = context.getString(R.string.coin_confirmation, episode.displayVolume, coinRentalStatus.coinPrice)
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.read) { _, _ ->
                if (isConnected(context, false)) {
                    rentByCoin()
                    reproLogger.trackRentalDialogCoinComplete()
                } else {
                    hideActivityCircle()
                    showToast(R.string.no_network_connection)
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

    /**
     * A missing token means the user is asked to log in before being told about the shortfall.
     */
    private fun showShortCreditDialog(shortCredit: Int) {
        if (getMjToken() == null) {
            showLoginDialog()
        } else {
            showInsufficientCreditDialog(shortCredit)
        }
    }

    /**
     * The dialog closes right after the account screen is started, so this flow ends here.
     */
    private fun startAccountActivity(url: String) {
        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, AccountActivity.generateIntent(requireContext(), url))
        dismiss()
    }

    /**
     * The listener logs the tap, then needs a network connection and a stored token before it
     * checks the balance. A null status is passed through, and checkCreditBalance then does
     * nothing.
     */
    internal fun getReadByCoinClickListener(coinRentalStatus: CoinRentalStatus?): View.OnClickListener {
        return View.OnClickListener { view ->
            val bundle = Bundle()
            bundle.putLong("episode_id", episode.id)
            bundle.putFloat("volume", episode.volume)
            firebaseAnalytics.logEvent("coin_rental_tap", bundle)

            if (isConnected(view.context, false)) {
                val mjt = getMjToken()
                if (mjt == null) {
                    showLoginDialog()
                } else {
                    checkCreditBalance(mjt, coinRentalStatus)
                }
            } else {
                hideActivityCircle()
                showToast(R.string.no_network_connection)
            }
        }
    }

    /**
     * The request and result keys are public because the caller uses them; the argument keys are
     * private because only newInstance and the readers below use them.
     */
    companion object {
        const val KEY_REQUEST = "key_rental_dialog"
        const val KEY_OPEN_EPISODE = "key_open_episode"

        private const val KEY_EPISODE_ID = "key_episode_id"
        private const val KEY_FREE_RENTAL_TOKEN = "key_free_rental_token"
        private const val KEY_FREE_RENTAL_REMAIN_COUNT = "key_free_rental_remain_count"
        private const val KEY_MOVIE_RENTAL_TOKEN = "key_movie_rental_token"
        private const val KEY_MOVIE_RENTAL_REMAIN_COUNT = "key_movie_rental_remain_count"
        const val TAG = "rental_dialog"

        /**
         * These values are matched against "error.code" from the coin rental response;
         * coinErrorInvalidMjt is 403, the only value outside the 10 to 60 range.
         */
        const val coinErrorNotSale = 10
        const val coinErrorNotEnoughCoin = 20
        const val coinErrorInvalidMjt = 403
        const val coinErrorBoughtEpisode = 30
        const val coinErrorFailBuying = 40
        const val coinErrorPriceDiff = 50
        const val coinErrorInvalidUser = 60

        const val movieErrorNotSale = 10
        const val movieErrorMaxRented = 20
        const val movieErrorBoughtOrRentedEpisode = 30
        const val movieErrorFailRent = 40
        const val movieErrorInvalidUser = 50

        const val freeErrorNotSale = 10
        const val freeErrorMaxRented = 20
        const val freeErrorBoughtOrRentedEpisode = 30
        const val freeErrorFailRent = 40
        const val freeErrorInvalidUser = 50

        /**
         * Null counts and tokens are left out of the bundle rather than stored as nulls, so the
         * readers below return null and onResume leaves the matching button as it is.
         */
        fun newInstance(episodeId: Long, freeRentalRemainCount: Int?, freeRentalToken: String?, movieRentalRemainCount: Int?, movieRentalToken: String?): RentalDialog {
            return RentalDialog()
                .apply {
                    arguments = bundleOf(KEY_EPISODE_ID to episodeId).apply {
                        freeRentalRemainCount?.let{ putInt(KEY_FREE_RENTAL_REMAIN_COUNT, it) }
                        freeRentalToken?.let{ putString(KEY_FREE_RENTAL_TOKEN, it) }
                        movieRentalRemainCount?.let{ putInt(KEY_MOVIE_RENTAL_REMAIN_COUNT, it) }
                        movieRentalToken?.let{ putString(KEY_MOVIE_RENTAL_TOKEN, it) }
                    }
                }
        }

        /**
         * Writes a fixed debug log line, then starts the activity from the fragment only when the
         * intent is non-null.
         */
        @JvmStatic
        fun safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            fragment.startActivity(intent)
        }

        /**
         * A missing id throws rather than returning a default, because no episode could be loaded
         * without it.
         */
        private fun getEpisodeId(args: Bundle?): Long {
            if (args != null && args.containsKey(KEY_EPISODE_ID)) {
                return args.getLong(KEY_EPISODE_ID)
            }
            throw IllegalStateException("no episode id set")
        }

        /**
         * containsKey separates a missing count from a stored 0, since getInt would return 0 for
         * both.
         */
        private fun getFreeRentalRemainCount(args: Bundle?): Int? {
            return if (args != null && args.containsKey(KEY_FREE_RENTAL_REMAIN_COUNT)) {
                args.getInt(KEY_FREE_RENTAL_REMAIN_COUNT)
            } else {
                null
            }
        }

        private fun getFreeRentalToken(args: Bundle?): String? {
            return args?.getString(KEY_FREE_RENTAL_TOKEN)
        }

        /**
         * Same containsKey rule as the free count, so a stored 0 reaches the zero-count label and
         * is not treated as missing.
         */
        private fun getMovieRentalRemainCount(args: Bundle?): Int? {
            return if (args != null && args.containsKey(KEY_MOVIE_RENTAL_REMAIN_COUNT)) {
                args.getInt(KEY_MOVIE_RENTAL_REMAIN_COUNT)
            } else {
                null
            }
        }

        private fun getMovieRentalToken(args: Bundle?): String? {
            return args?.getString(KEY_MOVIE_RENTAL_TOKEN)
        }
    }
}
