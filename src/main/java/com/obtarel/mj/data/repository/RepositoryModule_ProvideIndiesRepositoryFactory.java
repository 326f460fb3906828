/*
 * Exposes an IndiesRepository to Dagger through RepositoryModule.provideIndiesRepository, so the
 * concrete type returned is decided by that module method. create keeps the module and four
 * providers, for the IndiesApi, UserSharedPrefs, AndroidIdPrefs and GeneralInfoProvider. get()
 * resolves the providers and passes the values, together with the module, to the static helper,
 * which calls the module and checks the result for null.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.indies.IndiesApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope appears here only as metadata; nothing in this class stores the repository,
 * so each get() runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideIndiesRepositoryFactory implements Factory<IndiesRepository> {
  private final RepositoryModule module;

  private final Provider<IndiesApi> indiesApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  private RepositoryModule_ProvideIndiesRepositoryFactory(RepositoryModule module,
      Provider<IndiesApi> indiesApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.module = module;
    this.indiesApiProvider = indiesApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public IndiesRepository get() {
    // The module goes first, then the four dependencies in the order the providers are listed;
    // each provider is queried once per call.
    return provideIndiesRepository(module, indiesApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static RepositoryModule_ProvideIndiesRepositoryFactory create(RepositoryModule module,
      Provider<IndiesApi> indiesApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new RepositoryModule_ProvideIndiesRepositoryFactory(module, indiesApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  public static IndiesRepository provideIndiesRepository(RepositoryModule instance,
      IndiesApi indiesApi, UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideIndiesRepository(indiesApi, userSharedPrefs, androidIdPrefs, generalInfoProvider));
  }
}
