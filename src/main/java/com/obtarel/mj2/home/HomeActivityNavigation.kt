/*
 * Extension functions that move HomeActivity to other screens. Some start separate activities
 * through intents. The rest first pop the navigation graph back to its home destination and
 * dismiss any open search or my-list dialog, then show a new dialog or destination. The tags used
 * when showing the dialogs must match the ones closeDialogs looks up.
 */
package com.obtarel.mj2.home

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.obtarel.mj.BookshelfActivity
import com.obtarel.mj.ComicsCleanerActivity
import com.obtarel.mj.R
import com.obtarel.mj.SettingsActivity
import com.obtarel.mj.net.Resources
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.episodelist.EpisodeListActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.mylist.MyListDialog
import com.obtarel.mj2.mymenu.MyMenuActivity
import com.obtarel.mj2.search.SearchDialog
import com.obtarel.mj2.store.WebStoreActivity
import com.google.android.material.snackbar.Snackbar

private fun HomeActivity.getNavController(): NavController {
    return this.findNavController(R.id.nav_host_fragment)
}

fun HomeActivity.navigateToWebStore(path: String?) {
    val intent = Intent(this, WebStoreActivity::class.java)
    path?.let {
        // Strips spaces and control characters the way Java's trim does. A blank path opens the
        // store with no "url" extra, while "/books" becomes storeUrl + "/books".
        if (it.trim { c -> c <= ' ' }.isNotEmpty()) {
            var url = it
            url = Resources.getInstance().storeUrl + url
            intent.putExtra("url", url)
        }
    }

    startActivity(intent)
}

fun HomeActivity.navigateToEpisodeList(mangaId: Long, episodeId: Long? = null) {
    startActivity(EpisodeListActivity.generateIntent(this, mangaId, episodeId))
}

fun HomeActivity.navigateToIndies(uri: Uri) {
    val intent = Intent(this, IndiesActivity::class.java).apply {
        data = uri
    }

    startActivity(intent)
}

fun HomeActivity.navigateToReword() {
    val originalUrl = Uri.parse("https://" + this.getString(R.string.host) + "/reward_coin/?from=repro")
    val url = Resources.getInstance().getRewardCoinUrl(originalUrl)
    startActivity(AccountActivity.generateIntent(this, url))
}

fun HomeActivity.navigateToSettings() {
    startActivity(Intent(this, SettingsActivity::class.java))
}

fun HomeActivity.navigateToMymenu() {
    startActivity(Intent(this, MyMenuActivity::class.java))
}

fun HomeActivity.navigateToBookshelf(shortcutComicId: Long?) {
    val intent = Intent(this, BookshelfActivity::class.java)
    shortcutComicId?.let { intent.putExtra("shortcut_comic_id", it) }
    startActivity(intent)
}

/**
 * Pops back to homeFragment and keeps it on the stack (inclusive is false), so the following
 * navigation starts from home.
 */
private fun HomeActivity.navigateBackToHome() {
    // navigate to home
    getNavController().popBackStack(R.id.homeFragment, false)
}

private fun HomeActivity.closeDialogs() {
    val searchDialog =
        supportFragmentManager.findFragmentByTag("search_dialog") as? DialogFragment
    val myListDialog =
        supportFragmentManager.findFragmentByTag("my_list_dialog") as? DialogFragment

    // Either dialog may be absent. listOfNotNull skips the missing ones, so calling this with no
    // dialog open does nothing.
    listOfNotNull(searchDialog, myListDialog).forEach(DialogFragment::dismiss)
}

fun HomeActivity.openSearchDialog() {
    navigateBackToHome()
    closeDialogs()

    SearchDialog().show(supportFragmentManager, "search_dialog")
}

fun HomeActivity.openMylist(onClose: () -> Unit, index: Int?) {
    navigateBackToHome()
    closeDialogs()

    MyListDialog.newInstance(
        object : MyListDialog.OnDestroyListener {
            // onClose runs when the dialog's view is destroyed, which also happens when
            // closeDialogs dismisses it.
            override fun onDestroyView() = onClose()
        },
        index,
    ).show(supportFragmentManager, "my_list_dialog")
}

fun HomeActivity.navigateToFeaturedDetails(sectionId: Long) {
    navigateBackToHome()
    closeDialogs()

    // sectionId is narrowed with toInt(), which keeps only the low 32 bits of the Long.
    val directions: NavDirections = HomeFragmentDirections.actionHomeFragmentToFeaturedDetailsFragment(sectionId.toInt())
    getNavController().navigate(directions)
}

fun HomeActivity.showComicsDataUsageSnackbar() {
    // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its action is tapped; the
    // action opens ComicsCleanerActivity.
    Snackbar.make(
        findViewById(android.R.id.content),
        R.string.warn_comics_data_usage,
        Snackbar.LENGTH_INDEFINITE
    ).setAction(R.string.open_settings) {
        val intent = Intent(this, ComicsCleanerActivity::class.java)
        startActivity(intent)
    }.show()
}
