/*
 * Provides navigation helpers for FeaturedDetailsFragment: going back through its nav controller,
 * and opening a series' episode list as a new activity.
 */
package com.obtarel.mj2.home.featureddetails

import androidx.navigation.fragment.findNavController

import com.obtarel.mj2.episodelist.EpisodeListActivity

fun FeaturedDetailsFragment.navigateUp() {
    findNavController().navigateUp()
}

fun FeaturedDetailsFragment.navigateToEpisodeList(mangaId: Long) {
    startActivity(EpisodeListActivity.generateIntent(requireActivity(), mangaId, null))
}
