/*
 * Entry point installed in the fragment component. Passing a FeaturedDetailsFragment to
 * injectFeaturedDetailsFragment makes the component set that fragment's injected fields.
 */
package com.obtarel.mj2.home.featureddetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FeaturedDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeaturedDetailsFragment_GeneratedInjector {
  void injectFeaturedDetailsFragment(FeaturedDetailsFragment featuredDetailsFragment);
}
