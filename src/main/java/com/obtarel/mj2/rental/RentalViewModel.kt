/*
 * Drives a rental screen for one episode and keeps everything it shows in a single StateFlow. init
 * loads the user's coin status, the episode's rental status and its viewer data, then picks a
 * free, movie or coin offer. The three rent methods switch the view to Loading, call the matching
 * use case, and on success set openEpisode and a completion-log entry. On failure they map server
 * codes to a toast, a login dialog or a numbered generic error. rentByMovie and
 * rentSalesEpisodeFree only send a request when init has already produced a Movie or Free view
 * state.
 */
package com.obtarel.mj2.rental

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.R
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.UserRepository
import com.obtarel.mj.data.repository.models.AuserStatus
import com.obtarel.mj.data.repository.models.CoinRentalStatus
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeRentalStatus
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.model.Episode
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase
import com.obtarel.mj2.episodelist.RentalStatusResult
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByCoinUseCase
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByFreeUseCase
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByMovieUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every change goes through _state.update with copy, so a call replaces only the fields it names.
 * A toast set by one call therefore stays until consumeFailureMessageAndErrorNumber clears it,
 * even while other calls run.
 */
@HiltViewModel
class RentalViewModel @Inject constructor(
    private val userSharedPrefs: UserSharedPrefs,
    private val userRepository: UserRepository,
    private val rentSalesEpisodeByFreeUseCase: RentSalesEpisodeByFreeUseCase,
    private val rentSalesEpisodeByCoinUseCase: RentSalesEpisodeByCoinUseCase,
    private val rentSalesEpisodeByMovieUseCase: RentSalesEpisodeByMovieUseCase,
    private val fetchEpisodeRentalStatusUseCase: FetchEpisodeRentalStatusUseCase,
    private val fetchEpisodeByEpisodeIdUseCase: FetchEpisodeByEpisodeIdUseCase,
) : ViewModel() {

    /**
     * These codes are matched against either an HTTP status code or an API error code. The free
     * and movie sets share the values 10–50, so each rental path must go to its own handler. In
     * the coin set, 50 is the price-mismatch case and 60 is the invalid-user case.
     */
    companion object {

        const val FREE_ERROR_NOT_SALE = 10
        const val FREE_ERROR_MAX_RENTED = 20
        const val FREE_ERROR_BOUGHT_OR_RENTED_EPISODE = 30
        const val FREE_ERROR_FAIL_RENT = 40
        const val FREE_ERROR_INVALID_USER = 50

        const val MOVIE_ERROR_NOT_SALE = 10
        const val MOVIE_ERROR_MAX_RENTED = 20
        const val MOVIE_ERROR_BOUGHT_OR_RENTED_EPISODE = 30
        const val MOVIE_ERROR_FAIL_RENT = 40
        const val MOVIE_ERROR_INVALID_USER = 50

        const val COIN_ERROR_NOT_SALE = 10
        const val COIN_ERROR_NOT_ENOUGH_COIN = 20
        const val COIN_ERROR_BOUGHT_EPISODE = 30
        const val COIN_ERROR_FAIL_BUYING = 40
        const val COIN_ERROR_INVALID_USER = 60
        const val COIN_ERROR_PRICE_DIFF = 50

        /**
         * Only handleCoinError matches 403. A 403 from a free or movie rental falls through to the
         * generic numbered error.
         */
        const val COIN_ERROR_INVALID_MJT = 403
    }

    /**
     * The private mutable flow is written only inside this class; observers get the read-only view
     * below.
     */
    private val _state = MutableStateFlow(RentalState())
    val state: StateFlow<RentalState> = _state.asStateFlow()

    /**
     * Clears the toast and the error number together, because showDataRetrievalError always sets
     * them as a pair.
     */
    fun consumeFailureMessageAndErrorNumber() {
        _state.update {
            it.copy(
                failureToastMessage = null,
                errNumber = null,
            )
        }
    }

    /**
     * The one-shot flags below are left set until the UI calls the matching consume method, so a
     * collector that restarts sees the same event again if it isn't consumed.
     */
    fun consumeLoginDialog() {
        _state.update {
            it.copy(
                showLoginDialog = false,
            )
        }
    }

    fun consumeOpenEpisode() {
        _state.update {
            it.copy(
                openEpisode = false,
            )
        }
    }

    /**
     * The completion log stays set after a successful rental until this clears it.
     */
    fun consumeSendRentalCompLog() {
        _state.update {
            it.copy(
                sendRentalCompLog = null,
            )
        }
    }

    /**
     * Loading is set at once, before the coroutine starts. It is replaced only by the Success
     * branch below; every error path sets just a toast.
     */
    fun init(episodeId: Long) {
        _state.update {
            it.copy(
                rentalViewState = RentalState.RentalViewState.Loading
            )
        }
        viewModelScope.launch {
            // Without a stored token the status lookup is skipped. A failed lookup also gives null
            // through getOrNull, so in both cases coinTotal later shows null instead of raising an
            // error.
            val mjToken = userSharedPrefs.fetchMjToken()
            val auserStatus = mjToken?.let {
                withContext(Dispatchers.IO) {
                    userRepository.getAuserStatus(it).getOrNull()
                }
            }
            // The rental status and the viewer data are fetched one after the other. The rental
            // status is only examined after the viewer data and lifecycle checks pass, so their
            // failures take precedence.
            val rentalStatusResult = fetchEpisodeRentalStatusUseCase(episodeId)
            val viewerResult = fetchEpisodeByEpisodeIdUseCase(episodeId, Date())
            val viewerData = viewerResult.getOrNull()
            if (viewerData == null) {
                _state.update {
                    it.copy(
                        failureToastMessage = R.string.rental_error_data_failure
                    )
                }
                return@launch
            }
            // The lifecycle is judged at a new Date, which is taken slightly after the one passed
            // to the fetch above.
            val lifecycle =
                EpisodeLifecycle.fromEpisode(Date(), viewerData.viewerEpisode)
            // Any lifecycle other than CanRent shows the data-failure toast and leaves the view in
            // Loading.
            if (lifecycle !is EpisodeLifecycle.CanRent) {
                _state.update {
                    it.copy(
                        failureToastMessage = R.string.rental_error_data_failure
                    )
                }
                return@launch
            }
            val coinRentalStatus = viewerData.viewerEpisode.coinRentalStatus!!
            when (rentalStatusResult) {
                RentalStatusResult.InvalidUserError -> {
                    _state.update {
                        it.copy(
                            failureToastMessage = R.string.rental_error_invalid_user
                        )
                    }
                }

                RentalStatusResult.NotSaleError -> {
                    _state.update {
                        it.copy(
                            failureToastMessage = R.string.rental_error_not_sale
                        )
                    }
                }

                is RentalStatusResult.Success -> {
                    // Only a successful status lookup builds an offer; the choice between free,
                    // movie and coin is made in getRentalViewStateFromResult.
                    _state.update { state ->
                        state.copy(
                            rentalViewState = getRentalViewStateFromResult(
                                auserStatus,
                                viewerData.episode,
                                viewerData.viewerEpisode,
                                rentalStatusResult.freeRentalStatus,
                                rentalStatusResult.movieRentalStatus,
                                coinRentalStatus,
                            ),
                        )
                    }
                }

                RentalStatusResult.OtherError -> {
                    _state.update {
                        it.copy(
                            failureToastMessage = R.string.rental_error_data_failure
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two rent methods, this one does not check the current view state. The price
     * comes from the caller, and volume is only forwarded to the completion log.
     */
    fun rentByCoin(episodeId: Long, coinPrice: Int, volume: Float) {
        _state.update {
            it.copy(
                rentalViewState = RentalState.RentalViewState.Loading
            )
        }
        viewModelScope.launch {
            // An HttpError is routed by its statusCode and an OtherError by its errorCode, both
            // into the same table. For example, an HTTP 403 and an API code 403 both open the
            // login dialog.
            val rentalResult = rentSalesEpisodeByCoinUseCase(episodeId, coinPrice)
            val rentalError = rentalResult.exceptionOrNull()
            when {
                rentalError == null -> {
                    rentalResult.getOrThrow()
                    _state.update {
                        it.copy(
                            openEpisode = true,
                            sendRentalCompLog = RentalState.RentalType.Coin(episodeId, volume),
                        )
                    }
                }

                rentalError is MjApiError.HttpError -> {
                    handleCoinError(rentalError.statusCode)
                }

                rentalError is MjApiError.OtherError -> {
                    handleCoinError(rentalError.errorCode)
                }

                else -> {
                    // Any other exception type gets the generic message with this error number.
                    showDataRetrievalError(68730)
                }
            }
        }
    }

    fun rentByMovie(episodeId: Long) {
        // The token and volume must be read before switching to Loading, because the Loading state
        // carries neither.
        val value = _state.value.rentalViewState
        val rentalToken: String
        val volume: Float
        if (value is RentalState.RentalViewState.Movie) {
            rentalToken = value.movieRentalToken
            volume = value.volume
            _state.update {
                it.copy(
                    rentalViewState = RentalState.RentalViewState.Loading
                )
            }
        } else {
            // If the view is not Movie (for example still Loading, or showing a Free offer), no
            // request is sent and a numbered error is shown instead.
            showDataRetrievalError(68731)
            return
        }
        viewModelScope.launch {
            // The token comes from the rental status captured during init, not from a fresh
            // lookup.
            val rentalResult = rentSalesEpisodeByMovieUseCase(episodeId, movieRentalToken = rentalToken)
            val rentalError = rentalResult.exceptionOrNull()
            when {
                rentalError == null -> {
                    rentalResult.getOrThrow()
                    _state.update {
                        it.copy(
                            openEpisode = true,
                            sendRentalCompLog = RentalState.RentalType.Movie(episodeId, volume),
                        )
                    }
                }

                rentalError is MjApiError.HttpError -> {
                    handleMovieError(rentalError.statusCode)
                }

                rentalError is MjApiError.OtherError -> {
                    handleMovieError(rentalError.errorCode)
                }

                else -> {
                    showDataRetrievalError(68730)
                }
            }
        }
    }

    fun rentSalesEpisodeFree(episodeId: Long) {
        // Same precondition as rentByMovie, except the view state must be Free.
        val value = _state.value.rentalViewState
        val rentalToken: String
        val volume: Float
        if (value is RentalState.RentalViewState.Free) {
            rentalToken = value.freeRentalToken
            volume = value.volume
            _state.update {
                it.copy(
                    rentalViewState = RentalState.RentalViewState.Loading
                )
            }
        } else {
            // Reached when no Free offer is showing. The view state is left unchanged.
            showDataRetrievalError(68731)
            return
        }
        viewModelScope.launch {
            val rentalResult = rentSalesEpisodeByFreeUseCase(episodeId, freeRentalToken = rentalToken)
            val rentalError = rentalResult.exceptionOrNull()
            when {
                rentalError == null -> {
                    rentalResult.getOrThrow()
                    _state.update {
                        it.copy(
                            openEpisode = true,
                            sendRentalCompLog = RentalState.RentalType.Free(episodeId, volume),
                        )
                    }
                }

                rentalError is MjApiError.HttpError -> {
                    handleFreeError(rentalError.statusCode)
                }

                rentalError is MjApiError.OtherError -> {
                    handleFreeError(rentalError.errorCode)
                }

                else -> {
                    showDataRetrievalError(68730)
                }
            }
        }
    }

    /**
     * The ad view state is independent of the rental flow and is never reset by the methods here.
     */
    fun setAdViewState(adViewState: RentalState.AdViewState) {
        _state.update {
            it.copy(adViewState = adViewState)
        }
    }

    /**
     * A missing status or a remaining count of zero or less means that option is unavailable. For
     * example, rentalRemainCount 1 gives true and 0 gives false.
     */
    private fun EpisodeRentalStatus?.canRent(): Boolean {
        return this != null && rentalRemainCount > 0
    }

    /**
     * The branches are tried in order: free first, then movie, then coin. For example, free with 0
     * left and movie with 2 left gives Movie, and both statuses null gives Coin.
     */
    @Suppress("NAME_SHADOWING")
    private fun getRentalViewStateFromResult(
        auserStatus: AuserStatus?,
        episode: Episode,
        viewerEpisode: ViewerEpisode,
        freeRentalStatus: EpisodeRentalStatus?,
        movieRentalStatus: EpisodeRentalStatus?,
        coinRentalStatus: CoinRentalStatus,
    ): RentalState.RentalViewState {
        return when {
            freeRentalStatus.canRent() -> {
                RentalState.RentalViewState.Free(
                    thumbnailUrl = viewerEpisode.previewImageUrl,
                    rentalPeriod = episode.manga.rentalPeriod / 24,
                    volume = viewerEpisode.volume,
                    page = viewerEpisode.numberOfPages,
                    showDisabledFreeTodayLabelHolder = freeRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    showDisabledCmLabelHolder = movieRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    displayVolume = episode.displayVolume,
                    freeRentalToken = freeRentalStatus!!.rentalToken,
                )
            }

            movieRentalStatus.canRent() -> {
                RentalState.RentalViewState.Movie(
                    thumbnailUrl = viewerEpisode.previewImageUrl,
                    rentalPeriod = episode.manga.rentalPeriod / 24,
                    volume = viewerEpisode.volume,
                    page = viewerEpisode.numberOfPages,
                    showDisabledFreeTodayLabelHolder = freeRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    showDisabledCmLabelHolder = movieRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    displayVolume = episode.displayVolume,
                    coinPrice = coinRentalStatus.coinPrice,
                    coinTotal = auserStatus?.totalCoin,
                    movieRentalToken = movieRentalStatus!!.rentalToken,
                )
            }

            // In this branch each label flag is true only when its status exists with zero
            // remaining; a null status gives false.
            !freeRentalStatus.canRent() && !movieRentalStatus.canRent() -> {
                RentalState.RentalViewState.Coin(
                    thumbnailUrl = viewerEpisode.previewImageUrl,
                    rentalPeriod = episode.manga.rentalPeriod / 24,
                    volume = viewerEpisode.volume,
                    page = viewerEpisode.numberOfPages,
                    showDisabledFreeTodayLabelHolder = freeRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    showDisabledCmLabelHolder = movieRentalStatus?.let {
                        it.rentalRemainCount == 0
                    } ?: (false),
                    displayVolume = episode.displayVolume,
                    coinPrice = coinRentalStatus.coinPrice,
                    coinTotal = auserStatus?.totalCoin,
                )
            }

            else -> {
                // Sets the generic numbered error and leaves the screen in Loading.
                showDataRetrievalError(68730)
                RentalState.RentalViewState.Loading
            }
        }
    }

    /**
     * Every case here leaves rentalViewState at the Loading set by rentByCoin. The not-enough-coin
     * case changes nothing else either.
     */
    private fun handleCoinError(errorCode: Int) {
        when (errorCode) {
            COIN_ERROR_NOT_SALE -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.coin_error_not_sale
                    )
                }
            }

            COIN_ERROR_NOT_ENOUGH_COIN -> {
                /* no-op */
            }

            // A 403 and an already-bought episode both raise the login dialog rather than a toast.
            COIN_ERROR_BOUGHT_EPISODE, COIN_ERROR_INVALID_MJT -> {
                _state.update { state ->
                    state.copy(
                        showLoginDialog = true
                    )
                }
            }

            COIN_ERROR_FAIL_BUYING -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.coin_error_fail_buying
                    )
                }
            }

            // A price mismatch reuses the not-sale message.
            COIN_ERROR_PRICE_DIFF -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.coin_error_not_sale
                    )
                }
            }

            COIN_ERROR_INVALID_USER -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_invalid_user
                    )
                }
            }

            else -> {
                showDataRetrievalError(68730)
            }
        }
    }

    private fun handleFreeError(errorCode: Int) {
        when (errorCode) {
            FREE_ERROR_NOT_SALE -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_not_sale
                    )
                }
            }

            FREE_ERROR_MAX_RENTED -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_max_rented
                    )
                }
            }

            // An episode that is already bought or rented is opened directly, without setting
            // sendRentalCompLog, so no completion log is recorded.
            FREE_ERROR_BOUGHT_OR_RENTED_EPISODE -> {
                _state.update { state ->
                    state.copy(
                        openEpisode = true
                    )
                }
            }

            FREE_ERROR_FAIL_RENT -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_fail_rent
                    )
                }
            }

            FREE_ERROR_INVALID_USER -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_invalid_user
                    )
                }
            }

            else -> {
                showDataRetrievalError(68730)
            }
        }
    }

    private fun handleMovieError(errorCode: Int) {
        when (errorCode) {
            MOVIE_ERROR_NOT_SALE -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_not_sale
                    )
                }
            }

            MOVIE_ERROR_MAX_RENTED -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_max_rented
                    )
                }
            }

            // As in the free handler, this opens the episode without a completion log.
            MOVIE_ERROR_BOUGHT_OR_RENTED_EPISODE -> {
                _state.update { state ->
                    state.copy(
                        openEpisode = true
                    )
                }
            }

            MOVIE_ERROR_FAIL_RENT -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_fail_rent
                    )
                }
            }

            MOVIE_ERROR_INVALID_USER -> {
                _state.update { state ->
                    state.copy(
                        failureToastMessage = R.string.rental_error_invalid_user
                    )
                }
            }

            else -> {
                showDataRetrievalError(68730)
            }
        }
    }

    /**
     * Pairs the generic message with a number, so the same message can be told apart by its
     * caller. Both fields are cleared together by consumeFailureMessageAndErrorNumber.
     */
    private fun showDataRetrievalError(errorNumber: Int) {
        _state.update { state ->
            state.copy(
                failureToastMessage = R.string.err_unable_to_retrieve_data,
                errNumber = errorNumber,
            )
        }
    }
}
