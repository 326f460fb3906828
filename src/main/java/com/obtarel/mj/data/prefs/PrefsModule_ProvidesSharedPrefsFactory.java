/*
 * Turns the Android SharedPreferences from its provider into SharedPrefs through
 * PrefsModule.providesSharedPrefs. The other prefs factories here, apart from the AndroidIdPrefs
 * one, take a SharedPrefs as input, so this is the step that connects them to the platform store.
 * No instance is kept between calls.
 */
package com.obtarel.mj.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrefsModule_ProvidesSharedPrefsFactory implements Factory<SharedPrefs> {
  private final PrefsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PrefsModule_ProvidesSharedPrefsFactory(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefs get() {
    // The platform SharedPreferences is fetched on each call, before the module method wraps it.
    return providesSharedPrefs(module, sharedPreferencesProvider.get());
  }

  public static PrefsModule_ProvidesSharedPrefsFactory create(PrefsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsModule_ProvidesSharedPrefsFactory(module, sharedPreferencesProvider);
  }

  public static SharedPrefs providesSharedPrefs(PrefsModule instance,
      SharedPreferences sharedPreferences) {
    // A null return from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPrefs(sharedPreferences));
  }
}
