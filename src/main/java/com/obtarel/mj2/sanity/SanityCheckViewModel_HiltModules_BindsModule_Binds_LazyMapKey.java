/*
 * Keeps the view model's class name as a string key for the BindsModule map entry.
 */
package com.obtarel.mj2.sanity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SanityCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.sanity.SanityCheckViewModel";
}
