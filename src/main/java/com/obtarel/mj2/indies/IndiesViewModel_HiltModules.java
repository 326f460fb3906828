/*
 * Registers IndiesViewModel with Hilt's ViewModel lookup in two halves. BindsModule, installed in
 * the ViewModelComponent, places the view model into the class-keyed map of ViewModels. KeyModule,
 * installed in the ActivityRetainedComponent, adds the same class key to the key set that Hilt
 * checks before it creates a view model through this map.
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
    topLevelClass = IndiesViewModel.class
)
public final class IndiesViewModel_HiltModules {
  private IndiesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndiesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndiesViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndiesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's key registers the class; the constant true just fills the map value.
      return true;
    }
  }
}
