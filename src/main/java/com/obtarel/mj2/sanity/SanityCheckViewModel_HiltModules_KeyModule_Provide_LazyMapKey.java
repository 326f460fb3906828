/*
 * Keeps the view model's class name as a string key for the KeyModule key-set entry.
 */
package com.obtarel.mj2.sanity;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SanityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.sanity.SanityCheckViewModel";
}
