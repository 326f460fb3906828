package com.obtarel.mj2.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to memorize the key used in the {@code Binds} method of the module.
 */
@DaggerGenerated
@IdentifierNameString
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the view model's binary class name as a string, so the lazy map key can be matched
   * without loading the class early; it must stay equal to the class name.
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.home.HomeViewModel";
}
