/*
 * Entry point in the activity component whose single method injects IndiesActivity;
 * Hilt_IndiesActivity.inject casts the component to this type and calls it.
 */
package com.obtarel.mj2.indies;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IndiesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IndiesActivity_GeneratedInjector {
  void injectIndiesActivity(IndiesActivity indiesActivity);
}
