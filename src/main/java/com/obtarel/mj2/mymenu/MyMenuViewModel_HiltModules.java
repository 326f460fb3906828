/*
 * Registers MyMenuViewModel with Hilt's view-model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to a map of ViewModel bindings keyed by its
 * class. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set
 * that Hilt reads.
 */
package com.obtarel.mj2.mymenu;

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
    topLevelClass = MyMenuViewModel.class
)
public final class MyMenuViewModel_HiltModules {
  private MyMenuViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyMenuViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true for the entry keyed by MyMenuViewModel; Hilt reads the keys of this map to
     * learn which classes have view-model bindings.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
