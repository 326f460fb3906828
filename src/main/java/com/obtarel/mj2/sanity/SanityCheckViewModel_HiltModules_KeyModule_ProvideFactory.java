/*
 * Supplies the KeyModule's Boolean key-set entry for SanityCheckViewModel through one shared
 * factory instance, delegating each get to KeyModule.provide.
 */
package com.obtarel.mj2.sanity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SanityCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SanityCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create returns the single INSTANCE from the holder class,
    // which the JVM initialises on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SanityCheckViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SanityCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SanityCheckViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
