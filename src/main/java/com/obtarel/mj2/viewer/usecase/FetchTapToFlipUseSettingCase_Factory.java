/*
 * Supplies FetchTapToFlipUseSettingCase objects built on UiSharedPrefs. create stores a provider,
 * and every get resolves it and passes the result to newInstance, so each call yields a separate
 * use case.
 */
package com.obtarel.mj2.viewer.usecase;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata record that the binding has no scope and no qualifier.
 * This matches get, which builds a new object on each call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchTapToFlipUseSettingCase_Factory implements Factory<FetchTapToFlipUseSettingCase> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private FetchTapToFlipUseSettingCase_Factory(Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public FetchTapToFlipUseSettingCase get() {
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static FetchTapToFlipUseSettingCase_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new FetchTapToFlipUseSettingCase_Factory(uiSharedPrefsProvider);
  }

  public static FetchTapToFlipUseSettingCase newInstance(UiSharedPrefs uiSharedPrefs) {
    return new FetchTapToFlipUseSettingCase(uiSharedPrefs);
  }
}
