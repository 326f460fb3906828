/*
 * Supplies UiSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesUiSharedPrefs. Nothing is held between get() calls.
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
public final class PrefsModule_ProvidesUiSharedPrefsFactory implements Factory<UiSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesUiSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UiSharedPrefs get() {
    // The SharedPrefs dependency is fetched on each call and handed to the module.
    return providesUiSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesUiSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesUiSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static UiSharedPrefs providesUiSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // checkNotNullFromProvides rejects a null return from the module method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUiSharedPrefs(sharedPrefs));
  }
}
