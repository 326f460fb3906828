/*
 * Exposes KeyModule.provide as a Dagger Factory for IndiesWebViewViewModel's key-set entry.
 * Providing it takes no dependencies, so create returns one shared factory from InstanceHolder,
 * and get() boxes the module method's result.
 */
package com.obtarel.mj2.indies;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class IndiesWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IndiesWebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IndiesWebViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until create first reads it, and class
   * initialization ensures only one is ever built.
   */
  public static final class InstanceHolder {
    public static final IndiesWebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndiesWebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
