/*
 * Builds ToggleViewerFullscreenUseCase objects that hold a UiSharedPrefs: create keeps the
 * provider, and each get() call asks it for UiSharedPrefs and constructs a new use case through
 * newInstance.
 */
package com.obtarel.mj.viewer;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleViewerFullscreenUseCase_Factory implements Factory<ToggleViewerFullscreenUseCase> {
  /**
   * Not read until get(), so the UiSharedPrefs instance is resolved on each call rather than when
   * the factory is made.
   */
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private ToggleViewerFullscreenUseCase_Factory(Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public ToggleViewerFullscreenUseCase get() {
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
