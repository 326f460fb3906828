/*
 * Entry point installed in Hilt's activity component; injectTwitterActivity fills a
 * TwitterActivity's injected fields.
 */
package com.obtarel.mj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TwitterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TwitterActivity_GeneratedInjector {
  void injectTwitterActivity(TwitterActivity twitterActivity);
}
