/*
 * Supplies the Boolean for KeyModule's key-set entry. get() and provide() both delegate to
 * KeyModule.provide(). The factory has no state, so create() hands out one shared instance.
 */
package com.obtarel.mj2.mymenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder lets the JVM build INSTANCE lazily and thread-safely when create() first
   * touches it.
   */
  public static final class InstanceHolder {
    public static final MyMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyMenuViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
