/*
 * String form of the SearchDialogViewModel class key, used by the BindsModule map entry.
 */
package com.obtarel.mj2.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SearchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.search.SearchDialogViewModel";
}
