/*
 * Supplies DebugSharedPrefs by handing the SharedPrefs from its provider to
 * PrefsModule.providesDebugSharedPrefs. The factory holds no result, so each get() runs the module
 * method again.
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
public final class PrefsModule_ProvidesDebugSharedPrefsFactory implements Factory<DebugSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesDebugSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DebugSharedPrefs get() {
    // The shared SharedPrefs is resolved first and then passed to the module method.
    return providesDebugSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesDebugSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesDebugSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static DebugSharedPrefs providesDebugSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDebugSharedPrefs(sharedPrefs));
  }
}
