/*
 * Requests injection of an AdsSettingsActivity once a Context is available. The constructor
 * registers a listener, and inject runs the injector only on its first call.
 */
package com.obtarel.mj;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdsSettingsActivity extends SettingsActivity {
  private boolean injected = false;

  public Hilt_AdsSettingsActivity() {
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

  /**
   * Overrides an inherited inject and casts itself to GeneratedComponentManagerHolder, which this
   * class does not declare, so the cast succeeds only if a superclass implements it.
   */
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((AdsSettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectAdsSettingsActivity(UnsafeCasts.<AdsSettingsActivity>unsafeCast(this));
    }
  }
}
