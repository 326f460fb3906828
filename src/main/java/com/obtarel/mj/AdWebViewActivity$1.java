/*
 * WebViewClient for the ad page. When a page finishes loading it hides the activity_circle
 * progress view, unless the activity is already dead.
 */
package com.obtarel.mj;

import android.webkit.WebView;

import com.obtarel.mj.widget.MyWebViewClient;

final class AdWebViewActivity$1 extends MyWebViewClient {
  final AdWebViewActivity activity;
  
  AdWebViewActivity$1(AdWebViewActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    if (!this.activity.isActivityDead()) {
      this.activity.findViewById(R.id.activity_circle).setVisibility(8);
      return;
    } 
  }
}
