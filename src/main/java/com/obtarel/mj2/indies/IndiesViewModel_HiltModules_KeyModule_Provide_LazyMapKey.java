/*
 * Keeps IndiesViewModel's fully qualified name as the string form of the lazy class key in
 * KeyModule's key-set entry.
 */
package com.obtarel.mj2.indies;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class IndiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.indies.IndiesViewModel";
}
