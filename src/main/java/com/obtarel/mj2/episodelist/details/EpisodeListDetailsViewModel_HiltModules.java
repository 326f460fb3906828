/*
 * Registers EpisodeListDetailsViewModel with Hilt's view-model lookup through two modules.
 * KeyModule, installed in the activity-retained component, adds a true marker under the view
 * model's class key to the key set. BindsModule, installed in the view-model component, maps that
 * same class key to the view model. Because both modules use the same lazy class key, the key set
 * and the binding map stay in step.
 */
package com.obtarel.mj2.episodelist.details;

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
    topLevelClass = EpisodeListDetailsViewModel.class
)
public final class EpisodeListDetailsViewModel_HiltModules {
  private EpisodeListDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EpisodeListDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker and carries no other data.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EpisodeListDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EpisodeListDetailsViewModel vm);
  }
}
