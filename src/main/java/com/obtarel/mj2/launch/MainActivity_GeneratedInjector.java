/*
 * Entry point in the activity component. Hilt_MainActivity.inject() casts the component to it and
 * passes the activity in for field injection.
 */
package com.obtarel.mj2.launch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injection.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MainActivity.class
)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
