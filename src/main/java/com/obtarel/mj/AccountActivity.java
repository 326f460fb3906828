/*
 * Activity that hosts the account web page and connects it to in-app billing. Purchase state lives
 * in preferences: pending_pid plus the price_, currency_code_, original_json_ and signature_ keys
 * for that product. These are written when a purchase succeeds, read back by resumePendingPurchase
 * to retry verification, and removed by clearPendingPurchase once the server accepts the receipt.
 * Consumption follows, and unconsumed_pid is checked first. Verification runs as an Rx chain on an
 * I/O thread and reports back on the main thread.
 */
package com.obtarel.mj;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obtarel.mj.billing.IabResult;
import com.obtarel.mj.billing.Inventory;
import com.obtarel.mj.billing.Purchase;
import com.obtarel.mj.billing.SkuDetails;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.event.type.PurchaseStateEvent;
import com.obtarel.mj.widget.MyWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 購入用WebViewのActivity */
public class AccountActivity extends BillingActivity {

	/**
	 * Set in onCreate and nulled in onDestroy, so callers check it for null.
	 */
	MyWebView webView;
	private Subscription verifySubscription;
	private BroadcastReceiver purchaseReceiver;
	/**
	 * Passed with purchaseReceiver to LocalBroadcastManager in onCreate and unregistered in
	 * onDestroy.
	 */
	private final IntentFilter purchaseFilter = new AccountActivity$1(this);
	/**
	 * Product ids requested by the page, mapped to their details once inventory loads. It stays
	 * null until /request_coin_prices supplies ids.
	 */
	HashMap<String, SkuDetails> productPrices;

