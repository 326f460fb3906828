/*
 * Drives coin purchases through AccountActivity's coin page with the BillingClient test store,
 * then checks Backend's coin balance, its recorded purchase tokens and the client KPI logs.
 * signedIn sets auser_on and the session mjt of Backend user 1001 before every test.
 * buyOnTheCoinPage then sends the two INTERNAL URLs the page would send: the price request first,
 * then the purchase. It waits for the price to come back as a script URL before asking to buy.
 * Results are read from the WebView's last loaded URL and from Backend.data(), polled with
 * waitFor, which idles the main looper between checks.
 */
package com.obtarel.mj2.billing

import android.os.Looper
import android.webkit.WebView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.obtarel.mj.INTERNAL
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.startFirebase
import com.obtarel.mj2.account.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** Coins bought on the account screen's coin page, through the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val coin100 = ProductDetails("coin_100", "¥120", 120_000_000, "JPY")

    @Before
    fun signedIn() {
        Backend.load(null)
        startFirebase(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("auser_on", 1).putString("mjt", "reader-session-1001").apply()
    }

    @Test
    fun aPaidPurchaseIsVerifiedByTheServerConsumedAndCredited() {
        // The store holds the one product and a single paid purchase with token-1, which the
        // purchase flow hands back.
        BillingClient.setTestStore(listOf(coin100),
            Purchase("""{"productId":"coin_100","purchaseToken":"token-1","purchaseState":0}""", "signature-1"))

        val webView = buyOnTheCoinPage()

        // The coin page is told true only after the server has verified and credited the purchase.
        waitFor { shadowOf(webView).lastLoadedUrl == app.getString(R.string.js_auser_set_coin_purchased, true) }
        // User 1001 starts with 100 coins (anUnpaidFlowCreditsNothing shows they stay at 100), so
        // 200 means coin_100 was credited exactly once.
        assertEquals(200, Backend.data().users.single { it.id == 1001L }.normalCoin)
        assertEquals(listOf("token-1"), Backend.data().users.single { it.id == 1001L }.purchaseTokens)
        // the purchase's KPI says success, and no failure
        app.kpiLogger.sendIfCan()
        waitFor { Backend.data().clientLogs.any { it.contains("coin.finish_purchase") } }
        assertTrue(Backend.data().clientLogs.any { it.contains("coin.finish_purchase") && it.contains("success") })
        assertFalse(Backend.data().clientLogs.any { it.contains("coin.finish_purchase") && it.contains("failure") })
    }

    @Test
    fun anUnpaidFlowCreditsNothing() {
        // With no purchase in the store, the flow ends without anything to verify.
        BillingClient.setTestStore(listOf(coin100), null)

        val webView = buyOnTheCoinPage()

        // No event marks the end of this flow, so the looper is idled for a fixed ~400 ms before
        // the balance is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(100, Backend.data().users.single { it.id == 1001L }.normalCoin)
        assertFalse(shadowOf(webView).lastLoadedUrl == app.getString(R.string.js_auser_set_coin_purchased, true))
    }

    @Test
    fun aPurchaseTheServerRefusedStaysUnconsumedAndIsCreditedWhenTheCoinPageOpensSignedIn() {
        BillingClient.setTestStore(listOf(coin100),
            Purchase("""{"productId":"coin_100","purchaseToken":"token-2","purchaseState":0}""", "signature-2"))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().remove("mjt").apply() // signed out: the server refuses to verify

        buyOnTheCoinPage()
        // sendIfCan runs on every poll, so a failure entry logged after an earlier send still gets
        // sent.
        waitFor {
            app.kpiLogger.sendIfCan()
            Backend.data().clientLogs.any { it.contains("coin.finish_purchase") && it.contains("failure") }
        }
        // The refused purchase has credited nothing yet; the same token-2 is credited once the
        // session is back.
        assertEquals(100, Backend.data().users.single { it.id == 1001L }.normalCoin)

        // signed in again, the coin page's billing set-up finds the paid purchase and finishes it
        prefs.edit().putString("mjt", "reader-session-1001").apply()
        val webView = Robolectric.buildActivity(AccountActivity::class.java,
            AccountActivity.generateIntent(app, app.mjDomains.coinPurchase)).setup().get().binding.webView
        // A price request on a freshly opened coin page is enough; no purchase URL is sent this
        // time.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$INTERNAL://auser/request_coin_prices?product_ids=coin_100")
        waitFor { shadowOf(webView).lastLoadedUrl == app.getString(R.string.js_auser_set_coin_purchased, true) }
        assertEquals(200, Backend.data().users.single { it.id == 1001L }.normalCoin)
        // Only token-2 is recorded, so the purchase was verified once and not stored twice.
        assertEquals(listOf("token-2"), Backend.data().users.single { it.id == 1001L }.purchaseTokens)
    }

    /** The coin page asks for the prices, then for a purchase of coin_100, through the app's URL scheme. */
    private fun buyOnTheCoinPage(): WebView {
        val activity = Robolectric.buildActivity(AccountActivity::class.java,
            AccountActivity.generateIntent(app, app.mjDomains.coinPurchase)).setup().get()
        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient
        // Prices are requested first; the purchase URL is sent only after the page has been given
        // coin_100's price.
        client.shouldOverrideUrlLoading(webView, "$INTERNAL://auser/request_coin_prices?product_ids=coin_100")
        waitFor {
            // The script URL is the resource string filled with the product id, the formatted
            // price and the currency code.
            shadowOf(webView).lastLoadedUrl == app.getString(R.string.js_auser_update_coin_price_success, "coin_100", "¥120", "JPY")
        }
        client.shouldOverrideUrlLoading(webView, "$INTERNAL://auser/purchase_coin?product_id=coin_100")
        return webView
    }

    /**
     * Checks the condition before idling, so a condition that already holds returns at once.
     * Otherwise it runs the main looper every 20 ms, for up to 10 s, before check() throws "timed
     * out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
