/*
 * Builds UpsertRentalTokenUseCase objects by handing a database and a MangaRepository, each from
 * its own provider, to UseCaseModule. create fixes the module and both providers. get resolves the
 * database first, then the repository, and passes both through the static provide method, which
 * throws if the module yields null.
 */
package com.obtarel.mj2.episodelist.usecase;

import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory implements Factory<UpsertRentalTokenUseCase> {
  private final UseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  // Second dependency; like the database, it is resolved only when get runs.
  private final Provider<MangaRepository> mangaRepositoryProvider;

  private UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public UpsertRentalTokenUseCase get() {
    return provideUpsertRentalTokenUseCase(module, mjDbProvider.get(), mangaRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory create(UseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    return new UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  // Argument order, database then repository, follows the module method it calls; swapping them
  // would not compile because the types differ.
  public static UpsertRentalTokenUseCase provideUpsertRentalTokenUseCase(UseCaseModule instance,
      MjDb mjDb, MangaRepository mangaRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpsertRentalTokenUseCase(mjDb, mangaRepository));
  }
}
