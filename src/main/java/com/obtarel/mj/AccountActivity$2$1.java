/*
 * Callback for the token request made on /purchase_coin. A non-null token starts the purchase of
 * the stored product, and error 403 shows a login-required toast.
 */
package com.obtarel.mj;

final class AccountActivity$2$1 implements TokenCallback {
  final AccountActivity$2 outer;

  final String productId;
  AccountActivity$2$1(AccountActivity$2 outer, String productId) {
    this.outer = outer;
    this.productId = productId;
  }

  @Override
  public final void onTokenReceived(String token) {
    if (token != null)
      this.outer.activity.startPurchase(this.productId);
  }

  @Override
  public final void onTokenError(int err) {
    // Only 403 is handled; any other error code is dropped without notice.
    switch (err) {
    case 403:
      this.outer.activity.showShortToastMessage(R.string.need_to_log_in);
      break;
    }
  }
}
