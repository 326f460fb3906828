/*
 * Registers FeaturedViewModel with Hilt through two modules keyed by the same class. KeyModule, in
 * the activity-retained component, adds a true entry to the KeySet map, which marks the class as a
 * Hilt view model. BindsModule, in the view model component, binds the concrete FeaturedViewModel
 * into the ViewModel map under that key.
 */
package com.obtarel.mj2.home.featured;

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
    topLevelClass = FeaturedViewModel.class
)
public final class FeaturedViewModel_HiltModules {
  private FeaturedViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeaturedViewModel.class)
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

    /**
     * The method has no body because it only declares that a request for ViewModel under this key
     * is met by FeaturedViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FeaturedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeaturedViewModel vm);
  }
}
