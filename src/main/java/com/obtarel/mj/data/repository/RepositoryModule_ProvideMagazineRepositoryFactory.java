/*
 * Supplies MagazineRepository instances by delegating to
 * RepositoryModule.provideMagazineRepository. The create method captures the module and five
 * providers. Each get() call resolves the magazine API, GraphQL API, user prefs, Android-ID prefs
 * and general-info providers, in that order, and hands the results to the static
 * provideMagazineRepository. That method calls the module and rejects a null result. The class
 * keeps no built repository, so every get() call runs the module method again.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.graphql.GraphQlApi;
import com.obtarel.mj.data.api.magazine.MagazineApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata; no field here caches the repository between
 * get() calls.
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
public final class RepositoryModule_ProvideMagazineRepositoryFactory implements Factory<MagazineRepository> {
  // Module instance whose provideMagazineRepository method does the real construction; it is
  // passed to the static helper on every get() call.
  private final RepositoryModule module;

  // Providers are held unresolved; none of them is asked for a value until this factory's own
  // get() runs.
  private final Provider<MagazineApi> magazineApiProvider;

  private final Provider<GraphQlApi> graphQlApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Private, so instances come only through create; it stores the providers without calling any of
  // them.
  private RepositoryModule_ProvideMagazineRepositoryFactory(RepositoryModule module,
      Provider<MagazineApi> magazineApiProvider, Provider<GraphQlApi> graphQlApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.module = module;
    this.magazineApiProvider = magazineApiProvider;
    this.graphQlApiProvider = graphQlApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public MagazineRepository get() {
    // Java evaluates arguments left to right, so the magazine API is obtained first and the
    // general-info object last.
    return provideMagazineRepository(module, magazineApiProvider.get(), graphQlApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static RepositoryModule_ProvideMagazineRepositoryFactory create(RepositoryModule module,
      Provider<MagazineApi> magazineApiProvider, Provider<GraphQlApi> graphQlApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new RepositoryModule_ProvideMagazineRepositoryFactory(module, magazineApiProvider, graphQlApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  // Takes already-resolved dependencies, so a caller can build the repository from the module
  // without going through providers.
  public static MagazineRepository provideMagazineRepository(RepositoryModule instance,
      MagazineApi magazineApi, GraphQlApi graphQlApi, UserSharedPrefs userSharedPrefs,
      AndroidIdPrefs androidIdPrefs, GeneralInfoProvider generalInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMagazineRepository(magazineApi, graphQlApi, userSharedPrefs, androidIdPrefs, generalInfoProvider));
  }
}
