/*
 * Holds UpdatedViewModel's fully qualified class name as the string form of the BindsModule map
 * key.
 */
package com.obtarel.mj2.home.updated;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class UpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.home.updated.UpdatedViewModel";
}
