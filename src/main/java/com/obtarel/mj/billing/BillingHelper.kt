/*
 * Wraps one store billing client behind callback listeners for the older screens, and the calls
 * must come in order. initialize builds the client, and startSetup connects and sets isSetUp. Only
 * after an OK setup may launchPurchaseFlow, queryInventoryAsync or consumeAsync run, since each
 * starts with checkSetUp. Those three run in coroutines on a main-dispatcher scope, so their
 * listeners are called on the main thread. A purchase flow parks its listener in purchaseListener,
 * and onPurchasesUpdated takes it back, verifies the purchase and reports once; dispose cancels
 * pending work and ends the connection.
 */
package com.obtarel.mj.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The older screens' in-app billing helper over the store's billing client: it connects, looks up
 * products and owned purchases, runs purchase flows and consumes purchases, and answers on the main
 * thread. A purchase counts only when its signature verifies against the app's public key (base64,
 * X.509, SHA1withRSA); an empty or wrong key refuses every purchase.
 */
class BillingHelper(context: Context, private val base64PublicKey: String) {

    /**
     * Receives the raw setup result. isSetUp is already updated when this runs, so a success here
     * means the other calls will pass checkSetUp.
     */
    fun interface OnSetupFinishedListener {
        fun onSetupFinished(result: IabResult)
    }

    /**
     * The inventory arrives only on success. Every failure path passes null, including the case
     * where a single owned purchase fails its signature check.
     */
    fun interface OnInventoryLoadedListener {
        fun onInventoryLoaded(result: IabResult, inventory: Inventory?)
    }

    /**
     * Receives back the same Purchase that was passed to consumeAsync, together with the store's
     * consume result.
     */
    fun interface OnConsumeFinishedListener {
        fun onConsumeFinished(purchase: Purchase, result: IabResult)
    }

    /**
     * The application context lives as long as the process, so holding it does not keep a caller's
     * activity alive.
     */
    private val context = context.applicationContext
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and the main dispatcher
     * is why listeners run on the main thread; dispose cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null before initialize and after dispose; while it is null, startSetup throws and checkSetUp
     * fails.
     */
    private var client: BillingClient? = null
    /**
     * Holds the listener of the one purchase flow in progress. A second launch replaces it, and
     * onPurchasesUpdated clears it after one report.
     */
    private var purchaseListener: OnPurchaseFinishedListener? = null

    /**
     * True only between an OK setup and the next disconnect or dispose; checkSetUp reads it before
     * every store call.
     */
    var isSetUp = false
        private set

