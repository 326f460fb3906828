/*
 * Supplies InformationRepositoryImpl instances to Dagger from five providers: the InformationApi,
 * UserSharedPrefs, AndroidIdPrefs, GeneralInfoProvider and InformationSharedPrefs. The private
 * constructor leaves create as the only way to build the factory, and it only stores the
 * providers. get() resolves every provider and passes the results to newInstance, which forwards
 * them to the repository constructor unchanged.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.information.InformationApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.InformationSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InformationRepositoryImpl_Factory implements Factory<InformationRepositoryImpl> {
  private final Provider<InformationApi> informationApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  /**
   * Beyond the user and device prefs that the other repositories take, this repository also
   * receives an InformationSharedPrefs, which comes last in every parameter list here.
   */
  private final Provider<InformationSharedPrefs> informationSharedPrefsProvider;

  private InformationRepositoryImpl_Factory(Provider<InformationApi> informationApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider) {
    this.informationApiProvider = informationApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.informationSharedPrefsProvider = informationSharedPrefsProvider;
  }

  @Override
  public InformationRepositoryImpl get() {
    // Each call asks all five providers, left to right, for a value and builds a fresh repository;
    // nothing is cached in this factory, so any sharing depends on what the providers themselves
    // return.
    return newInstance(informationApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), informationSharedPrefsProvider.get());
  }

  public static InformationRepositoryImpl_Factory create(
      Provider<InformationApi> informationApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider) {
    return new InformationRepositoryImpl_Factory(informationApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, informationSharedPrefsProvider);
  }

  /**
   * Lets a caller with resolved values skip the providers; the five parameters must keep the
   * constructor's order, since all but the two prefs of distinct types could not be swapped by
   * mistake without a compile error anyway.
   */
  public static InformationRepositoryImpl newInstance(InformationApi informationApi,
      UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider, InformationSharedPrefs informationSharedPrefs) {
    return new InformationRepositoryImpl(informationApi, userSharedPrefs, androidIdPrefs, generalInfoProvider, informationSharedPrefs);
  }
}
