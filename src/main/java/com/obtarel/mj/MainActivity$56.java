/*
 * Observable source that sends a purchase for server verification. First it fills the PurchaseInfo
 * and adds the product fields to the params map. Then it posts an InfoEvent with state "starting",
 * and only then makes the network call. It emits the response body, or fails with AppException
 * code 12.
 */
package com.obtarel.mj;

import com.obtarel.mj.api.ApiClient;
import com.obtarel.mj.api.ApiResponse;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.model.PurchaseInfo;
import com.obtarel.mj.util.AppException;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

final class MainActivity$56 implements Observable.OnSubscribe {
    final MainActivity activity;
    final PurchaseInfo purchaseInfo;
    final String purchaseData;
    final String signature;
    final HashMap params;
    final String productId;
    final String price;
    final String currency;

    MainActivity$56(MainActivity activity, PurchaseInfo purchaseInfo, String purchaseData, String signature, HashMap params, String productId, String price, String currency) {
        this.activity = activity;
        this.purchaseInfo = purchaseInfo;
        this.purchaseData = purchaseData;
        this.signature = signature;
        this.params = params;
        this.productId = productId;
        this.price = price;
        this.currency = currency;
    }

    @Override
    public final void call(Object value) {
        Subscriber subscriber = (Subscriber)value;
        // Escapes every double quote in the purchase data, so {"a":1} becomes {\"a\":1}.
        this.purchaseInfo.setPurchaseData(this.purchaseData.replace("\"", "\\\""));
        this.purchaseInfo.setSignature(this.signature);
        // These puts change the caller's own HashMap, because the constructor stored the reference
        // itself.
        this.params.put("productId", this.productId);
        this.params.put("price", this.price);
        this.params.put("currency", this.currency);
        this.params.put("state", "starting");
        // The event is posted before verifyPurchase runs, so listeners see "starting" whatever the
        // outcome.
        EventBus.SELF.post(new InfoEvent(this.params));
        ApiResponse response = ApiClient.getInstance().verifyPurchase(this.productId, this.price, this.currency, this.purchaseInfo);
        if(response.isSuccess()) {
            subscriber.onNext(response.getBody());
            subscriber.onCompleted();
        } else {
            subscriber.onError(new AppException(12, response.getError()));
        }
    }
}
