/*
 * Builds UiSharedPrefsImpl objects for Dagger by pulling a SharedPrefs from the provider handed to
 * create and passing it to the constructor.
 */
package com.obtarel.mj.data.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiSharedPrefsImpl_Factory implements Factory<UiSharedPrefsImpl> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private UiSharedPrefsImpl_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UiSharedPrefsImpl get() {
    // Nothing is cached here, so each call asks the provider again and returns a new
    // UiSharedPrefsImpl.
    return newInstance(sharedPrefsProvider.get());
  }

  public static UiSharedPrefsImpl_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new UiSharedPrefsImpl_Factory(sharedPrefsProvider);
  }

  public static UiSharedPrefsImpl newInstance(SharedPrefs sharedPrefs) {
    return new UiSharedPrefsImpl(sharedPrefs);
  }
}
