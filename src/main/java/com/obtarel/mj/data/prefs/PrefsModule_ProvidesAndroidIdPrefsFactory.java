/*
 * Supplies AndroidIdPrefs by passing a Context from its provider to
 * PrefsModule.providesAndroidIdPrefs. Unlike the other prefs factories here it depends on a
 * Context, not on SharedPrefs. No instance is held between calls.
 */
package com.obtarel.mj.data.prefs;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PrefsModule_ProvidesAndroidIdPrefsFactory implements Factory<AndroidIdPrefs> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  private PrefsModule_ProvidesAndroidIdPrefsFactory(PrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidIdPrefs get() {
    // The Context is fetched anew each time, so every call runs the module method again.
    return providesAndroidIdPrefs(module, contextProvider.get());
  }

  public static PrefsModule_ProvidesAndroidIdPrefsFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvidesAndroidIdPrefsFactory(module, contextProvider);
  }

  public static AndroidIdPrefs providesAndroidIdPrefs(PrefsModule instance, Context context) {
    // A null return from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidIdPrefs(context));
  }
}
