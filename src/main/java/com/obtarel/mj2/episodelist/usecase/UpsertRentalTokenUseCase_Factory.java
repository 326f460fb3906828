/*
 * Supplies UpsertRentalTokenUseCase objects from the MjDb database and the manga repository.
 * create stores both providers, and each get resolves them in that order and passes them through
 * newInstance to the constructor.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpsertRentalTokenUseCase_Factory implements Factory<UpsertRentalTokenUseCase> {
  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UpsertRentalTokenUseCase_Factory(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public UpsertRentalTokenUseCase get() {
    // Queries the database provider, then the repository provider, and builds a new use case. If
    // either throws, no use case is built.
    return newInstance(mjDbProvider.get(), mangaRepositoryProvider.get());
  }

  public static UpsertRentalTokenUseCase_Factory create(Provider<MjDb> mjDbProvider,
      Provider<MangaRepository> mangaRepositoryProvider) {
    return new UpsertRentalTokenUseCase_Factory(mjDbProvider, mangaRepositoryProvider);
  }

  /**
   * Builds the use case directly from existing instances, in constructor order.
   */
  public static UpsertRentalTokenUseCase newInstance(MjDb mjDb,
      MangaRepository mangaRepository) {
    return new UpsertRentalTokenUseCase(mjDb, mangaRepository);
  }
}
