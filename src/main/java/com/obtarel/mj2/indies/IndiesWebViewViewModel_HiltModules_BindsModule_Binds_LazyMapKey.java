/*
 * Keeps IndiesWebViewViewModel's fully qualified name as the string form of the lazy class key in
 * BindsModule's map binding.
 */
package com.obtarel.mj2.indies;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class IndiesWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.indies.IndiesWebViewViewModel";
}
