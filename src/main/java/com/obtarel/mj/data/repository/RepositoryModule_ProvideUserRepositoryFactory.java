/*
 * Supplies UserRepository instances via RepositoryModule.provideUserRepository, which has the
 * widest dependency list of these factories. The create method stores the module and seven
 * providers: Mj API, GraphQL API, system prefs, user prefs, Android-ID prefs, general info, and a
 * kotlinx.serialization Json instance. Each get() call resolves all seven in that order and passes
 * them to the static provideUserRepository. That method calls the module and rejects a null
 * result. The factory holds no built repository, so every get() call goes back to the module.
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
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * The Singleton scope is recorded only as metadata; this class has no field holding a created
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  // Module whose provideUserRepository method builds the repository from the seven resolved
  // dependencies.
  private final RepositoryModule module;

  private final Provider<MjApi> mjApiProvider;

  private final Provider<GraphQlApi> graphQlApiProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Json is resolved last in get(), after every API and preference dependency.
  private final Provider<Json> jsonProvider;

  // Private; only create calls it, and it stores providers without asking them for values.
  private RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<MjApi> mjApiProvider, Provider<GraphQlApi> graphQlApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<Json> jsonProvider) {
    this.module = module;
    this.mjApiProvider = mjApiProvider;
    this.graphQlApiProvider = graphQlApiProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public UserRepository get() {
    // All seven providers are queried on each call, left to right: Mj API first, Json last; a
    // failure in any provider aborts before the module method runs.
    return provideUserRepository(module, mjApiProvider.get(), graphQlApiProvider.get(), systemSharedPrefsProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), jsonProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<MjApi> mjApiProvider, Provider<GraphQlApi> graphQlApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<Json> jsonProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, mjApiProvider, graphQlApiProvider, systemSharedPrefsProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, jsonProvider);
  }

  // Static form that takes resolved dependencies, so the module can be called directly with the
  // same argument order as get().
  public static UserRepository provideUserRepository(RepositoryModule instance, MjApi mjApi,
      GraphQlApi graphQlApi, SystemSharedPrefs systemSharedPrefs, UserSharedPrefs userSharedPrefs,
      AndroidIdPrefs androidIdPrefs, GeneralInfoProvider generalInfoProvider, Json json) {
    // checkNotNullFromProvides turns a null return from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(mjApi, graphQlApi, systemSharedPrefs, userSharedPrefs, androidIdPrefs, generalInfoProvider, json));
  }
}
