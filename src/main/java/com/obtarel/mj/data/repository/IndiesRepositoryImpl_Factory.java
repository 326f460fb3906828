/*
 * Supplies IndiesRepositoryImpl instances to Dagger from four providers: the IndiesApi,
 * UserSharedPrefs, AndroidIdPrefs and GeneralInfoProvider. create is the only entry point because
 * the constructor is private, and it just stores the providers. Each get() resolves all four and
 * forwards them to newInstance, which calls the repository constructor with the same values in the
 * same order.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.indies.IndiesApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndiesRepositoryImpl_Factory implements Factory<IndiesRepositoryImpl> {
  private final Provider<IndiesApi> indiesApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  private IndiesRepositoryImpl_Factory(Provider<IndiesApi> indiesApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.indiesApiProvider = indiesApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public IndiesRepositoryImpl get() {
    // Providers are called left to right in the order listed, once each per call; no result is
    // kept, so two calls give two separate repositories built from whatever the providers return
    // at that moment.
    return newInstance(indiesApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static IndiesRepositoryImpl_Factory create(Provider<IndiesApi> indiesApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new IndiesRepositoryImpl_Factory(indiesApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  /**
   * Accepts plain values rather than providers, so a caller that already holds the four
   * dependencies can build a repository directly; the parameter order has to stay in step with the
   * IndiesRepositoryImpl constructor.
   */
  public static IndiesRepositoryImpl newInstance(IndiesApi indiesApi,
      UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    return new IndiesRepositoryImpl(indiesApi, userSharedPrefs, androidIdPrefs, generalInfoProvider);
  }
}
