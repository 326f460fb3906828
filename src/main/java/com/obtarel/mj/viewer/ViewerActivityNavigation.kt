/*
 * Extension functions that let ViewerActivity open other screens: each builds an Intent with the
 * viewer as context, adds any extras, and starts the activity.
 */
package com.obtarel.mj.viewer

import android.content.Intent
import com.obtarel.mj2.account.AccountActivity
import com.obtarel.mj2.indies.IndiesActivity
import com.obtarel.mj2.store.WebStoreActivity

fun ViewerActivity.navigateToAccountActivity(url: String) {
    startActivity(AccountActivity.generateIntent(this, url))
}

fun ViewerActivity.navigateToWebStoreActivity(keyValue: Pair<String, Long>?) {
    val intent = Intent(this, WebStoreActivity::class.java)
    // A null pair adds no extra; otherwise the pair's first value is the extra key and its second
    // is the Long value.
    keyValue?.let { intent.putExtra(it.first, it.second) }
    startActivity(intent)
}

fun ViewerActivity.navigateToIndiesActivity(indiesMangaId: Long) {
    val intent = Intent(this, IndiesActivity::class.java)
    // An id of 0 means no manga, so the plain screen opens; any other id hides the bottom tab and
    // passes the id.
    if (indiesMangaId != 0L) {
        intent.putExtra("hide_indies_bottom_tab", true)
        intent.putExtra("manga_id", indiesMangaId)
    }
    startActivity(intent)
}

fun ViewerActivity.navigateToSelf(episodeId: Long) {
    startActivity(ViewerActivity.generateIntent(this, episodeId))
}
