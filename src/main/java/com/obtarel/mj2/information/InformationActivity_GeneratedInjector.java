/*
 * Entry point installed in the activity component. Hilt_InformationActivity.inject() casts the
 * component to this interface and passes the activity in so its fields are filled.
 */
package com.obtarel.mj2.information;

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
    topLevelClass = InformationActivity.class
)
public interface InformationActivity_GeneratedInjector {
  void injectInformationActivity(InformationActivity informationActivity);
}
