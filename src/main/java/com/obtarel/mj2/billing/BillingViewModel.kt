/*
 * Runs Google Play in-app purchases for one-time products and publishes progress as a single
 * BillingStatus flow for the UI to observe. Connection setup and product loading go through
 * startConnectionWith. A purchase starts in purchase(), and its outcome arrives asynchronously in
 * onPurchasesUpdated. Leftover purchases found at a later time are handled by
 * checkUnfinishedPurchases. A completed purchase is fetched as product details, verified by the
 * server through PostApi, consumed, and reported to KPI, Adjust and Repro logging. Every step
 * writes _billingStatus, so the latest value reflects whichever coroutine finished last.
 */
package com.obtarel.mj2.billing

import android.app.Activity
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.model.PurchaseData
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.MjUtil
import com.obtarel.mj2.billing.BillingStatus.ConsumeSuccess
import com.obtarel.mj2.billing.BillingStatus.Error
import com.obtarel.mj2.billing.BillingStatus.Init
import com.obtarel.mj2.billing.BillingStatus.RefreshSuccess
import com.obtarel.mj2.billing.BillingStatus.RefreshingConnection
import com.obtarel.mj2.billing.BillingStatus.SetupSuccess
import com.obtarel.mj2.billing.BillingStatus.StartingConnection
import com.obtarel.mj2.billing.BillingStatus.VerifyErrorLogout
import com.obtarel.mj2.billing.BillingStatus.VerifyErrorOther
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.Coin
import com.obtarel.mj2.util.logTag

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

import timber.log.Timber

/**
 * Hilt-injected view model that also acts as the billing client's purchase listener, so purchase
 * results reach this instance directly rather than a separate callback.
 */
