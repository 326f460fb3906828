/*
 * Exposes KeyModule's marker binding as a Factory. Both get and the static provide forward to
 * KeyModule.provide, which returns true, and create always hands back the same shared instance.
 */
package com.obtarel.mj2.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By Java's class initialization rules, the holder builds INSTANCE when it is first accessed, so
   * create never allocates a new factory.
   */
  public static final class InstanceHolder {
    public static final BillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
