/*
 * Declares the injection method the activity component exposes, which Hilt_ViewerActivity casts
 * its component to.
 */
package com.obtarel.mj2.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewerActivity_GeneratedInjector {
  void injectViewerActivity(ViewerActivity viewerActivity);
}
