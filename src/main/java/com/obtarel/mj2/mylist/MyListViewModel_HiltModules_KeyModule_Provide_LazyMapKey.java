package com.obtarel.mj2.mylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Same key string as the binds module's key; both map entries must name the same view model class.
 */
@IdentifierNameString
@DaggerGenerated
public final class MyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class should only be referenced by generated code! This class provides a unique key for
   * Hilt's internal {@code @IntoMap} key in {@code MyListViewModel_HiltModules.KeyModule#provide()}
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.mylist.MyListViewModel";
}
