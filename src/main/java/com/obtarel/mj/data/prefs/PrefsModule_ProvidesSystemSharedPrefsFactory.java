/*
 * Supplies SystemSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesSystemSharedPrefs. The factory holds no result, so each get() runs the
 * module method again.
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
public final class PrefsModule_ProvidesSystemSharedPrefsFactory implements Factory<SystemSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesSystemSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SystemSharedPrefs get() {
    // The SharedPrefs dependency is resolved before the module method is called.
    return providesSystemSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesSystemSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesSystemSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static SystemSharedPrefs providesSystemSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // A null return from providesSystemSharedPrefs is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSystemSharedPrefs(sharedPrefs));
  }
}
