/*
 * Callable run on an I/O thread by verifyPurchase. It posts a "starting" info event and sends the
 * receipt and signature to the server for verification. It returns the response body, or null when
 * the call fails, after reporting the failure.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.model.PurchaseInfo;
import com.obtarel.mj.util.AppInfo;

import java.util.HashMap;
import java.util.concurrent.Callable;

final class AccountActivity$3 implements Callable {

	final AccountActivity activity;
	final HashMap map;
	final String originalJson;
	final String signature;
	final String productId;
	final String price;
	final String currencyCode;
	AccountActivity$3(AccountActivity activity, HashMap map, String originalJson, String signature, String productId, String price, String currencyCode) {
		this.activity = activity;
		this.map = map;
		this.originalJson = originalJson;
		this.signature = signature;
		this.productId = productId;
		this.price = price;
		this.currencyCode = currencyCode;
	}

	@Override
	public final Object call() throws Exception {
		return verifyPurchaseRequest();
	}

	private String verifyPurchaseRequest() throws Exception {
		PurchaseInfo info;
		String str;
		map.put("state", "starting");
		EventBus.SELF.post(new InfoEvent(map));
		info = new PurchaseInfo();
		// Double quotes are escaped before sending, so {"a":1} becomes {\"a\":1}.
		info.setOriginalJson(originalJson.replace("\"", "\\\""));
		info.setSignature(signature);
		ApiResponse apiResponse = ApiClient.getInstance().verifyPurchase(productId, price, currencyCode, info);
		if (apiResponse.isSuccess()) {
		  str = apiResponse.getBody();
		} else {
		  try {
		    com.b.a.a.a_2 tracker = com.b.a.a.a_2.c();
		    com.b.a.a.l event = new com.b.a.a.l("verifyPurchase Failed").a("message", apiResponse.getError()).a("productId", productId).a("price", price).a("currency", currencyCode);
		    AppInfo.load();
		    tracker.a(event.a("uid", AppInfo.getUserId()));
		  } catch (Exception exception) {
		  }
		  str = null;
		}
	    return str;
	}
}