@HiltViewModel
class BillingViewModel @Inject constructor(
    app: Application,
    private val mPostApi: PostApi,
    private val mjUtil: MjUtil,
    private val kpiLogger: KpiLogger,
    private val reproLogger: ReproLogger
) : AndroidViewModel(app), PurchasesUpdatedListener {

    /**
     * Computed on each access from the logTag extension and shared by every Timber and debug KPI
     * log in this class.
     */
    private val tag: String
        get() = logTag

    /**
     * Starts as Init; startConnectionWith reads this value to choose between first-time setup
     * states and refresh states, so the initial value must remain Init.
     */
    private val _billingStatus = MutableStateFlow<BillingStatus>(Init)
    val billingStatus: StateFlow<BillingStatus> = _billingStatus

    /**
     * One client per view model, registered with this as listener. Pending one-time purchases are
     * allowed, so purchases can arrive in a non-PURCHASED state, and the library reconnects the
     * service automatically.
     */
    private val billingClient = BillingClient.newBuilder(getApplication())
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts().build()
        )
        .enableAutoServiceReconnection()
        .setListener(this)
        .build()

    /**
     * Ends the billing connection when the view model is destroyed, so the client does not outlive
     * its owner.
     */
    public override fun onCleared() {
        Timber.tag(logTag).d("onCleared")
        kpiLogger.send(BillingDebugLog.onCleared(tag))
        endConnection()
    }

    /**
     * Invoked by the billing library after a billing flow finishes. The when block only logs and
     * records KPI failures per response code. The coroutine below then runs whenever purchases is
     * non-empty, whatever the response code.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        Timber.tag(tag).d(
            buildString {
                append("onPurchasesUpdated======================================\n")
                append("result=${billingResult.responseCode}\n")
                purchases?.map { it.originalJson }?.forEach { append("purchase=$it\n") }
                append("========================================================\n")
            }
        )

        kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.onPurchasesUpdated(tag, purchases))

        when (billingResult.responseCode) {
            // Success is not recorded here; it is recorded only after verification and consumption
            // succeed further down.
            OK -> Unit

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.tag(tag).d("User cancelled purchase.")
                kpiLogger.send(Coin.FinishPurchase.cancel(""))
                kpiLogger.send(BillingDebugLog.Purchase.userCancelledPurchase(tag))
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                Timber.tag(tag).d("Purchase error: ITEM_UNAVAILABLE")
                kpiLogger.send(Coin.FinishPurchase.failure(""))
                kpiLogger.send(BillingDebugLog.Purchase.itemUnavailable(tag))
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.tag(tag).d("Purchase error: ITEM_ALREADY_OWNED")
                kpiLogger.send(Coin.FinishPurchase.failure(""))
                kpiLogger.send(BillingDebugLog.Purchase.itemAlreadyOwned(tag))
            }

            else -> {
                Timber.tag(tag).d("Purchase error: ${billingResult.responseCode}")
                kpiLogger.send(Coin.FinishPurchase.failure(""))
                kpiLogger.send(BillingDebugLog.Purchase.errorOther(tag, billingResult.responseCode))
            }
        }

        viewModelScope.launch {
            // Only the first purchase in the list is processed; a null or empty list ends the
            // coroutine without changing status.
            val purchase = purchases?.firstOrNull() ?: return@launch
            // Pending purchases, allowed by enablePendingPurchases, stop here and are left for a
            // later checkUnfinishedPurchases call to pick up once they become PURCHASED.
            if (purchase.purchaseState != PurchaseState.PURCHASED) {
                Timber.tag(tag).d("no purchased purchases.")
                kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.noPurchases(tag))
                return@launch
            }

            Timber.tag(tag).d("fetching product details...")
            kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.fetchingSkuDetails(tag))
            // Only the purchase's first product id is looked up, so each purchase is treated as a
            // single-product order.
            val productDetailResult = fetchProductDetails(listOf(purchase.products.first()))
            val billingProduct = productDetailResult.productDetailsList?.firstOrNull()?.let { toBillingProduct(it) }
            // A missing one-time offer makes toBillingProduct return null, which fails here even
            // when the query itself returned OK.
            if (productDetailResult.billingResult.responseCode != OK || billingProduct == null) {
                kpiLogger.send(Coin.FinishPurchase.failure(purchase.products.first()))
                _billingStatus.value = Error(productDetailResult.billingResult)
                return@launch
            }

            Timber.tag(tag).d("billing product: $billingProduct")
            kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.billingProduct(tag, billingProduct))

            Timber.tag(tag).d("verifying purchase...")
            kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.verifyingPurchase(tag))
            // Server verification has to pass before consumption. Consuming first would let the
            // product be bought again without the server having recorded this purchase.
            verifyPurchase(billingProduct, purchase).onFailure {
                Timber.tag(tag).d("verify failed.")
                when (it) {
                    is StatusForbiddenException -> {
                        _billingStatus.value = VerifyErrorLogout
                    }

                    is StatusOtherException -> {
                        _billingStatus.value = VerifyErrorOther
                    }
                }
                kpiLogger.send(Coin.FinishPurchase.failure(purchase.products.first()))
                return@launch
            }

            Timber.tag(tag).d("consuming product...")
            kpiLogger.send(BillingDebugLog.OnPurchasesUpdated.consumingProduct(tag))
            // Consuming the token marks the one-time product as usable again in Play, so the same
            // product can be repurchased.
            val consumeResult = consumePurchase(purchase)
            if (consumeResult.responseCode == OK) {
                kpiLogger.send(Coin.FinishPurchase.success(billingProduct.productId))
                Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN").apply {
                    addCallbackParameter("uid", mjUtil.uid)
                    // Revenue is converted from micros to major currency units, for example
                    // 1_200_000_000 micros becomes 1200.0 in the product's currency code.
                    setRevenue(billingProduct.priceAmountMicros / 1_000_000.0, billingProduct.currencyCode)
                })
                _billingStatus.value = ConsumeSuccess
            } else {
                kpiLogger.send(Coin.FinishPurchase.failure(billingProduct.productId))
                _billingStatus.value = Error(consumeResult)
            }
        }
    }

    /**
     * Connects the client and loads details for productIds, ending in SetupSuccess or
     * RefreshSuccess with the found products, or in Error.
     */
    fun startConnectionWith(productIds: List<String>) {
        Timber.tag(logTag).d("startConnectionWith")
        kpiLogger.send(BillingDebugLog.StartConnectionWith.startConnectionWith(tag))

        // Any status other than Init, including a previous Error or a success, makes this call a
        // refresh.
        val isRefresh = _billingStatus.value != Init
        _billingStatus.value = if (isRefresh) {
            RefreshingConnection
        } else {
            StartingConnection
        }

        viewModelScope.launch {
            val billingResult = startConnection()
            if (billingResult.responseCode != OK) {
                Timber.tag(tag).d("responseCode was not OK: ${billingResult.debugMessage}")
                kpiLogger.send(BillingDebugLog.StartConnectionWith.initFailed(tag, billingResult.responseCode))
                _billingStatus.value = Error(billingResult)
                return@launch
            }

            // With no ids to query, the flow succeeds right after connecting and skips the product
            // query entirely.
            if (productIds.isEmpty()) {
                Timber.tag(tag).d("success: products were empty")
                kpiLogger.send(BillingDebugLog.StartConnectionWith.initFinished(tag))
                _billingStatus.value = if (isRefresh) {
                    RefreshSuccess(emptyList())
                } else {
                    SetupSuccess(emptyList())
                }
                return@launch
            }

            Timber.tag(tag).d("fetching product details...")
            kpiLogger.send(BillingDebugLog.StartConnectionWith.fetchingSkuDetails(tag))
            val productDetailResult = fetchProductDetails(productIds)
            if (productDetailResult.billingResult.responseCode == OK) {
                // The result follows the order of productIds, not the order the library returned
                // them in. Ids that are missing, or that lack a one-time offer, are dropped. For
                // example, requesting [a, b, c] when details came back for b and a gives [a, b].
                val billingProducts = productIds.mapNotNull { id ->
                    productDetailResult.productDetailsList?.find { it.productId == id }?.let {
                        toBillingProduct(it)
                    }
                }
                val nextState = if (isRefresh) RefreshSuccess(billingProducts) else SetupSuccess(billingProducts)
                _billingStatus.value = nextState
            } else {
                _billingStatus.value = Error(productDetailResult.billingResult)
            }
        }
    }

    /**
     * Finds an INAPP purchase already in the PURCHASED state and runs the same fetch, verify and
     * consume steps as onPurchasesUpdated. When endConnectionOnFinish is true, every exit from the
     * purchase query onward ends the connection.
     */
    fun checkUnfinishedPurchases(endConnectionOnFinish: Boolean = false) {
        viewModelScope.launch {
            // Connects only when the client is not ready, so calling this after
            // startConnectionWith reuses the existing connection.
            if (billingClient.isReady.not()) {
                val billingResult = startConnection()
                if (billingResult.responseCode != OK) {
                    _billingStatus.value = Error(billingResult)
                    return@launch
                }
            }

            Timber.tag(tag).d("checking for unfinished purchases...(endConnectionOnFinish=$endConnectionOnFinish)")
            kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.checkUnfinishedPurchases(tag))

            val purchasesResult =
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build())
            Timber.tag(tag).d("purchasesResult.purchasesList: ${purchasesResult.purchasesList}")
            kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.purchases(tag, purchasesResult))

            if (purchasesResult.billingResult.responseCode != OK) {
                Timber.tag(tag).d("queryPurchasesAsync failed.")
                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.queryPurchasesFailed(tag, purchasesResult))
                _billingStatus.value = Error(purchasesResult.billingResult)
                if (endConnectionOnFinish) {
                    endConnection()
                }
                return@launch
            }

            // Only the first PURCHASED entry is handled per call; any further ones stay until the
            // next call. Pending entries are skipped.
            if (purchasesResult.purchasesList.any { it.purchaseState == PurchaseState.PURCHASED }) {
                Timber.tag(tag).d("found purchased purchase.")
                val purchase = purchasesResult.purchasesList.first { it.purchaseState == PurchaseState.PURCHASED }
                Timber.tag(tag).d("purchase: $purchase")

                Timber.tag(tag).d("fetching product details...")
                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.fetchingSkuDetails(tag))
                val productDetailResult = fetchProductDetails(listOf(purchase.products.first()))
                val billingProduct = productDetailResult.productDetailsList?.firstOrNull()?.let { toBillingProduct(it) }
                if (productDetailResult.billingResult.responseCode != OK || billingProduct == null) {
                    Timber.tag(tag).d("fetchProductDetails failed.")
                    _billingStatus.value = Error(productDetailResult.billingResult)
                    if (endConnectionOnFinish) {
                        endConnection()
                    }
                    return@launch
                }

                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.billingProduct(tag, billingProduct))
                Timber.tag(tag).d("verifying purchase...")
                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.verifyingPurchase(tag))
                verifyPurchase(billingProduct, purchase).onFailure {
                    Timber.tag(tag).d("verify failed.")
                    when (it) {
                        is StatusForbiddenException -> {
                            _billingStatus.value = VerifyErrorLogout
                        }

                        is StatusOtherException -> {
                            _billingStatus.value = VerifyErrorOther
                        }
                    }
                    if (endConnectionOnFinish) {
                        endConnection()
                    }
                    kpiLogger.send(Coin.FinishPurchase.failure(purchase.products.first()))
                    return@launch
                }

                Timber.tag(tag).d("consuming product...")
                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.consumingProduct(tag))
                val consumeResult = consumePurchase(purchase)
                // Unlike onPurchasesUpdated, this path sends no KPI finish event and no Adjust
                // revenue event after consuming.
                _billingStatus.value = if (consumeResult.responseCode == OK) {
                    ConsumeSuccess
                } else {
                    Error(consumeResult)
                }
                if (endConnectionOnFinish) {
                    endConnection()
                }
                return@launch
            } else {
                Timber.tag(tag).d("no purchased purchases.")
                kpiLogger.send(BillingDebugLog.CheckUnfinishedPurchases.noPurchases(tag))
                if (endConnectionOnFinish) {
                    endConnection()
                }
                return@launch
            }
        }
    }

    /**
     * Looks up the product and opens the Play purchase screen; the purchase result is delivered
     * later to onPurchasesUpdated, not returned here.
     */
    fun purchase(activity: Activity, productId: String) {
        Timber.tag(tag).d("purchasing $productId")
        kpiLogger.send(BillingDebugLog.Purchase.clearingUnverifiedProductId(tag))

        kpiLogger.send(Coin.StartPurchase(productId))

        viewModelScope.launch {
            Timber.tag(tag).d("fetching product details...")
            kpiLogger.send(BillingDebugLog.Purchase.fetchingSkuDetails(tag))
            val skuDetailsResult = fetchProductDetails(listOf(productId))
            val skuDetails = skuDetailsResult.productDetailsList?.firstOrNull()
            // A failed query or an unknown product id sets Error and never opens the billing flow.
            if (skuDetailsResult.billingResult.responseCode == OK && skuDetails != null) {
                Timber.tag(tag).d("launching billing flow...")
                kpiLogger.send(BillingDebugLog.Purchase.launchingBillingFlow(tag))
                launchBillingFlow(activity, skuDetails)
            } else {
                _billingStatus.value = Error(skuDetailsResult.billingResult)
            }
        }
    }

    /**
     * Sends the product and signed purchase data to the server on the IO dispatcher. It returns
     * success only when the HTTP call succeeds and the JSON body has no error key; Repro purchase
     * tracking runs only in that case.
     */
    private suspend fun verifyPurchase(billingProduct: BillingProduct, purchase: Purchase): Result<Unit> = withContext(Dispatchers.IO) {
        Timber.tag(tag).d("verifyPurchase...")
        val response = mPostApi.verifyPurchase(
            billingProduct.productId,
            billingProduct.price,
            billingProduct.currencyCode,
            PurchaseData().apply {
                // Each double quote in the purchase JSON is sent as a backslash-escaped quote; the
                // signature is passed unchanged.
                signedData = purchase.originalJson.replace("\"", "\\\"")
                signature = purchase.signature
            }
        )
        Timber.tag(tag).d("response: ${response.isSuccessful} (${response.httpStatusCode})")

        if (!response.isSuccessful) {
            Timber.tag(tag).d("error=${response.error}")
            Timber.tag(tag).d("json=${response.json}")
            return@withContext Result.failure(IllegalStateException("Unable to verify purchase"))
        }

        Timber.tag(tag).d("json=${response.json}")
        val root = JSONObject(response.json)
        // An HTTP success can still carry an error object, so the body is checked before the
        // purchase counts as verified.
        if (root.has("error")) {
            val errorObject = root.getJSONObject("error")
            return@withContext if (errorObject.getInt("code") == 403) {
                Result.failure(StatusForbiddenException())
            } else {
                Result.failure(StatusOtherException())
            }
        }

        reproLogger.trackPurchase(billingProduct.productId, billingProduct.priceAmountMicros / 1_000_000.0, billingProduct.currencyCode)

        return@withContext Result.success(Unit)
    }

    /**
     * Builds flow parameters for a single product. An offer token is attached only when the
     * one-time offer has a non-empty token.
     */
    private fun launchBillingFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
            setProductDetails(productDetails)
            productDetails.oneTimePurchaseOfferDetails?.offerToken?.let {
                // An empty token is treated the same as no token, so setOfferToken is never called
                // with an empty string.
                val offerToken = if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
                offerToken?.let { setOfferToken(offerToken) }
            }
        }.build()

        val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()

        return billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    private fun endConnection() {
        billingClient.endConnection()
    }

    private suspend fun startConnection(): BillingResult {
        // Suspends until setup finishes and resumes with that result. A later service disconnect
        // is ignored here, relying on the client's automatic reconnection.
        return suspendCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult)
                }

                override fun onBillingServiceDisconnected() = Unit

            })
        }
    }

    /**
     * All ids go into one INAPP query, so a single failing response code fails the whole list.
     */
    private suspend fun fetchProductDetails(productIds: List<String>): ProductDetailsResult {
        val params = QueryProductDetailsParams.newBuilder().apply {
            setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(ProductType.INAPP)
                    .build()
            }.toList())
        }.build()
        return billingClient.queryProductDetails(params)
    }

    private suspend fun consumePurchase(purchase: Purchase): BillingResult {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Uses the library's suspending consume extension and keeps only its BillingResult; the
        // returned token is not needed by the callers.
        val consumePurchaseResult = billingClient.consumePurchase(consumeParams)
        return consumePurchaseResult.billingResult
    }

    /**
     * Returns null for products without one-time offer details, such as subscriptions. Every
     * caller treats that null as a failure or drops the product.
     */
    private fun toBillingProduct(productDetails: ProductDetails): BillingProduct? {
        val offerDetails = productDetails.oneTimePurchaseOfferDetails ?: return null
        return BillingProduct(
            productDetails.productId,
            offerDetails.formattedPrice,
            offerDetails.priceAmountMicros,
            offerDetails.priceCurrencyCode
        )
    }

    /**
     * Used only as Result failure markers from verifyPurchase, never thrown, so callers can map
     * the failure to VerifyErrorLogout or VerifyErrorOther.
     */
    class StatusForbiddenException : Throwable()
    class StatusOtherException : Throwable()
}
