/*
 * Dagger factory producing RentSalesEpisodeByMovieUseCase from RentalDialogUseCaseModule. It takes
 * the database and the manga repository from providers and calls the module's provide method with
 * them. Every get repeats both lookups and the module call, so any single-instance behaviour has
 * to come from elsewhere in the graph.
 */
package com.obtarel.mj2.rental.usecase;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory implements Factory<RentSalesEpisodeByMovieUseCase> {
  // The module whose provide method builds the use case on each get.
  private final RentalDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory(RentalDialogUseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public RentSalesEpisodeByMovieUseCase get() {
    // Resolving the providers here, per call, means creating the factory needs none of its
    // dependencies yet.
    return provideRentSalesEpisodeByMovieUseCase(module, mjDbProvider.get(),
        mangaRepositoryProvider.get());
  }

  // The component's entry point for building this factory; nothing is resolved until get.
  public static RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory create(RentalDialogUseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    return new RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  public static RentSalesEpisodeByMovieUseCase provideRentSalesEpisodeByMovieUseCase(RentalDialogUseCaseModule instance,
      MjDb mjDb, MangaRepository mangaRepository) {
    // checkNotNullFromProvides rejects a null result from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideRentSalesEpisodeByMovieUseCase(mjDb,
        mangaRepository));
  }
}
