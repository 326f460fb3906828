/*
 * Exposes the key module's boolean contribution as a Factory. get and the static provide both
 * delegate to KeyModule.provide, which returns true.
 */
package com.obtarel.mj2.episodelist.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpisodeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpisodeListViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared instance, created when the holder class is first loaded, so every create call
  // returns the same factory.
  public static final class InstanceHolder {
    public static final EpisodeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpisodeListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
