/*
 * Injects LandscapeComicsViewerFragment by overriding inject with its own flag and reusing the
 * component that its PortraitComicsViewerFragment ancestry already manages; the attach path calls
 * inject, which dispatches here.
 */
package com.obtarel.mj.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class.
 * PortraitComicsViewerFragment already owns the component manager, so this class only injects LandscapeComicsViewerFragment.
 */
public abstract class Hilt_LandscapeComicsViewerFragment extends PortraitComicsViewerFragment {
  private boolean injected = false;

  Hilt_LandscapeComicsViewerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The override never calls super.inject, so only the landscape injector runs, and only once.
      injected = true;
      ((LandscapeComicsViewerFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).injectLandscapeComicsViewerFragment(UnsafeCasts.<LandscapeComicsViewerFragment>unsafeCast(this));
    }
  }
}
