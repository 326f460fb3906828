/*
 * Hilt entry point installed in the activity component, whose one method has the component inject
 * the fields of the FacebookActivity passed to it.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FacebookActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FacebookActivity_GeneratedInjector {
  void injectFacebookActivity(FacebookActivity facebookActivity);
}
