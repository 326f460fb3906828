/*
 * Hilt entry point in the fragment component whose single method the generated component
 * implements to fill the injected fields of an IndiesViewerHorizontalFragment.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = IndiesViewerHorizontalFragment.class)
public interface IndiesViewerHorizontalFragment_GeneratedInjector {
  void injectIndiesViewerHorizontalFragment(IndiesViewerHorizontalFragment indiesViewerHorizontalFragment);
}
