/*
 * Registers IndiesWebViewViewModel with Hilt's ViewModel lookup. BindsModule, installed in the
 * ViewModelComponent, binds the view model into the map of ViewModels keyed by class. KeyModule,
 * installed in the ActivityRetainedComponent, adds the matching class key to the key set that Hilt
 * checks before it looks in that map. Both entries must use the same key class for the view model
 * to be found.
 */
package com.obtarel.mj2.indies;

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
    topLevelClass = IndiesWebViewViewModel.class
)
public final class IndiesWebViewViewModel_HiltModules {
  private IndiesWebViewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndiesWebViewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndiesWebViewViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndiesWebViewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no meaning; the key alone marks the class as registered.
      return true;
    }
  }
}
