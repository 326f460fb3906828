package com.obtarel.mj2.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy map key for the ViewModel binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class WebStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This must match the ViewModel's fully qualified class name, or the lazy key lookup will not
   * find the binding.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.store.WebStoreViewModel";
}
