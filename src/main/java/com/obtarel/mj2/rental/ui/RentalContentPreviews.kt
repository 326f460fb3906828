/*
 * Renders RentalContent in the IDE preview pane for each of the three rental view states, Free,
 * Movie and Coin, using fixed sample data. For each kind a base value is built once and the other
 * variants come from data-class copy, so each differs from its parent only in the named fields.
 * Every preview wraps one variant in a RentalState and passes no-op callbacks, so input in an
 * interactive preview changes nothing. The previews share only the immutable sample values and the
 * single coin callback.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.rental.RentalState

class RentalContentPreviews {
    /**
     * Base Free sample: thumbnail and rentalPeriod are null and both disabled-label flags are
     * false, so RentalContentFreePreview1 shows the screen with every optional element at its
     * empty setting. volume, page and displayVolume are set only here and carried into every Free
     * copy.
     */
    private val free1 = RentalState.RentalViewState.Free(
        thumbnailUrl = null,
        rentalPeriod = null,
        showDisabledFreeTodayLabelHolder = false,
        showDisabledCmLabelHolder = false,
        volume = 2.0f,
        page = 25,
        displayVolume = "第1話",
        freeRentalToken = "",
    )
    /**
     * Sets a non-null ticketCount. Later variants copy this one rather than free1, so they all
     * keep rentalPeriod = 3 and differ only in the flags they set.
     */
    private val free2 = free1.copy(
        rentalPeriod = 3
    )
    /**
     * Together with free2 (both flags false), free3, free4 and free5 give all four flag
     * combinations at rentalPeriod 3. No Free sample pairs a null rentalPeriod with a set flag.
     */
    private val free3 = free2.copy(
        showDisabledFreeTodayLabelHolder = true
    )
    private val free4 = free2.copy(
        showDisabledCmLabelHolder = true
    )
    private val free5 = free2.copy(
        showDisabledFreeTodayLabelHolder = true,
        showDisabledCmLabelHolder = true
    )
    /**
     * Movie has the common fields plus coinPrice, coinTotal and its own movieRentalToken. Its
     * variants below follow the same five-step pattern as the Free ones.
     */
    private val movie1 = RentalState.RentalViewState.Movie(
        thumbnailUrl = null,
        rentalPeriod = null,
        showDisabledFreeTodayLabelHolder = false,
        showDisabledCmLabelHolder = false,
        volume = 2.0f,
        page = 25,
        displayVolume = "第1話",
        coinPrice = 60,
        coinTotal = 10000,
        movieRentalToken = ""
    )
    /**
     * Every later Movie variant copies this one, so a change to movie1 or movie2 reaches all of
     * them through the copy chain.
     */
    private val movie2 = movie1.copy(
        rentalPeriod = 3
    )
    private val movie3 = movie2.copy(
        showDisabledFreeTodayLabelHolder = true
    )
    private val movie4 = movie2.copy(
        showDisabledCmLabelHolder = true
    )
    private val movie5 = movie2.copy(
        showDisabledFreeTodayLabelHolder = true,
        showDisabledCmLabelHolder = true
    )
    /**
     * Coin has the same coin fields as Movie but no token field. It uses volume 2.5f where the
     * other bases use 2.0f, so only the Coin previews show a fractional volume.
     */
    private val coin1 = RentalState.RentalViewState.Coin(
        thumbnailUrl = null,
        rentalPeriod = null,
        showDisabledFreeTodayLabelHolder = false,
        showDisabledCmLabelHolder = false,
        volume = 2.5f,
        page = 25,
        displayVolume = "第1話",
        coinPrice = 60,
        coinTotal = 10000
    )
    private val coin2 = coin1.copy(
        rentalPeriod = 3
    )
    private val coin3 = coin2.copy(
        showDisabledFreeTodayLabelHolder = true
    )
    private val coin4 = coin2.copy(
        showDisabledCmLabelHolder = true
    )
    private val coin5 = coin2.copy(
        showDisabledFreeTodayLabelHolder = true,
        showDisabledCmLabelHolder = true
    )
    private val adViewState = RentalState.AdViewState.Loading

    /**
     * Shared no-op for onCoinRequest. Its four parameter types must match that parameter's
     * function type or every preview fails to compile, and keeping one value means a signature
     * change is edited in one place.
     */
    private val onClickCoinButton = { _: Float, _: String, _: Int, _: Int? -> }

    /**
     * The preview tooling reads backgroundColor as an ARGB Long: alpha 0x99 over black, so the
     * content sits on a partly transparent dark backdrop. The same annotation is repeated on every
     * preview below.
     */
    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentFreePreview1() {
        // Only onCoinRequest gets the shared lambda. The other three callbacks are inline empty
        // lambdas, so no preview reacts to input.
        RentalContent(
            state = RentalState(rentalViewState = free1),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentFreePreview2() {
        RentalContent(
            state = RentalState(rentalViewState = free2),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentFreePreview3() {
        RentalContent(
            state = RentalState(rentalViewState = free3),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentFreePreview4() {
        RentalContent(
            state = RentalState(rentalViewState = free4),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentFreePreview5() {
        RentalContent(
            state = RentalState(rentalViewState = free5),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview1() {
        RentalContent(
            state = RentalState(rentalViewState = movie1),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview2() {
        RentalContent(
            state = RentalState(rentalViewState = movie2),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview3() {
        RentalContent(
            state = RentalState(rentalViewState = movie3),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview4() {
        RentalContent(
            state = RentalState(rentalViewState = movie4),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview5() {
        RentalContent(
            state = RentalState(rentalViewState = movie5),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    /**
     * Uses the same rentalViewState as RentalContentMoviePreview5; the only difference is the
     * explicit adViewState. The other previews leave that argument out, which compiles only
     * because RentalState gives it a default.
     */
    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentMoviePreview6() {
        RentalContent(
            state = RentalState(
                rentalViewState = movie5,
                adViewState = RentalState.AdViewState.Loading
            ),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    /**
     * Coin previews 1 to 5 map one-to-one to coin1 through coin5, matching the Free and Movie
     * numbering, so the same index shows the same flag setup in each kind.
     */
    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentCoinPreview1() {
        RentalContent(
            state = RentalState(rentalViewState = coin1),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentCoinPreview2() {
        RentalContent(
            state = RentalState(rentalViewState = coin2),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentCoinPreview3() {
        RentalContent(
            state = RentalState(rentalViewState = coin3),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentCoinPreview4() {
        RentalContent(
            state = RentalState(rentalViewState = coin4),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }

    @Preview(showBackground = true, backgroundColor = 0x99000000)
    @Composable
    private fun RentalContentCoinPreview5() {
        // coin5 sets both disabled-label flags at rentalPeriod 3, the fullest Coin case. Adding
        // another Coin variant means a new copy above and a new preview function here, because
        // previews are not generated from the samples.
        RentalContent(
            state = RentalState(rentalViewState = coin5),
            onFreeVolumeChange = {},
            onMovieVolumeChange = {},
            onCoinRequest = onClickCoinButton,
            onCancel = {}
        )
    }
}
