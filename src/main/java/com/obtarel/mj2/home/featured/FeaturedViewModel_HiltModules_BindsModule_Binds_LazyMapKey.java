package com.obtarel.mj2.home.featured;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Binds} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class FeaturedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal FeaturedViewModel's binary name so the lazy key resolves to that class.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.featured.FeaturedViewModel";
}
