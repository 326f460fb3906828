/*
 * Runs the purchase verification request when subscribed. It reports progress through the shared
 * stateInfo map and an InfoEvent, then emits either the response body followed by completion, or a
 * single error.
 */
package com.obtarel.mj;

import java.util.HashMap;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.model.PurchaseInfo;
import com.obtarel.mj.util.AppException;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$61 implements Observable.OnSubscribe {

    final HashMap stateInfo;
    final String purchaseData;
    final String signature;
    final String productId;
    final String price;
    final String currency;
    final MainActivity activity;

    MainActivity$61(MainActivity mainactivity, HashMap stateInfo, String purchaseData, String signature, String productId, String price, String currency) {
        super();
        activity = mainactivity;
        this.stateInfo = stateInfo;
        this.purchaseData = purchaseData;
        this.signature = signature;
        this.productId = productId;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber) value;
        // "starting" is posted before the request, so listeners see progress even if verification
        // fails.
        stateInfo.put("state", "starting");
        EventBus.SELF.post(new InfoEvent(stateInfo));
        PurchaseInfo purchaseinfo = new PurchaseInfo();
        // Double quotes are escaped before sending. For example, {"a":1} becomes {\"a\":1}.
        purchaseinfo.setPurchaseData(purchaseData.replace("\"", "\\\""));
        purchaseinfo.setSignature(signature);
        // verifyPurchase returns its ApiResponse directly, so it blocks whichever thread
        // subscribes.
        ApiResponse apiresponse = ApiClient.getInstance().verifyPurchase(productId, price, currency, purchaseinfo);
        if (apiresponse.isSuccess()) {
            subscriber.onNext(apiresponse.getBody());
            subscriber.onCompleted();
            return;
        } else {
            // Failures are wrapped with code 13 around the response's error. Exactly one terminal
            // signal is sent on each path.
            subscriber.onError(new AppException(13, apiresponse.getError()));
            return;
        }
    }
}
