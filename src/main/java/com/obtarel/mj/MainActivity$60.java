/*
 * Consumes the String body of a purchase verification response. A body without an "error" key
 * finishes the purchase. A body with one reports a failed purchase state. Every state change is
 * written into the shared stateInfo map and then posted as an InfoEvent carrying that same map, so
 * listeners see the latest "state" value.
 */
package com.obtarel.mj;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.event.type.PurchaseStateEvent;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.AppInfo;

import rx.Subscriber;

final class MainActivity$60 extends Subscriber {

    final String productId;
    final String price;
    final String currency;
    final HashMap stateInfo;
    final MainActivity activity;

    MainActivity$60(MainActivity mainactivity, String productId, String price, String currency, HashMap stateInfo) {
        super();
        activity = mainactivity;
        this.productId = productId;
        this.price = price;
        this.currency = currency;
        this.stateInfo = stateInfo;
    }

    @Override
    public final void onNext(Object value) {
        String body = (String) value;
        try {
            JSONObject jsonobject = new JSONObject(body);
            if (!jsonobject.has("error")) {
                stateInfo.put("state", "finishing");
                EventBus.SELF.post(new InfoEvent(stateInfo));
                // finishPurchase runs only after the "finishing" state has been posted.
                activity.finishPurchase(productId);
                return;
            }
            JSONObject jsonobject1 = jsonobject.getJSONObject("error");
            int i = jsonobject1.getInt("code");
            // For example, {"error":{"code":403}} sets the state to "finishing w/ err (403)". It
            // then posts PurchaseStateEvent(productId, 1) and calls handleForbidden. Any other
            // code only posts the two events.
            stateInfo.put("state", (new StringBuilder("finishing w/ err (")).append(i).append(")").toString());
            EventBus.SELF.post(new InfoEvent(stateInfo));
            EventBus.SELF.post(new PurchaseStateEvent(productId, 1));
            switch (i) {
                case 403:
                    activity.handleForbidden();
                    break;
                default:
                    break;
            }
            return;
        } catch (JSONException jsonexception) {
            // Malformed JSON is sent through this class's own failure path, wrapped with code 47.
            onError(new AppException(47, jsonexception));
            return;
        }
    }

    @Override
    public final void onCompleted() {
        // The loading dialog is hidden here, after onNext, rather than on the success branch
        // itself.
        activity.hideLoadingDialog();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Any exception thrown while building or passing this record is caught and dropped, so the
        // toast and state posts below still run.
        try {
            com.b.a.a.a_2 tracker = com.b.a.a.a_2.c();
            com.b.a.a.l event = (new com.b.a.a.l("verifyPurchase Failed")).a("message", String.valueOf(throwable)).a("productId", productId).a("price", price).a("currency", currency);
            AppInfo.load();
            tracker.a(event.a("uid", AppInfo.getUid()));
        }
        catch (Exception exception) {
        }
        activity.showToast(R.string.coin_purchase_failed, new Object[0]);
        (new StringBuilder()).append(throwable);
        // The state text carries the throwable's message, for example "finishing w/ err: timeout".
        stateInfo.put("state", (new StringBuilder("finishing w/ err: ")).append(throwable.getMessage()).toString());
        EventBus.SELF.post(new InfoEvent(stateInfo));
        EventBus.SELF.post(new PurchaseStateEvent(productId, 1));
    }
}
