/*
 * Hilt entry point in the fragment component; the generated component implements its one method to
 * fill an IndiesViewerVerticalFragment's injected fields.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = IndiesViewerVerticalFragment.class)
public interface IndiesViewerVerticalFragment_GeneratedInjector {
  void injectIndiesViewerVerticalFragment(IndiesViewerVerticalFragment indiesViewerVerticalFragment);
}
