/*
 * Supplies dependency injection for ComicsViewerActivity. A listener registered in the constructor
 * calls inject when a Context appears, and inject feeds the activity to the component of a lazily
 * built ActivityComponentManager. Following super.onCreate, the manager's saved-state holder is
 * kept and given the default creation extras if invalid, then cleared in onDestroy. The default
 * ViewModel factory goes through DefaultViewModelFactories.getActivityFactory.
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

public abstract class Hilt_ComicsViewerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned once by componentManager; volatile is needed so the first null check, made without
   * the lock, sees the published manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_ComicsViewerActivity() {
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
    // Without a GeneratedComponentManager Application, no holder is taken and the field remains
    // null, which onDestroy allows for.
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
        // Checked again under the lock so only one manager is built when threads race on first
        // use.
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
    // injected flips before injection, so repeat calls return immediately, even if the first
    // injection threw.
    if (!injected) {
      injected = true;
      ((ComicsViewerActivity_GeneratedInjector) generatedComponent()).injectComicsViewerActivity(UnsafeCasts.<ComicsViewerActivity>unsafeCast(this));
    }
  }
}
