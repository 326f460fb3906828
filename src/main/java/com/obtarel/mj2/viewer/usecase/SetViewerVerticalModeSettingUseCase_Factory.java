/*
 * Supplies SetViewerVerticalModeSettingUseCase objects built on UiSharedPrefs. create wraps the
 * provider, and each get asks it for the prefs and hands them to newInstance, which calls the
 * constructor.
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
public final class SetViewerVerticalModeSettingUseCase_Factory implements Factory<SetViewerVerticalModeSettingUseCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private SetViewerVerticalModeSettingUseCase_Factory(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public SetViewerVerticalModeSettingUseCase get() {
    // Nothing is cached here, so each call returns a distinct use case even when the provider
    // keeps handing back one prefs object.
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static SetViewerVerticalModeSettingUseCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new SetViewerVerticalModeSettingUseCase_Factory(uiSharedPrefsProvider);
  }

  public static SetViewerVerticalModeSettingUseCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new SetViewerVerticalModeSettingUseCase(uiSharedPrefs);
  }
}
