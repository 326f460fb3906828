/*
 * Holds EpisodeListDetailsViewModel's fully qualified class name as the string key for
 * BindsModule's lazy class-key map entry.
 */
package com.obtarel.mj2.episodelist.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EpisodeListDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel";
}
