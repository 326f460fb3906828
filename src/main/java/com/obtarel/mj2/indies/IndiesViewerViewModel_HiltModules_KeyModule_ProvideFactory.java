/*
 * Exposes KeyModule.provide as a Dagger Factory for IndiesViewerViewModel's key-set entry. Because
 * providing it needs no inputs, create returns a single shared factory from InstanceHolder, and
 * get() simply forwards to the module method.
 */
package com.obtarel.mj2.indies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class IndiesViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndiesViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndiesViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding INSTANCE in a nested class defers its construction until create first runs, and class
   * initialization ensures it is built once.
   */
  public static final class InstanceHolder {
    public static final IndiesViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndiesViewerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
