/*
 * Builds a DebugSharedPrefsImpl over the SharedPrefs taken from its provider. The binding is
 * unscoped, so every get() constructs a new wrapper.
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
public final class DebugSharedPrefsImpl_Factory implements Factory<DebugSharedPrefsImpl> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private DebugSharedPrefsImpl_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DebugSharedPrefsImpl get() {
    // The provider's SharedPrefs is used as is, so each wrapper shares whatever store that
    // provider returns.
    return newInstance(sharedPrefsProvider.get());
  }

  public static DebugSharedPrefsImpl_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new DebugSharedPrefsImpl_Factory(sharedPrefsProvider);
  }

  public static DebugSharedPrefsImpl newInstance(SharedPrefs sharedPrefs) {
    return new DebugSharedPrefsImpl(sharedPrefs);
  }
}
