/*
 * Registers UpdatedViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in the view model component, binds the view model into a map keyed lazily by its
 * class; KeyModule, installed in the activity-retained component, adds the same class key to a key
 * set with the value true.
 */
package com.obtarel.mj2.home.updated;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UpdatedViewModel.class
)
public final class UpdatedViewModel_HiltModules {
  /**
   * Private so this holder is never instantiated; it only groups the two modules.
   */
  private UpdatedViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdatedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdatedViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdatedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
