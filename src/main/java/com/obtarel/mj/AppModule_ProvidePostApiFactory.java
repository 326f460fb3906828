/*
 * Builds the PostApi object for Dagger out of seven dependencies: an OkHttpClient,
 * SharedPreferences, NetworkUtil, the MjDb database, a Context, MjUtil and RemoteConfig. create
 * stores the module and one provider per dependency in final fields. Each get() then draws a value
 * from every provider and passes them, in the same order, to AppModule.providePostApi. The static
 * providePostApi makes that module call for a caller that already has all seven values, and it
 * refuses a null result.
 */
package com.obtarel.mj;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.mj.common.config.RemoteConfig;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;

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
public final class AppModule_ProvidePostApiFactory implements Factory<PostApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Private, so instances come only from create; the parameter order here matches the module
   * method's parameter order.
   */
  private AppModule_ProvidePostApiFactory(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<MjDb> dbProvider,
      Provider<Context> contextProvider, Provider<MjUtil> mjUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefsProvider = prefsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public PostApi get() {
    // Arguments are evaluated left to right, so the providers are queried from OkHttpClient
    // through RemoteConfig; an exception from one leaves the later providers unqueried and the
    // module method uncalled. Nothing is cached, so each call repeats all seven lookups.
    return providePostApi(module, okHttpClientProvider.get(), prefsProvider.get(), networkUtilProvider.get(), dbProvider.get(), contextProvider.get(), mjUtilProvider.get(), remoteConfigProvider.get());
  }

  public static AppModule_ProvidePostApiFactory create(AppModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SharedPreferences> prefsProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<MjDb> dbProvider,
      Provider<Context> contextProvider, Provider<MjUtil> mjUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AppModule_ProvidePostApiFactory(module, okHttpClientProvider, prefsProvider, networkUtilProvider, dbProvider, contextProvider, mjUtilProvider, remoteConfigProvider);
  }

  public static PostApi providePostApi(AppModule instance, OkHttpClient okHttpClient,
      SharedPreferences prefs, NetworkUtil networkUtil, MjDb db, Context context, MjUtil mjUtil,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePostApi(okHttpClient, prefs, networkUtil, db, context, mjUtil, remoteConfig));
  }
}
