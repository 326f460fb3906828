/*
 * Stores MyMenuViewModel's fully qualified class name as the string key of the BindsModule map
 * entry.
 */
package com.obtarel.mj2.mymenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MyMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.mymenu.MyMenuViewModel";
}
