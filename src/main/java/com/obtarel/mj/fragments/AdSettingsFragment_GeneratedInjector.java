/*
 * Hilt entry point installed in the fragment component; the generated component implements its one
 * method to inject an AdSettingsFragment's fields.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = AdSettingsFragment.class)
public interface AdSettingsFragment_GeneratedInjector {
  void injectAdSettingsFragment(AdSettingsFragment adSettingsFragment);
}
