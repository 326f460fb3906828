/*
 * Supplies UserSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesUserSharedPrefs. The factory keeps no result, so the module method runs
 * again on every get().
 */
package com.obtarel.mj.data.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrefsModule_ProvidesUserSharedPrefsFactory implements Factory<UserSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesUserSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UserSharedPrefs get() {
    // The SharedPrefs dependency is resolved on every call before the module runs.
    return providesUserSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesUserSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesUserSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static UserSharedPrefs providesUserSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // A null return from providesUserSharedPrefs fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSharedPrefs(sharedPrefs));
  }
}
