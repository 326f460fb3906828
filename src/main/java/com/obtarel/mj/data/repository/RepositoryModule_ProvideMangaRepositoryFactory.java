/*
 * Supplies MangaRepository instances through RepositoryModule.provideMangaRepository. The create
 * method stores the module and four providers. On each get() call the manga API, user prefs,
 * Android-ID prefs and general-info providers are resolved in that order. The results go to the
 * static provideMangaRepository, which calls the module and fails on a null return. No repository
 * is cached here, so each get() call asks the module again.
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
public final class RepositoryModule_ProvideMangaRepositoryFactory implements Factory<MangaRepository> {
  // Module whose provideMangaRepository method builds the repository; it is reused unchanged for
  // every get() call.
  private final RepositoryModule module;

  // Resolved only inside get(), so creating this factory does not build the manga API.
  private final Provider<MangaApi> mangaApiProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Private; create is the only way in, and it stores the providers without resolving them.
  private RepositoryModule_ProvideMangaRepositoryFactory(RepositoryModule module,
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
  public MangaRepository get() {
    // Argument order fixes resolution order: manga API, user prefs, Android-ID prefs, then general
    // info.
    return provideMangaRepository(module, mangaApiProvider.get(), userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get());
  }

  public static RepositoryModule_ProvideMangaRepositoryFactory create(RepositoryModule module,
      Provider<MangaApi> mangaApiProvider, Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider) {
    return new RepositoryModule_ProvideMangaRepositoryFactory(module, mangaApiProvider, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider);
  }

  // Static path that accepts ready-made dependencies and skips the providers entirely.
  public static MangaRepository provideMangaRepository(RepositoryModule instance,
      MangaApi mangaApi, UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider) {
    // Throws a NullPointerException if the module method returns null, instead of passing null to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideMangaRepository(mangaApi, userSharedPrefs, androidIdPrefs, generalInfoProvider));
  }
}
