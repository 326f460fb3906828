/*
 * Supplies FetchViewerPreferredOrientation objects built on UiSharedPrefs. create keeps a provider
 * of the prefs, and each get asks it for the prefs and hands them to newInstance, returning a new
 * object per call.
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
public final class FetchViewerPreferredOrientation_Factory implements Factory<FetchViewerPreferredOrientation> {
  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private FetchViewerPreferredOrientation_Factory(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public FetchViewerPreferredOrientation get() {
    return newInstance(uiSharedPrefsProvider.get());
  }

  public static FetchViewerPreferredOrientation_Factory create(
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new FetchViewerPreferredOrientation_Factory(uiSharedPrefsProvider);
  }

  // Lets a caller that already holds UiSharedPrefs build the object directly, bypassing the
  // provider.
  public static FetchViewerPreferredOrientation newInstance(UiSharedPrefs uiSharedPrefs) {
    return new FetchViewerPreferredOrientation(uiSharedPrefs);
  }
}
