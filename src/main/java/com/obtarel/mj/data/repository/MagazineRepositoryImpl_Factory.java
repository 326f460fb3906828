/*
 * Supplies MagazineRepositoryImpl instances to Dagger from five providers: a MagazineApi, a
 * GraphQlApi, UserSharedPrefs, AndroidIdPrefs and GeneralInfoProvider. create is the only way in,
 * since the constructor is private, and it just keeps the providers. Each get() resolves all five
 * and passes them through newInstance to the repository constructor.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.graphql.GraphQlApi;
import com.obtarel.mj.data.api.magazine.MagazineApi;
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
public final class MagazineRepositoryImpl_Factory implements Factory<MagazineRepositoryImpl> {
  private final Provider<MagazineApi> magazineApiProvider;

  /**
   * A second network client alongside the MagazineApi; this repository is the only one in these
   * factories that takes two API objects.
   */
  private final Provider<GraphQlApi> graphQlApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  private MagazineRepositoryImpl_Factory(Provider<MagazineApi> magazineApiProvider,
      Provider<GraphQlApi> graphQlApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.magazineApiProvider = magazineApiProvider;
    this.graphQlApiProvider = graphQlApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public MagazineRepositoryImpl get() {
    // The five providers are called in the order written, once per call, and a new repository is
    // returned every time with no value kept between calls.
    return newInstance(magazineApiProvider.get(), graphQlApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static MagazineRepositoryImpl_Factory create(Provider<MagazineApi> magazineApiProvider,
      Provider<GraphQlApi> graphQlApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new MagazineRepositoryImpl_Factory(magazineApiProvider, graphQlApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  /**
   * Builds a repository from values already in hand, without providers; the order of the
   * parameters must match the MagazineRepositoryImpl constructor, with the MagazineApi first and
   * the GraphQlApi second.
   */
  public static MagazineRepositoryImpl newInstance(MagazineApi magazineApi, GraphQlApi graphQlApi,
      UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    return new MagazineRepositoryImpl(magazineApi, graphQlApi, userSharedPrefs, androidIdPrefs, generalInfoProvider);
  }
}
