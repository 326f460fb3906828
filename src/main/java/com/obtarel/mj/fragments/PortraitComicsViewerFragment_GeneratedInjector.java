/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects dependencies into a fragment instance.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PortraitComicsViewerFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PortraitComicsViewerFragment_GeneratedInjector {
    void injectPortraitComicsViewerFragment(PortraitComicsViewerFragment portraitComicsViewerFragment);
}
