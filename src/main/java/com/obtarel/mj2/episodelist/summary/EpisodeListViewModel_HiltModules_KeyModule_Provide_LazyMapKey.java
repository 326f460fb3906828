/*
 * Keeps EpisodeListViewModel's fully qualified name as a string for the key-module entry's lazy
 * class key.
 */
package com.obtarel.mj2.episodelist.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EpisodeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.episodelist.summary.EpisodeListViewModel";
}
