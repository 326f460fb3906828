/*
 * Supplies the Boolean for the KeyModule key-set entry by delegating to
 * UpdatedViewModel_HiltModules.KeyModule.provide, which always returns true.
 */
package com.obtarel.mj2.home.updated;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UpdatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create hands out one shared instance; InstanceHolder builds it
    // when that nested class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdatedViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final UpdatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
