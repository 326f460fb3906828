/*
 * Declares the entry point, installed in the activity component, that Hilt_EpisodeListActivity
 * casts its component to so it can fill an EpisodeListActivity's fields.
 */
package com.obtarel.mj2.episodelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpisodeListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EpisodeListActivity_GeneratedInjector {
  void injectEpisodeListActivity(
      EpisodeListActivity episodeListActivity);
}
