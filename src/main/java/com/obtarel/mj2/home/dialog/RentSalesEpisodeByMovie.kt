/*
 * Forwards a movie-based rental to the dialog's rentSalesEpisodeByMovie.
 */
package com.obtarel.mj2.home.dialog

internal fun RentalDialog.RentSalesEpisodeByMovie() {
    rentSalesEpisodeByMovie()
}
