/*
 * Creates FetchEpisodeRentalStatusUseCase instances from a MangaRepository provider. create wraps
 * the provider in a factory, and get takes a repository from it and passes it to newInstance,
 * which calls the use case's constructor.
 */
package com.obtarel.mj2.episodelist;

import com.obtarel.mj.data.repository.MangaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FetchEpisodeRentalStatusUseCase_Factory implements Factory<FetchEpisodeRentalStatusUseCase> {
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private FetchEpisodeRentalStatusUseCase_Factory(
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public FetchEpisodeRentalStatusUseCase get() {
    return newInstance(mangaRepositoryProvider.get());
  }

  public static FetchEpisodeRentalStatusUseCase_Factory create(
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new FetchEpisodeRentalStatusUseCase_Factory(mangaRepositoryProvider);
  }

  public static FetchEpisodeRentalStatusUseCase newInstance(MangaRepository mangaRepository) {
    return new FetchEpisodeRentalStatusUseCase(mangaRepository);
  }
}
