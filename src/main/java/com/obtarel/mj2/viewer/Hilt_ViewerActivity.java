/*
 * Base activity that wires Hilt into ViewerActivity. The constructor registers a listener so that
 * members are injected once a context is available. The component manager is created lazily under
 * a lock, onCreate fetches the saved-state holder, and onDestroy clears it. Injection goes through
 * the activity component cast to ViewerActivity_GeneratedInjector, and the default view-model
 * factory is wrapped so that Hilt can create view models for this activity.
 */
package com.obtarel.mj2.viewer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewerActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  // Generated Component holder class.
  private volatile ActivityComponentManager componentManager;

  // Lock used to ensure correct double-checked locking.
  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless the application implements GeneratedComponentManager; onDestroy relies on
   * that null check.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  // Injects the activity as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, using this activity's default
      // view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public Hilt_ViewerActivity() {
    super();
    // The listener fires inside ComponentActivity.onCreate, so members are injected before
    // super.onCreate returns in onCreate below and before initSavedStateHandleHolders runs.
    _initHiltInternal();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the volatile field is set; the second check inside the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Gets an instance of the generated component implementation.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects the activity's members once; later calls do nothing.
   */
  public final void inject() {
    // The flag makes repeat calls do nothing, whether they come from the listener or another
    // caller; the cast throws ClassCastException if the component does not implement
    // ViewerActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((ViewerActivity_GeneratedInjector) generatedComponent()).injectViewerActivity(UnsafeCasts.<ViewerActivity>unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models bound in Hilt's view-model map, such as
    // ViewerViewModel, are built through Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
