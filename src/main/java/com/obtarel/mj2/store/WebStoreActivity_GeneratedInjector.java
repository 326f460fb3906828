/*
 * Entry point in the activity component: Hilt_WebStoreActivity.inject() casts the component to
 * this interface and calls injectWebStoreActivity to fill the activity's fields.
 */
package com.obtarel.mj2.store;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebStoreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebStoreActivity_GeneratedInjector {
  void injectWebStoreActivity(WebStoreActivity webStoreActivity);
}
