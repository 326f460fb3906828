/*
 * Supplies SetTapToFlipUseSettingCase objects built on UiSharedPrefs. create keeps a provider, and
 * each get resolves it and builds a new use case through newInstance.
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
public final class SetTapToFlipUseSettingCase_Factory implements Factory<SetTapToFlipUseSettingCase> {
  // This is the same dependency type as in FetchTapToFlipUseSettingCase_Factory. Whether both use
  // cases see one prefs object depends only on what their providers return.
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private SetTapToFlipUseSettingCase_Factory(Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public SetTapToFlipUseSettingCase get() {
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static SetTapToFlipUseSettingCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new SetTapToFlipUseSettingCase_Factory(uiSharedPrefsProvider);
  }

  public static SetTapToFlipUseSettingCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new SetTapToFlipUseSettingCase(uiSharedPrefs);
  }
}
