/*
 * Registers SanityCheckViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the view model into the class-keyed ViewModel map.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set, so
 * the set and the map name the same entry.
 */
package com.obtarel.mj2.sanity;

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
    topLevelClass = SanityCheckViewModel.class
)
public final class SanityCheckViewModel_HiltModules {
  private SanityCheckViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SanityCheckViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SanityCheckViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SanityCheckViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the key set is read for its keys, not for this boolean.
      return true;
    }
  }
}
