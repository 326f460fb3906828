/*
 * Stores the view model's qualified class name as the string form of the BindsModule lazy map key,
 * so the class need not be loaded to build the key.
 */
package com.obtarel.mj2.home.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.home.home.HomeScreenViewModel";
}
