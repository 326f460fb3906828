/*
 * Binds into Hilt's activity component so that component can fill a ComicsViewerActivity's
 * injected fields through injectComicsViewerActivity.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicsViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComicsViewerActivity_GeneratedInjector {
  void injectComicsViewerActivity(ComicsViewerActivity comicsViewerActivity);
}
