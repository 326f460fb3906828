/*
 * Supplies CheckAllEpisodesCacheUseCase through the module's provideCheckAllEpisodesCache method
 * rather than through the constructor. create stores the UseCaseModule instance and a
 * MangaRepository provider. Each get resolves the repository, calls the module method, and rejects
 * a null result before returning it.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideCheckAllEpisodesCacheFactory implements Factory<CheckAllEpisodesCacheUseCase> {
  /**
   * Held because provideCheckAllEpisodesCache is called on this instance, not statically, so a
   * null module would fail on the first get.
   */
  private final UseCaseModule module;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UseCaseModule_ProvideCheckAllEpisodesCacheFactory(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public CheckAllEpisodesCacheUseCase get() {
    // The repository is fetched from the provider on every call. Whether a new use case is
    // returned each time depends on the module method.
    return provideCheckAllEpisodesCache(module, mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCheckAllEpisodesCacheFactory create(UseCaseModule module,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideCheckAllEpisodesCacheFactory(module, mangaRepositoryProvider);
  }

  public static CheckAllEpisodesCacheUseCase provideCheckAllEpisodesCache(UseCaseModule instance,
      MangaRepository mangaRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckAllEpisodesCache(mangaRepository));
  }
}
