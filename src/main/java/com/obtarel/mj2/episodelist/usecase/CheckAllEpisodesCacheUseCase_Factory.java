/*
 * Supplies CheckAllEpisodesCacheUseCase objects to Dagger: create keeps a MangaRepository
 * provider, and each get asks it for a repository and passes that to newInstance, which calls the
 * use case constructor.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckAllEpisodesCacheUseCase_Factory implements Factory<CheckAllEpisodesCacheUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private CheckAllEpisodesCacheUseCase_Factory(Provider<MangaRepository> mangaRepositoryProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public CheckAllEpisodesCacheUseCase get() {
    // Each call builds a new use case, but the repository it receives is whatever the provider
    // hands out, so whether instances share one depends on that provider's scope.
    return newInstance(mangaRepositoryProvider.get());
  }

  public static CheckAllEpisodesCacheUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new CheckAllEpisodesCacheUseCase_Factory(mangaRepositoryProvider);
  }

  public static CheckAllEpisodesCacheUseCase newInstance(MangaRepository mangaRepository) {
    return new CheckAllEpisodesCacheUseCase(mangaRepository);
  }
}
