package com.obtarel.mj2.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Provides} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key for the Provides method; it must name the same class as the Binds key so both maps line
   * up.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.HomeViewModel";
}
