/*
 * Brings dependency injection to TwitterActivity. A listener added in the constructor calls inject
 * when a Context becomes available, and inject hands the activity to the component of an
 * ActivityComponentManager built on first use. After super.onCreate, that manager's saved-state
 * holder is stored and given the default creation extras when invalid; onDestroy clears it. The
 * default ViewModel factory is wrapped by DefaultViewModelFactories.getActivityFactory.
 */
package com.obtarel.mj;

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

abstract class Hilt_TwitterActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Built once, lazily, in componentManager; volatile makes the locked write visible to the first
   * unlocked null check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_TwitterActivity() {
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

  private void initSavedStateHandleHolders() {
    // If the Application does not implement GeneratedComponentManager, the holder is never fetched
    // and stays null for onDestroy.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The repeated check under the lock keeps concurrent first calls from each creating a
        // manager.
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public final void inject() {
    // injected is set before the injector runs, so later calls do nothing, even when the first one
    // threw.
    if (!injected) {
      injected = true;
      ((TwitterActivity_GeneratedInjector) generatedComponent()).injectTwitterActivity(UnsafeCasts.<TwitterActivity>unsafeCast(this));
    }
  }
}
