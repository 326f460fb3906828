/*
 * Extension functions for FeaturedSectionFragment: one pops back through the navigation graph, the
 * other launches the episode list as a separate activity.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.navigation.fragment.findNavController

import com.obtarel.mj2.episodelist.EpisodeListActivity

fun FeaturedSectionFragment.navigateUp() {
    findNavController().navigateUp()
}

fun FeaturedSectionFragment.navigateToEpisodeList(mangaId: Long) {
    // requireActivity throws IllegalStateException when the fragment is not attached, so call this
    // only while attached.
    startActivity(EpisodeListActivity.generateIntent(requireActivity(), mangaId, null))
}
