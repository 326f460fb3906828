/*
 * Exposes an InformationRepository to Dagger through
 * RepositoryModule.provideInformationRepository, leaving the choice of implementation to that
 * module method. create stores the module along with five providers, for the InformationApi,
 * UserSharedPrefs, AndroidIdPrefs, GeneralInfoProvider and InformationSharedPrefs. get() resolves
 * each provider and passes the values and the module to the static helper, which calls the module
 * and rejects a null result.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.information.InformationApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.InformationSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only metadata here; this class caches nothing, so every get() asks all
 * five providers again and calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideInformationRepositoryFactory implements Factory<InformationRepository> {
  private final RepositoryModule module;

  private final Provider<InformationApi> informationApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  /**
   * InformationSharedPrefs is the fifth and last dependency in every parameter list here; the
   * module method receives it after GeneralInfoProvider.
   */
  private final Provider<InformationSharedPrefs> informationSharedPrefsProvider;

  private RepositoryModule_ProvideInformationRepositoryFactory(RepositoryModule module,
      Provider<InformationApi> informationApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider) {
    this.module = module;
    this.informationApiProvider = informationApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.informationSharedPrefsProvider = informationSharedPrefsProvider;
  }

  @Override
  public InformationRepository get() {
    // Arguments are evaluated left to right, so the module is passed first and the providers are
    // queried in the order they are declared, once each per call.
    return provideInformationRepository(module, informationApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), informationSharedPrefsProvider.get());
  }

  public static RepositoryModule_ProvideInformationRepositoryFactory create(RepositoryModule module,
      Provider<InformationApi> informationApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider) {
    return new RepositoryModule_ProvideInformationRepositoryFactory(module, informationApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, informationSharedPrefsProvider);
  }

  /**
   * Can be called with resolved values, bypassing the providers; it forwards them in the same
   * order to the module method.
   */
  public static InformationRepository provideInformationRepository(RepositoryModule instance,
      InformationApi informationApi, UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider, InformationSharedPrefs informationSharedPrefs) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so callers never receive a null repository from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideInformationRepository(informationApi, userSharedPrefs, androidIdPrefs, generalInfoProvider, informationSharedPrefs));
  }
}
