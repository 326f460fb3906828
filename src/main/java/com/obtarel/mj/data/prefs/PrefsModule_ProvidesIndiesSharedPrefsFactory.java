/*
 * Supplies IndiesSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesIndiesSharedPrefs. Each get() call resolves the dependency and runs the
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
public final class PrefsModule_ProvidesIndiesSharedPrefsFactory implements Factory<IndiesSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesIndiesSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public IndiesSharedPrefs get() {
    // The SharedPrefs dependency is resolved before the module method is called.
    return providesIndiesSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesIndiesSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesIndiesSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static IndiesSharedPrefs providesIndiesSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // A null return from providesIndiesSharedPrefs is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesIndiesSharedPrefs(sharedPrefs));
  }
}
