/*
 * Assembles JsonUtil for Dagger from four dependencies: an OkHttpClient, SharedPreferences, the
 * MjDb database and an MjUtil. Each get() call asks every provider for its value, in that order,
 * and passes them all to AppModule.provideJsonUtil, whose non-null result is returned. create
 * stores the module and providers. The static provideJsonUtil makes the same module call for a
 * caller holding the four values directly.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideJsonUtilFactory implements Factory<JsonUtil> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private AppModule_ProvideJsonUtilFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<MjDb> dbProvider, Provider<MjUtil> mjUtilProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
    this.mjUtilProvider = mjUtilProvider;
  }

  @Override
  public JsonUtil get() {
    // Providers are queried left to right; if the database provider throws, the MjUtil provider is
    // never asked and no JsonUtil is built.
    return provideJsonUtil(module, okHttpClientProvider.get(), prefsProvider.get(), dbProvider.get(), mjUtilProvider.get());
  }

  public static AppModule_ProvideJsonUtilFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<MjDb> dbProvider, Provider<MjUtil> mjUtilProvider) {
    return new AppModule_ProvideJsonUtilFactory(module, okHttpClientProvider, prefsProvider, dbProvider, mjUtilProvider);
  }

  public static JsonUtil provideJsonUtil(AppModule instance, OkHttpClient okHttpClient,
      SharedPreferences prefs, MjDb db, MjUtil mjUtil) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonUtil(okHttpClient, prefs, db, mjUtil));
  }
}
