package com.obtarel.mj2.home.featureddetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Binds} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class FeaturedDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The binary class name string must match FeaturedDetailsViewModel exactly.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel";
}
