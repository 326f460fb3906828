/*
 * A list row that carries an AppLovin `MaxAdView`, under a fixed id.
 */
package com.obtarel.mj2.home.updated

import com.applovin.mediation.ads.MaxAdView

data class UpdatedListMaxAdItem(
    val adView: MaxAdView,
) : UpdatedListRowData() {
    override val id: String = "max_ad_item"
}
