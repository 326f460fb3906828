package com.obtarel.mj2.mylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The string must match the view model's fully qualified name exactly, so renaming or moving that
 * class requires regenerating this key.
 */
@IdentifierNameString
@DaggerGenerated
public final class MyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class should only be referenced by generated code! This class provides a unique key for
   * Hilt's internal {@code @IntoMap} key in {@code MyListViewModel_HiltModules.BindsModule#binds()}
   */
  public static String lazyClassKeyName = "com.obtarel.mj2.mylist.MyListViewModel";
}
