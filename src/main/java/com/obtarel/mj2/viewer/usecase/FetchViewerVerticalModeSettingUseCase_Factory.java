/*
 * Supplies FetchViewerVerticalModeSettingUseCase objects backed by UiSharedPrefs. create stores a
 * provider, and get resolves it and passes the prefs to newInstance, so every call yields a
 * separate use case.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchViewerVerticalModeSettingUseCase_Factory implements Factory<FetchViewerVerticalModeSettingUseCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private FetchViewerVerticalModeSettingUseCase_Factory(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public FetchViewerVerticalModeSettingUseCase get() {
    // The provider is asked again on each call, so two use cases share the same prefs object only
    // if the provider returns the same one.
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static FetchViewerVerticalModeSettingUseCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new FetchViewerVerticalModeSettingUseCase_Factory(uiSharedPrefsProvider);
  }

  public static FetchViewerVerticalModeSettingUseCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new FetchViewerVerticalModeSettingUseCase(uiSharedPrefs);
  }
}
