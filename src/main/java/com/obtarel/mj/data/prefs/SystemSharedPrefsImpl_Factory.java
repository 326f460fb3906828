/*
 * Builds a SystemSharedPrefsImpl directly from the SharedPrefs taken from its provider, without
 * going through PrefsModule. The binding is unscoped, so every get() returns a new instance.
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
public final class SystemSharedPrefsImpl_Factory implements Factory<SystemSharedPrefsImpl> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private SystemSharedPrefsImpl_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SystemSharedPrefsImpl get() {
    // The SharedPrefs dependency is resolved on each call and passed to the constructor.
    return newInstance(sharedPrefsProvider.get());
  }

  public static SystemSharedPrefsImpl_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new SystemSharedPrefsImpl_Factory(sharedPrefsProvider);
  }

  public static SystemSharedPrefsImpl newInstance(SharedPrefs sharedPrefs) {
    return new SystemSharedPrefsImpl(sharedPrefs);
  }
}
