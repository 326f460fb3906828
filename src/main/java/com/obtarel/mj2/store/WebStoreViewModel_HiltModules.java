/*
 * Registers WebStoreViewModel with Hilt's ViewModel lookup through two modules keyed by the same
 * class. KeyModule, in the activity-retained component, adds the class to the key set of
 * Hilt-injectable view models. BindsModule, in the ViewModel component, maps that key to the
 * WebStoreViewModel binding so Hilt's factory can build it.
 */
package com.obtarel.mj2.store;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = WebStoreViewModel.class
)
public final class WebStoreViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the nested modules.
   */
  private WebStoreViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WebStoreViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        WebStoreViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(WebStoreViewModel webStoreViewModel);
  }
}