	/** 検証が済んだ保留中の購入情報を削除する */
	static void clearPendingPurchase(AccountActivity activity) {
		final SharedPreferences.Editor editor = activity.mPrefs.edit();
		final String pid = activity.mPrefs.getString("pending_pid", null);
		// Without a pending id nothing is removed, even if per-product keys remain.
		if (pid != null) {
			editor.remove("pending_pid");
			editor.remove("price_" + pid);
			editor.remove("currency_code_" + pid);
			editor.remove("original_json_" + pid);
			editor.remove("signature_" + pid);
			editor.apply();
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account);

		// Closes at once unless the auser_on preference is non-zero, and also when offline.
		if (mPrefs.getInt("auser_on", 0) == 0) {
			finish(); return;
		}

		if (!mNetworkUtil.isConnected()) {
			showShortToastMessage(R.string.no_network_connection); finish(); return;
		}

		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar ab = getSupportActionBar();
		if (ab != null) ab.setDisplayHomeAsUpEnabled(true);

		setTitle(getIntent().getStringExtra("title"));

		// OAuthログインの結果を受け取る
		purchaseReceiver = new AccountActivity$5(this);
		// Registered before the page loads, so OAuth results from logins that the page starts
		// always have a receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(purchaseReceiver, purchaseFilter);

		webView = (MyWebView) findViewById(R.id.webView);
		webView.setWebViewClient(new AccountActivity$2(this));

		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
		else {
			final int responseCode;
			// A missing result intent counts as -1 and a missing RESPONSE_CODE as 1. Any value
			// other than 0, such as a user cancel, drops pending_pid and posts a
			// PurchaseStateEvent with state 2 and an empty product id.
			if (data == null) {
				responseCode = -1;
			} else {
				responseCode = data.getIntExtra("RESPONSE_CODE", 1);
			}
			if (responseCode != 0) {
				mPrefs.edit().remove("pending_pid").apply();
				// ユーザーのキャンセル、またはGoogle側のエラー
				final HashMap<String, Object> map = new HashMap<>();
				map.put("class", this.getClass().getName());
				map.put("method", "onActivityResult(int, int, Intent)");
				map.put("requestCode", String.valueOf(requestCode));
				map.put("resultCode", String.valueOf(resultCode));
				map.put("responseCode", responseCode);
				map.put("state", "finishing w/ user cancel or Google error (see responseCode)");
				EventBus.SELF.post(new InfoEvent(map));
				EventBus.SELF.post(new PurchaseStateEvent("", 2));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isActivityDead() && webView != null) {
			webView.resume();
			webView.evaluateDidResume();
		}
	}

	@Override
	protected void onPause() {
		if (webView != null) webView.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseReceiver);
		purchaseReceiver = null;
		if (verifySubscription != null && verifySubscription.isUnsubscribed())
			verifySubscription.unsubscribe();

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home)
			onBackPressed();
		// After going back, the item still goes to super, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first steps through the page history and leaves the activity only from its first
		// page.
		if (webView != null && webView.canGoBack()) goBack();
		else super.onBackPressed();
	}

	final void goBack() {
		if (webView != null && webView.canGoBack()) webView.goBack();
	}

	@Override final void onInventoryRestored(IabResult result) {
		// Queries inventory only after the page has asked for prices. A query exception is
		// reported as onInventoryFailed(0).
		if (result.isSuccess() && productPrices != null && productPrices.size() != 0) {
			final List<String> pids = new ArrayList<>(productPrices.keySet());
			try {queryInventory(pids);} catch (Exception e) {onInventoryFailed(0);}
		}
	}

	@Override final void onPurchaseFinished(IabResult result, Purchase info) {
		if (result.isSuccess()) {
			final SharedPreferences.Editor editor = mPrefs.edit();
			final String pid = info.getSku();
			// Requires productPrices to hold details for the bought sku, filled by an earlier
			// price query. Receipt data is saved before verifying so that resumePendingPurchase
			// can retry an interrupted verification.
			SkuDetails d = productPrices.get(pid);
			editor.putString("pending_pid", pid);
			editor.putString("price_" + pid, d.getPrice());
			editor.putString("currency_code_" + pid, d.getCurrencyCode());
			editor.putString("original_json_" + pid, info.getOriginalJson());
			editor.putString("signature_" + pid, info.getSignature());
			editor.apply();

			d = productPrices.get(info.getSku());
			verifyPurchase(info.getSku(), d.getPrice(), d.getCurrencyCode(), info.getOriginalJson(), info.getSignature());
		}
	}

	@Override final void onInventoryLoaded(IabResult result, Inventory inventory, int lastResponseCode) {
		if (isActivityDead() || !result.isSuccess()) return;

		// 999 marks the recheck from /purchase_coin. If the purchase is no longer in the
		// inventory, pending_pid is dropped and nothing is verified.
		if (lastResponseCode == 999) { // re-query of a pending purchase from /purchase_coin
			final String pid = mPrefs.getString("pending_pid", null);
			final Purchase info = inventory.getPurchase(pid);
			if (info == null) {
				mPrefs.edit().remove("pending_pid").apply();
				return;
			}
			final SkuDetails d = inventory.getSkuDetails(pid);

			// Without sku details the purchase stays pending and is not verified here.
			if (d != null) {
				final SharedPreferences.Editor editor = mPrefs.edit();
				final String sku = info.getSku();
				editor.putString("pending_pid", sku);
				editor.putString("price_" + sku, d.getPrice());
				editor.putString("currency_code_" + sku, d.getCurrencyCode());
				editor.putString("original_json_" + sku, info.getOriginalJson());
				editor.putString("signature_" + sku, info.getSignature());
				editor.apply();

				verifyPurchase(info.getSku(), d.getPrice(), d.getCurrencyCode(), info.getOriginalJson(), info.getSignature());
			}
		} else { // send the product prices to the web page which requested them.
			//noinspection ConstantConditions
			for (final Map.Entry<String, SkuDetails> e: productPrices.entrySet()) {
				final String pid = e.getKey();
				final SkuDetails d = inventory.getSkuDetails(pid);
				productPrices.put(pid, d);
				if (d != null) {
					final String price = d.getPrice();
					final String currencyCode = d.getCurrencyCode();
					webView.loadUrl(getString(R.string.js_auser_update_coin_price_success, pid, price, currencyCode));
				}
			}
			resumePendingPurchase();
		}
	}

	@Override final void onPurchaseConsumed(Purchase info, IabResult result) {
		if (webView == null || result == null) return;
		final boolean isSuccess = result.isSuccess();
		// The page is told the outcome either way. unconsumed_pid is cleared only on success, so
		// resumePendingPurchase retries a failed consume.
		webView.loadUrl(getString(R.string.js_auser_set_coin_purchased, isSuccess));
		if (isSuccess) mPrefs.edit().remove("unconsumed_pid").apply();
	}

	final void resumePendingPurchase() {
		// An unconsumed purchase takes priority over an unverified one. An IllegalStateException
		// from consumePurchase is ignored, and the purchase stays recorded.
		if (mPrefs.getString("unconsumed_pid", null) != null) {
			try {consumePurchase(mPrefs.getString("unconsumed_pid", null));} catch (IllegalStateException ignore) {}
		} else if (mPrefs.getString("pending_pid", null) != null) {
			final String pid = mPrefs.getString("pending_pid", null);
			verifyPurchase(pid, mPrefs.getString("price_"+pid, null),
							mPrefs.getString("currency_code_"+pid, null),
							mPrefs.getString("original_json_"+pid, null),
							mPrefs.getString("signature_"+pid, null));
		}
	}

	private void verifyPurchase(final String productId, final String price, final String currencyCode,
								final String originalJson, final String signature) {
		// AccountActivity$3 and $4 add state entries to this info map and post it as an InfoEvent.
		final HashMap<String, Object> map = new HashMap<>();
		map.put("class", this.getClass().getName());
		map.put("method", "verifyPurchase(String, String, String, String, String)");
		map.put("productId", productId);
		map.put("price", price);
		map.put("currency", currencyCode);

		// The call runs on the I/O scheduler and its result arrives on the main thread; the
		// subscription is kept for onDestroy.
		verifySubscription =
			Observable.fromCallable(new AccountActivity$3(this, map, originalJson, signature, productId, price, currencyCode))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AccountActivity$4(this, productId, price, currencyCode, map));
	}
}
