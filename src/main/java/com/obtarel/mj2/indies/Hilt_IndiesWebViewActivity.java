/*
 * Base for IndiesWebViewActivity that hooks it into Hilt through IndiesBaseActivity. Construction
 * registers a listener that calls inject once a context exists; inject reads the activity
 * component from a lazily built ActivityComponentManager and passes the activity to
 * IndiesWebViewActivity_GeneratedInjector. onCreate and onDestroy link and clear the saved-state
 * holder after their superclass calls, and getDefaultViewModelProviderFactory wraps the superclass
 * factory with Hilt's activity factory.
 */
package com.obtarel.mj2.indies;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IndiesWebViewActivity extends IndiesBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_IndiesWebViewActivity() {
    _initHiltInternal();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read outside the lock keeps later calls lock-free; the repeated check inside it
    // lets only one caller create the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void initSavedStateHandleHolders() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Only reached when the application is a component manager; otherwise the holder stays null
      // and onDestroy skips clearing it.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's factory as the delegate it wraps.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final void inject() {
    // Guards against double injection; the flag is set before the injector call.
    if (!injected) {
      injected = true;
      ((IndiesWebViewActivity_GeneratedInjector) generatedComponent())
          .injectIndiesWebViewActivity(UnsafeCasts.<IndiesWebViewActivity>unsafeCast(this));
    }
  }
}
