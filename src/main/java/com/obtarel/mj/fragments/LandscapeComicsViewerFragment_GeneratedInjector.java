/*
 * Hilt entry point installed in the fragment component; its one method injects dependencies into a
 * given LandscapeComicsViewerFragment.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LandscapeComicsViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LandscapeComicsViewerFragment_GeneratedInjector {
    void injectLandscapeComicsViewerFragment(LandscapeComicsViewerFragment landscapeComicsViewerFragment);
}
