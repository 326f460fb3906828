package com.obtarel.mj2.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy map key for the ViewModel key set.
 */
@DaggerGenerated
@IdentifierNameString
public final class WebStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the name used by the binds-module key, so the key set and the binding map
   * refer to the same ViewModel.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.store.WebStoreViewModel";
}
