/*
 * Supplies ViewerRepository instances through RepositoryModule.provideViewerRepository. It needs
 * the same four dependencies as the manga repository factory: manga API, user prefs, Android-ID
 * prefs and general info. Each get() call resolves them in that order and passes them to the
 * static provideViewerRepository. That method invokes the module and throws on a null result. No
 * repository is stored, so each get() call builds through the module again.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.manga.MangaApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideViewerRepositoryFactory implements Factory<ViewerRepository> {
  // Module whose provideViewerRepository method performs construction; it is the receiver in the
  // static helper.
  private final RepositoryModule module;

  // Not resolved at construction; the manga API is fetched only when get() runs.
  private final Provider<MangaApi> mangaApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Private; reached only through create, it just assigns the module and providers.
  private RepositoryModule_ProvideViewerRepositoryFactory(RepositoryModule module,
      Provider<MangaApi> mangaApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    this.module = module;
    this.mangaApiProvider = mangaApiProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
  }

  @Override
  public ViewerRepository get() {
    // Resolution follows argument order: manga API, user prefs, Android-ID prefs, then general
    // info.
    return provideViewerRepository(module, mangaApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static RepositoryModule_ProvideViewerRepositoryFactory create(RepositoryModule module,
      Provider<MangaApi> mangaApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new RepositoryModule_ProvideViewerRepositoryFactory(module, mangaApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  // Accepts already-resolved dependencies so the module can be called without providers.
  public static ViewerRepository provideViewerRepository(RepositoryModule instance,
      MangaApi mangaApi, UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    // A null returned by the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewerRepository(mangaApi, userSharedPrefs, androidIdPrefs, generalInfoProvider));
  }
}
