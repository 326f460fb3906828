package com.obtarel.mj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The cast in inject() relies on WebViewActivity's chain implementing
 * GeneratedComponentManagerHolder.
 */
public abstract class Hilt_MessageWebViewActivity extends WebViewActivity {
  private boolean injected = false;

  public Hilt_MessageWebViewActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    // The flag makes injection happen once, even if the callback repeats.
    if (!injected) {
      injected = true;
      ((MessageWebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectMessageWebViewActivity(UnsafeCasts.<MessageWebViewActivity>unsafeCast(this));
    }
  }
}
