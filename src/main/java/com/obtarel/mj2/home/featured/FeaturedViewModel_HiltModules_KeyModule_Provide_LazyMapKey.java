package com.obtarel.mj2.home.featured;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Provides} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Key for the Provides entry; it must stay equal to the Binds key string.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.featured.FeaturedViewModel";
}
