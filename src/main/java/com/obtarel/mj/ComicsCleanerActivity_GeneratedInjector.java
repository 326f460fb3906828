/*
 * Binds into Hilt's activity component so that component can set a ComicsCleanerActivity's
 * injected fields through injectComicsCleanerActivity.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicsCleanerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComicsCleanerActivity_GeneratedInjector {
  void injectComicsCleanerActivity(ComicsCleanerActivity comicsCleanerActivity);
}
