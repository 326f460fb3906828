/*
 * Registers IndiesViewerViewModel with Hilt's ViewModel lookup. BindsModule, in the
 * ViewModelComponent, maps the class to the view model instance so it can be built there.
 * KeyModule, in the ActivityRetainedComponent, puts the same class key into the key set that Hilt
 * checks first; without it, Hilt would not build this view model through its map.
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
    topLevelClass = IndiesViewerViewModel.class
)
public final class IndiesViewerViewModel_HiltModules {
  private IndiesViewerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IndiesViewerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IndiesViewerViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IndiesViewerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map value is a placeholder; the class key is the meaningful part of this entry.
      return true;
    }
  }
}
