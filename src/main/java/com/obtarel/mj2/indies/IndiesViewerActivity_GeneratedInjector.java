/*
 * Declares the method that Hilt's ActivityComponent implements so it can inject fields into an
 * IndiesViewerActivity.
 */
package com.obtarel.mj2.indies;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndiesViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IndiesViewerActivity_GeneratedInjector {
  void injectIndiesViewerActivity(IndiesViewerActivity indiesViewerActivity);
}
