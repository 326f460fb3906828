/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method lets that
 * component fill an EpisodeListFragment's injected fields.
 */
package com.obtarel.mj2.episodelist.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpisodeListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EpisodeListFragment_GeneratedInjector {
  void injectEpisodeListFragment(EpisodeListFragment episodeListFragment);
}
