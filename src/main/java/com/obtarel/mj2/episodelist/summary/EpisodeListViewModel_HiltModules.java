/*
 * Registers EpisodeListViewModel with Hilt's view-model lookup through two Dagger modules keyed by
 * the same class. One marks the class as a known key, and the other binds the concrete view model
 * into the map that yields ViewModel instances.
 */
package com.obtarel.mj2.episodelist.summary;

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
    topLevelClass = EpisodeListViewModel.class
)
public final class EpisodeListViewModel_HiltModules {
  private EpisodeListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the class key into the activity-retained key set; the value only
     * marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EpisodeListViewModel.class)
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

    @Binds
    @IntoMap
    @LazyClassKey(EpisodeListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpisodeListViewModel vm);
  }
}
