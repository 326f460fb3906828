/*
 * Registers HomeViewModel with Hilt in two steps. KeyModule adds the class to the key set in the
 * activity-retained component, and BindsModule maps the class key to the instance in the
 * view-model component. Hilt's default factory in Hilt_HomeActivity relies on these entries.
 */
package com.obtarel.mj2.home;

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
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  /**
   * Private so this type only groups the two modules and is never instantiated.
   */
  private HomeViewModel_HiltModules() {
  }

  /**
   * Registers {@link HomeViewModel} in the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true. Only the presence of the HomeViewModel key matters to the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Binds {@link HomeViewModel} into the Hilt view model map.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds without a body: Dagger maps the HomeViewModel class key to the instance built by
     * HomeViewModel_Factory's constructor dependencies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel viewModel);
  }
}
