/*
 * Entry point installed in ActivityComponent; Hilt_MyMenuActivity casts its component to this type
 * and calls injectMyMenuActivity to fill the activity's fields.
 */
package com.obtarel.mj2.mymenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyMenuActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyMenuActivity_GeneratedInjector {
  void injectMyMenuActivity(MyMenuActivity myMenuActivity);
}
