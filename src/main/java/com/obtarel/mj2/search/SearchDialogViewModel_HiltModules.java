/*
 * Makes SearchDialogViewModel reachable through Hilt's view-model lookup with two modules.
 * BindsModule, installed in ViewModelComponent, adds the view model to the ViewModel map under its
 * class key. KeyModule, installed in ActivityRetainedComponent, adds that same class key to the
 * key set, so both name one entry.
 */
package com.obtarel.mj2.search;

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
    topLevelClass = SearchDialogViewModel.class
)
public final class SearchDialogViewModel_HiltModules {
  private SearchDialogViewModel_HiltModules() {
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
    @LazyClassKey(SearchDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchDialogViewModel vm);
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
    @LazyClassKey(SearchDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set; this boolean is a fixed value.
      return true;
    }
  }
}
