/*
 * Stores HomeScreenViewModel's qualified name as the string form of KeyModule's lazy class key,
 * matching the BindsModule key.
 */
package com.obtarel.mj2.home.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.home.home.HomeScreenViewModel";
}
