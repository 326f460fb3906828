/*
 * Subscriber that receives the verification result on the main thread. A body without an "error"
 * key clears the stored pending purchase and then consumes it. An error body or a thrown failure
 * posts an info event and a PurchaseStateEvent with state 1 for the product; thrown failures also
 * show a purchase-failed toast.
 */
package com.obtarel.mj;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.InfoEvent;
import com.obtarel.mj.event.type.PurchaseStateEvent;
import com.obtarel.mj.util.AppException;
import com.obtarel.mj.util.AppInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** レシートの検証 */
final class AccountActivity$4 extends rx.Subscriber {
  final AccountActivity activity;
  final String productId;
  final String price;
  final String currencyCode;
  final HashMap map;
  AccountActivity$4(AccountActivity activity, String productId, String price, String currencyCode, HashMap map) {
    this.activity = activity;
    this.productId = productId;
    this.price = price;
    this.currencyCode = currencyCode;
    this.map = map;
  }

  // 完了通知では何もしない
  @Override
  public final void onCompleted() {}

  // 検証処理のエラー
  @Override
  public final void onError(Throwable throwable) {
    try {
      com.b.a.a.a_2 tracker = com.b.a.a.a_2.c();
      com.b.a.a.l event = new com.b.a.a.l("verifyPurchase Failed").a("message", String.valueOf(throwable)).a("productId", this.productId).a("price", this.price).a("currency", this.currencyCode);
      AppInfo.load();
      tracker.a(event.a("uid", AppInfo.getUserId()));
    } catch (Exception exception) {}

    this.activity.showShortToastMessage(R.string.coin_purchase_failed);
    this.map.put("state", "finishing w/ err: " + throwable.getMessage());
    EventBus.SELF.post(new InfoEvent(this.map));
    EventBus.SELF.post(new PurchaseStateEvent(this.productId, 1));
  }
  
  // 検証結果の受信
  @Override
  public final void onNext(Object response) {
    try {
      JSONObject json = new JSONObject((String) response);
      if (!json.has("error")) {
        this.map.put("state", "finishing");
        EventBus.SELF.post(new InfoEvent(this.map));
        // Pending data is cleared before consuming, so a later resumePendingPurchase does not
        // verify the same receipt again.
        AccountActivity.clearPendingPurchase(this.activity);
        this.activity.consumePurchase(this.productId);
      } else {
        json = json.getJSONObject("error");
        int i = json.getInt("code");
        switch (i) {
        case 403:
          // Code 403 also invalidates the session. Every error code then posts the same failure
          // events, for example state "finishing w/ err (500)".
          this.activity.invalidateMjSession();
          break;
        } 
        this.map.put("state", "finishing w/ err (" + i + ")");
        EventBus.SELF.post(new InfoEvent(this.map));
        EventBus.SELF.post(new PurchaseStateEvent(this.productId, 1));
      } 
    } catch (JSONException e) {
      // An unparseable body takes the same path as a thrown error, toast included.
      onError(new AppException(40, e));
    } 
  }
}
