/*
 * Supplies the KeyModule's Boolean key-set entry for SearchDialogViewModel through one shared
 * factory instance, delegating each get to KeyModule.provide.
 */
package com.obtarel.mj2.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every create call returns the same INSTANCE, which the holder
    // class initialises on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final SearchDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
