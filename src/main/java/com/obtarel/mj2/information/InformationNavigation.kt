/*
 * Extension helpers on InformationActivity: one hands back-navigation to the dispatcher; the other
 * opens MessageWebViewActivity with an item's url and title as extras.
 */
package com.obtarel.mj2.information

import android.content.Intent
import com.obtarel.mj.MessageWebViewActivity
import com.obtarel.mj.data.repository.models.Information

/**
 * Going through the dispatcher lets any registered back callbacks run first.
 */
fun InformationActivity.navigateBack() {
    onBackPressedDispatcher.onBackPressed()
}

fun InformationActivity.navigateToInformationDetail(information: Information) {
    val intent = Intent(this@navigateToInformationDetail, MessageWebViewActivity::class.java)
    intent.putExtra("web_view_no_title", true)
    intent.putExtra("url", information.url)
    intent.putExtra("title", information.title)
    startActivity(intent)
}
