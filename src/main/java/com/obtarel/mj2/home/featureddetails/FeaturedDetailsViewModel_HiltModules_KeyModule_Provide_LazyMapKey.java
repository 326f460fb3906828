package com.obtarel.mj2.home.featureddetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Provides} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class FeaturedDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the Binds key string for the same view model.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel";
}
