/*
 * Extension helpers that let the search dialog open one of two screens: the episode list for a
 * chosen series with no episode preselected, or the web store's search page for the typed text.
 */
package com.obtarel.mj2.search

import com.obtarel.mj.net.Resources
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.store.WebStoreActivity

fun SearchDialog.navigateToEpisodeList(mangaId: Long) {
    startActivity(
        EpisodeListActivity.generateIntent(
            requireContext(),
            mangaId,
            episodeId = null
        )
    )
}

fun SearchDialog.navigateToWebStore(filterText: String) {
    val url = Resources.getInstance().getStoreSearchUrl(filterText)
    val intent = WebStoreActivity.generateIntent(requireContext(), url)
    startActivity(intent)
}
