/*
 * Builds ViewerRepositoryImpl objects by calling its constructor directly. It stores four
 * providers. Each get() call resolves the manga API, user prefs, Android-ID prefs and general
 * info, in that order, and passes them to newInstance. With empty scope metadata and no cached
 * field, every get() call creates a new instance.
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

/**
 * Empty scope metadata marks this binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerRepositoryImpl_Factory implements Factory<ViewerRepositoryImpl> {
  private final Provider<MangaApi> mangaApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Private; create is the only caller, and it stores the providers unresolved.
  private ViewerRepositoryImpl_Factory(Provider<MangaApi> mangaApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.mangaApiProvider = mangaApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public ViewerRepositoryImpl get() {
    // Left-to-right evaluation: the manga API is resolved first and general info last.
    return newInstance(mangaApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static ViewerRepositoryImpl_Factory create(Provider<MangaApi> mangaApiProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new ViewerRepositoryImpl_Factory(mangaApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  // Builds from already-resolved dependencies; no null check is needed because a constructor call
  // cannot return null.
  public static ViewerRepositoryImpl newInstance(MangaApi mangaApi,
      UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    return new ViewerRepositoryImpl(mangaApi, userSharedPrefs, androidIdPrefs, generalInfoProvider);
  }
}
