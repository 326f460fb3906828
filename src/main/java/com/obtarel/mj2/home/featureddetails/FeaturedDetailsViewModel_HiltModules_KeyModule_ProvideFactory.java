/*
 * Supplies FeaturedDetailsViewModel's KeySet entry by forwarding to KeyModule.provide, which
 * returns true. create always returns the one factory held in InstanceHolder, and get boxes
 * provide's result.
 */
package com.obtarel.mj2.home.featureddetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeaturedDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeaturedDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeaturedDetailsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * This instance is created once, on first use of InstanceHolder, under Java's class
     * initialization rules.
     */
    public static final FeaturedDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeaturedDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
