/*
 * Declares the entry point, installed in the fragment component, whose single method sets the
 * injectable fields of an EpisodeListDetailsFragment.
 */
package com.obtarel.mj2.episodelist.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpisodeListDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpisodeListDetailsFragment_GeneratedInjector {
  void injectEpisodeListDetailsFragment(
      EpisodeListDetailsFragment episodeListDetailsFragment);
}
