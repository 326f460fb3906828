/*
 * Supplies MangaRepositoryImpl instances to Dagger from four providers: a MangaApi,
 * UserSharedPrefs, AndroidIdPrefs and GeneralInfoProvider. The private constructor means create is
 * the only entry point, and it stores the providers as they are. get() resolves them and hands the
 * values to newInstance, which calls the repository constructor.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.manga.MangaApi;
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
public final class MangaRepositoryImpl_Factory implements Factory<MangaRepositoryImpl> {
  private final Provider<MangaApi> mangaApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  private MangaRepositoryImpl_Factory(Provider<MangaApi> mangaApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.mangaApiProvider = mangaApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public MangaRepositoryImpl get() {
    // Every call queries each provider once, left to right, and builds a separate repository; this
    // factory keeps nothing between calls.
    return newInstance(mangaApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static MangaRepositoryImpl_Factory create(Provider<MangaApi> mangaApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new MangaRepositoryImpl_Factory(mangaApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  /**
   * Takes resolved dependencies directly so a repository can be built without providers; the order
   * must stay the same as in the MangaRepositoryImpl constructor.
   */
  public static MangaRepositoryImpl newInstance(MangaApi mangaApi, UserSharedPrefs userSharedPrefs,
      AndroidIdPrefs androidIdPrefs, GeneralInfoProvider generalInfoProvider) {
    return new MangaRepositoryImpl(mangaApi, userSharedPrefs, androidIdPrefs, generalInfoProvider);
  }
}
