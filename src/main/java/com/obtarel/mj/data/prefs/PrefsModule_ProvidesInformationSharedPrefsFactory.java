/*
 * Supplies InformationSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesInformationSharedPrefs. No result is kept between get() calls, so the
 * Singleton scope is not enforced by this class.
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
public final class PrefsModule_ProvidesInformationSharedPrefsFactory implements Factory<InformationSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesInformationSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public InformationSharedPrefs get() {
    // The SharedPrefs dependency is fetched on each call before the module runs.
    return providesInformationSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesInformationSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesInformationSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static InformationSharedPrefs providesInformationSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // A null return from the module method becomes a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesInformationSharedPrefs(sharedPrefs));
  }
}
