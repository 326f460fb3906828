/*
 * Holds the view model's fully qualified class name as a string, used as the lazy map key of the
 * BindsModule binding.
 */
package com.obtarel.mj2.information;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.information.InformationViewModel";
}
