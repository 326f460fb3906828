/*
 * Registers MyListViewModel for Hilt's view model lookup in two parts. BindsModule, installed in
 * the view model component, puts the view model into a map keyed by its class. KeyModule,
 * installed in the activity-retained component, adds that same class key to the key set of Hilt
 * view models. Both must be present for the class to be found.
 */
package com.obtarel.mj2.mylist;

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
    topLevelClass = MyListViewModel.class
)
public final class MyListViewModel_HiltModules {
  private MyListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected MyListViewModel as a plain ViewModel under its class key, so a lookup by
     * that class returns an instance built by MyListViewModel_Factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MyListViewModel.class)
    public abstract ViewModel binds(MyListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class into the key-set map; only the key's presence is used.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MyListViewModel.class)
    public static boolean provide() {
      // The value is always true and carries no information beyond the key being present.
      return true;
    }
  }
}
