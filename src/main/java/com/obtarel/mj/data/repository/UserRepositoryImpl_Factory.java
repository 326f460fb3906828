/*
 * Builds UserRepositoryImpl objects by invoking its constructor directly. The create method
 * captures seven providers: Mj API, GraphQL API, system prefs, user prefs, Android-ID prefs,
 * general info and a kotlinx.serialization Json instance. Each get() call resolves all seven in
 * that order and forwards them to newInstance. The scope metadata is empty and nothing is cached,
 * so every get() call produces a new UserRepositoryImpl.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.MjApi;
import com.obtarel.mj.data.api.graphql.GraphQlApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * No scope is recorded, so this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  // Providers stay unresolved until get(); holding them costs no dependency construction.
  private final Provider<MjApi> mjApiProvider;

  private final Provider<GraphQlApi> graphQlApiProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Json is the last value resolved in get(), after all API and preference providers.
  private final Provider<Json> jsonProvider;

  // Private constructor used only by create; it assigns fields and calls no provider.
  private UserRepositoryImpl_Factory(Provider<MjApi> mjApiProvider,
      Provider<GraphQlApi> graphQlApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<Json> jsonProvider) {
    this.mjApiProvider = mjApiProvider;
    this.graphQlApiProvider = graphQlApiProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // All seven providers are asked for a value on each call, Mj API first and Json last; an
    // exception from any one stops construction before the constructor runs.
    return newInstance(mjApiProvider.get(), graphQlApiProvider.get(), systemSharedPrefsProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), jsonProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<MjApi> mjApiProvider,
      Provider<GraphQlApi> graphQlApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<Json> jsonProvider) {
    return new UserRepositoryImpl_Factory(mjApiProvider, graphQlApiProvider, systemSharedPrefsProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, jsonProvider);
  }

  // Direct constructor call with resolved dependencies; the argument order must match
  // UserRepositoryImpl's constructor.
  public static UserRepositoryImpl newInstance(MjApi mjApi, GraphQlApi graphQlApi,
      SystemSharedPrefs systemSharedPrefs, UserSharedPrefs userSharedPrefs,
      AndroidIdPrefs androidIdPrefs, GeneralInfoProvider generalInfoProvider, Json json) {
    return new UserRepositoryImpl(mjApi, graphQlApi, systemSharedPrefs, userSharedPrefs, androidIdPrefs, generalInfoProvider, json);
  }
}
