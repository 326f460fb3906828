/*
 * Makes FeaturedDetailsViewModel known to Hilt through two modules that use the same class key.
 * KeyModule, in the activity-retained component, puts a true entry into the KeySet map.
 * BindsModule, in the view model component, maps that key to the concrete view model as a
 * ViewModel.
 */
package com.obtarel.mj2.home.featureddetails;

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
    topLevelClass = FeaturedDetailsViewModel.class
)
public final class FeaturedDetailsViewModel_HiltModules {
  private FeaturedDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FeaturedDetailsViewModel.class)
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
     * binds has no body; it declares that asking the ViewModel map for this key yields
     * FeaturedDetailsViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FeaturedDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FeaturedDetailsViewModel vm);
  }
}
