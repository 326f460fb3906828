/*
 * Supplies MyListSharedPrefs by passing the SharedPrefs from its provider to
 * PrefsModule.providesMyListSharedPrefs. The factory holds no result, so each get() runs the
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
public final class PrefsModule_ProvidesMyListSharedPrefsFactory implements Factory<MyListSharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private PrefsModule_ProvidesMyListSharedPrefsFactory(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public MyListSharedPrefs get() {
    // The SharedPrefs dependency is resolved on every call and passed straight to the module.
    return providesMyListSharedPrefs(module, sharedPrefsProvider.get());
  }

  public static PrefsModule_ProvidesMyListSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new PrefsModule_ProvidesMyListSharedPrefsFactory(module, sharedPrefsProvider);
  }

  public static MyListSharedPrefs providesMyListSharedPrefs(PrefsModule instance,
      SharedPrefs sharedPrefs) {
    // checkNotNullFromProvides throws a NullPointerException if providesMyListSharedPrefs returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesMyListSharedPrefs(sharedPrefs));
  }
}
