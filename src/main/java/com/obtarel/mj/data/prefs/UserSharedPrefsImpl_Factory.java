/*
 * Builds UserSharedPrefsImpl objects for Dagger by pulling a SharedPrefs from the provider handed
 * to create and passing it to the constructor.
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
public final class UserSharedPrefsImpl_Factory implements Factory<UserSharedPrefsImpl> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private UserSharedPrefsImpl_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UserSharedPrefsImpl get() {
    // Nothing is cached here, so each call asks the provider again and returns a new
    // UserSharedPrefsImpl.
    return newInstance(sharedPrefsProvider.get());
  }

  public static UserSharedPrefsImpl_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new UserSharedPrefsImpl_Factory(sharedPrefsProvider);
  }

  public static UserSharedPrefsImpl newInstance(SharedPrefs sharedPrefs) {
    return new UserSharedPrefsImpl(sharedPrefs);
  }
}
