/*
 * Declares the injection method Hilt uses to fill an AdsSettingsActivity's injected members,
 * installed in the activity component and tied to that activity class.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdsSettingsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AdsSettingsActivity_GeneratedInjector {
  void injectAdsSettingsActivity(AdsSettingsActivity adsSettingsActivity);
}
