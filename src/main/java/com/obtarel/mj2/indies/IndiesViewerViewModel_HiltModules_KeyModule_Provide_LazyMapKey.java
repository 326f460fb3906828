/*
 * Keeps IndiesViewerViewModel's fully qualified name as the string form of the lazy class key in
 * KeyModule's key-set binding.
 */
package com.obtarel.mj2.indies;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class IndiesViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.indies.IndiesViewerViewModel";
}