    /**
     * Must run before startSetup. Every purchase update the client sees is routed to
     * onPurchasesUpdated, and pending purchases are enabled for one-time products.
     */
    fun initialize() {
        client = BillingClient.newBuilder(context)
            .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /**
     * Throws IllegalStateException if initialize has not run. A later disconnect only clears
     * isSetUp and does not call the listener, so store calls fail checkSetUp until startSetup runs
     * again.
     */
    fun startSetup(listener: OnSetupFinishedListener) {
        val client = client ?: throw IllegalStateException("Billing helper is not initialized")
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isSetUp = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                listener.onSetupFinished(billingResult.toIabResult())
            }

            override fun onBillingServiceDisconnected() {
                isSetUp = false
            }
        })
    }

    /** Purchase flows report through the billing client, so no activity result is the helper's. */
    @Suppress("UNUSED_PARAMETER")
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    /**
     * checkSetUp throws on the caller's thread before anything is launched. The product is looked
     * up first because the flow needs its details and its offer token; the purchase outcome itself
     * arrives later through onPurchasesUpdated.
     */
    fun launchPurchaseFlow(activity: Activity, sku: String, listener: OnPurchaseFinishedListener) {
        val client = checkSetUp()
        scope.launch {
            val details = client.queryProductDetails(productsParams(listOf(sku)))
            // Only the returned list is read, so a failed query and a product the store does not
            // sell both end as ITEM_UNAVAILABLE.
            val product = details.productDetailsList?.firstOrNull { it.productId == sku }
            if (product == null) {
                listener.onPurchaseFinished(IabResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Product $sku is not sold"), null)
                return@launch
            }
            // Set before the flow starts so that an update arriving for this flow finds its
            // listener.
            purchaseListener = listener
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                    .setOfferToken(product.oneTimePurchaseOfferDetails.offerToken).build()
            )).build()
            // An OK result only means the purchase screen opened; the outcome of the purchase
            // comes through onPurchasesUpdated.
            val started = client.launchBillingFlow(activity, params)
            if (started.responseCode != BillingClient.BillingResponseCode.OK) {
                // Cleared so that a later update is not reported to a listener that has already
                // been told of the failure.
                purchaseListener = null
                listener.onPurchaseFinished(started.toIabResult(), null)
            }
        }
    }

    /**
     * checkSetUp throws on the caller's thread. With no skus the catalogue query is skipped and
     * only owned purchases are loaded; if either query fails, the store's result is reported with
     * a null inventory.
     */
    fun queryInventoryAsync(skus: List<String>, listener: OnInventoryLoadedListener) {
        val client = checkSetUp()
        scope.launch {
            val inventory = Inventory()
            if (skus.isNotEmpty()) {
                val details = client.queryProductDetails(productsParams(skus))
                if (details.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    listener.onInventoryLoaded(details.billingResult.toIabResult(), null)
                    return@launch
                }
                // Products the store did not return are left out, so getSkuDetails returns null
                // for them.
                details.productDetailsList.orEmpty().forEach { inventory.skuMap[it.productId] = SkuDetails(it) }
            }
            // All owned in-app purchases are read, whether or not their IDs were in skus.
            val owned = client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            )
            if (owned.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                listener.onInventoryLoaded(owned.billingResult.toIabResult(), null)
                return@launch
            }
            // A single purchase that fails verification discards the whole inventory, catalogue
            // entries included.
            for (purchase in owned.purchasesList) {
                if (!verify(purchase)) {
                    listener.onInventoryLoaded(IabResult(IabResult.VERIFICATION_FAILED, "Signature verification failed"), null)
                    return@launch
                }
                // Keyed by the purchase's first product ID; a later purchase of the same ID
                // replaces the earlier one.
                inventory.purchaseMap[purchase.products[0]] = Purchase(purchase)
            }
            listener.onInventoryLoaded(IabResult(IabResult.OK, "Inventory refreshed"), inventory)
        }
    }

    /**
     * checkSetUp throws on the caller's thread, and the store identifies the purchase only by its
     * token.
     */
    fun consumeAsync(purchase: Purchase, listener: OnConsumeFinishedListener) {
        val client = checkSetUp()
        scope.launch {
            val consumed = client.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build())
            listener.onConsumeFinished(purchase, consumed.billingResult.toIabResult())
        }
    }

    /**
     * Cancelling the scope drops queries and flows still running, so their listeners are never
     * called. Clearing purchaseListener means a flow still on screen is never reported.
     */
    fun dispose() {
        scope.cancel()
        client?.endConnection()
        client = null
        isSetUp = false
        purchaseListener = null
    }

    /**
     * Updates that arrive with no waiting listener are dropped, and the listener is taken and
     * cleared first so each flow reports at most once. Only the first purchase is looked at. A
     * non-OK code or an empty list passes the store's result with no purchase, a bad signature
     * gives VERIFICATION_FAILED, and anything else gives OK with the wrapped purchase.
     */
    private fun onPurchasesUpdated(result: BillingResult, purchases: List<com.android.billingclient.api.Purchase>?) {
        val listener = purchaseListener ?: return
        purchaseListener = null
        val purchase = purchases?.firstOrNull()
        when {
            result.responseCode != BillingClient.BillingResponseCode.OK || purchase == null ->
                listener.onPurchaseFinished(result.toIabResult(), null)
            !verify(purchase) ->
                listener.onPurchaseFinished(IabResult(IabResult.VERIFICATION_FAILED, "Signature verification failed"), null)
            else -> listener.onPurchaseFinished(IabResult(IabResult.OK, "Success"), Purchase(purchase))
        }
    }

    /**
     * Refuses at once when the key or the signature is empty. Otherwise the key is decoded from
     * base64 as an X.509 RSA key and the signature is checked over the UTF-8 bytes of the original
     * JSON. Any exception, such as malformed base64 or key data, counts as a failed check.
     */
    private fun verify(purchase: com.android.billingclient.api.Purchase): Boolean {
        if (base64PublicKey.isEmpty() || purchase.signature.isNullOrEmpty()) return false
        return try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The property is copied to a local so the null check smart-casts it. A failure throws
     * IllegalStateException rather than returning a NOT_SET_UP result.
     */
    private fun checkSetUp(): BillingClient {
        val client = client
        check(isSetUp && client != null) { "Billing helper is not set up" }
        return client
    }

    /**
     * Every ID becomes an in-app product entry in one request, in the given order.
     */
    private fun productsParams(skus: List<String>) = QueryProductDetailsParams.newBuilder().setProductList(skus.map {
        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
    }).build()

    /**
     * Keeps the store's response code unchanged, so getResponse can hold either store codes or the
     * helper's own negative codes.
     */
    private fun BillingResult.toIabResult() = IabResult(responseCode, debugMessage)
}
