/*
 * Supplies ToggleViewerFullscreenUseCase objects for dependency injection, backed by the
 * UiSharedPrefs store. create wraps the prefs provider in a factory and get reads it on each call.
 * newInstance builds the use case for callers that already hold the prefs object.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleViewerFullscreenUseCase_Factory implements Factory<ToggleViewerFullscreenUseCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  public ToggleViewerFullscreenUseCase_Factory(Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public ToggleViewerFullscreenUseCase get() {
    // Nothing is cached here: two get calls give two separate use cases, possibly over the same
    // UiSharedPrefs.
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static ToggleViewerFullscreenUseCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new ToggleViewerFullscreenUseCase_Factory(uiSharedPrefsProvider);
  }

  public static ToggleViewerFullscreenUseCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new ToggleViewerFullscreenUseCase(uiSharedPrefs);
  }
}
