/*
 * Stores the view model's fully qualified class name as the lazy map key of the BindsModule
 * binding.
 */
package com.obtarel.mj2.launch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.launch.MainViewModel";
}
