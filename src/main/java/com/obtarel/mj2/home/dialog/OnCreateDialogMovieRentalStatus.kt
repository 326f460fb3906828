/*
 * Reads the movie rental status for the given episode's id from dialog.db.
 */
package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.Episode

class OnCreateDialogMovieRentalStatus(
    private val dialog: RentalDialog,
    private val episode: Episode
    ) {
    suspend operator fun invoke() = dialog.db.getMovieRentalStatus(episode.id)
}
