/*
 * Supplies the Boolean bound under the HiltViewModelMap.KeySet qualifier by handing off to
 * MyListViewModel_HiltModules.KeyModule.provide(). The factory holds no state, so one shared
 * instance serves every caller.
 */
package com.obtarel.mj2.mylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialised on first access, so the single instance is built
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final MyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
