/*
 * Holds ViewerViewModel's fully qualified name as the lazy class key for BindsModule's binds
 * entry; it must change if that class is renamed or moved.
 */
package com.obtarel.mj2.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.viewer.ViewerViewModel";
}
