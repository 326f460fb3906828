/*
 * Extension functions that carry out the home screen's navigation. Featured details go through the
 * fragment's navigation controller. Most other destinations start an activity from an Intent built
 * on the fragment's context. The my-list dialog is handed to the hosting activity. The functions
 * that use requireContext or findNavController throw if the fragment is not attached or has no
 * navigation host, so they belong in code that runs while the fragment is shown.
 */
package com.obtarel.mj2.home

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.obtarel.mj.BookshelfActivity
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.information.InformationActivity
import com.obtarel.mj2.mymenu.MyMenuActivity
import com.obtarel.mj2.store.WebStoreActivity

fun HomeFragment.navigateToFeaturedDetails(sectionId: Long) {
    // The details action takes an Int argument, so the Long id is narrowed with toInt here.
    val direction = HomeFragmentDirections
        .actionHomeFragmentToFeaturedDetailsFragment(sectionId.toInt())
    findNavController().navigate(direction)
}

fun HomeFragment.navigateToEpisodeList(mangaId: Long) {
    val intent = EpisodeListActivity.generateIntent(requireContext(), mangaId, null)
    startActivity(intent)
}

fun HomeFragment.navigateToIndies(hasNew: Boolean) {
    val intent = Intent(requireContext(), IndiesActivity::class.java)
    // With hasNew, the indies screen gets the extra "indies_tab" set to "favorite". Otherwise no
    // tab extra is added and the activity opens with its own default.
    if (hasNew) {
        intent.putExtra("indies_tab", "favorite")
    }
    startActivity(intent)
}

fun HomeFragment.navigateToWebStore() {
    startActivity(Intent(requireContext(), WebStoreActivity::class.java))
}

fun HomeFragment.navigateToNotifications() {
    val intent = Intent(requireContext(), InformationActivity::class.java)
    startActivity(intent)
}

fun HomeFragment.navigateToBookshelf() {
    val intent = Intent(requireContext(), BookshelfActivity::class.java)
    startActivity(intent)
}

fun HomeFragment.navigateToMyMenu() {
    val intent = Intent(requireContext(), MyMenuActivity::class.java)
    startActivity(intent)
}

fun HomeFragment.openMyListDialog(onClose: () -> Unit) {
    // The as? cast yields null when the host is not a HomeActivity or the fragment is detached. In
    // that case the call is skipped and onClose is not handed on.
    val activity = this.activity as? HomeActivity
    activity?.openMylist(onClose, null)
}
