/*
 * Consumes the String body of a purchase verification response. It differs from MainActivity$60 in
 * where the loading dialog is hidden. Here it is hidden directly on the success branch, and
 * onCompleted does nothing. State changes are written into the shared stateInfo map and posted as
 * InfoEvents carrying that same map.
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

final class MainActivity$62 extends Subscriber {

    final String productId;
    final String price;
    final String currency;
    final HashMap stateInfo;
    final MainActivity activity;

    MainActivity$62(MainActivity mainactivity, String productId, String price, String currency, HashMap stateInfo) {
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
                // The loading dialog is hidden before finishPurchase runs, so it is gone first. On
                // the error branches this code never hides it.
                activity.hideLoadingDialog();
                activity.finishPurchase(productId);
                return;
            }
            JSONObject jsonobject1 = jsonobject.getJSONObject("error");
            int i = jsonobject1.getInt("code");
            // For example, {"error":{"code":403}} sets the state to "finishing w/ err (403)",
            // posts PurchaseStateEvent(productId, 1), and then calls handleForbidden. Any other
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
            // Malformed JSON takes this class's own failure path, wrapped with code 49.
            onError(new AppException(49, jsonexception));
            return;
        }
    }

    @Override
    public final void onCompleted() {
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
        // A PurchaseStateEvent with value 1 then follows for the product.
        stateInfo.put("state", (new StringBuilder("finishing w/ err: ")).append(throwable.getMessage()).toString());
        EventBus.SELF.post(new InfoEvent(stateInfo));
        EventBus.SELF.post(new PurchaseStateEvent(productId, 1));
    }
}
