/*
 * Dagger factory that builds a RentSalesEpisodeByCoinUseCase. It calls RentalDialogUseCaseModule's
 * provide method with a database and a manga repository. Each get pulls fresh values from both
 * providers and asks the module again, so this class never caches the result.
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
public final class RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory implements Factory<RentSalesEpisodeByCoinUseCase> {
  // The module instance whose provide method does the actual building; it is used on every get.
  private final RentalDialogUseCaseModule module;

  private final Provider<MjDb> mjDbProvider;

  private final Provider<MangaRepository> mangaRepositoryProvider;

  private RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory(RentalDialogUseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    this.module = module;
    this.mjDbProvider = mjDbProvider;
    this.mangaRepositoryProvider = mangaRepositoryProvider;
  }

  @Override
  public RentSalesEpisodeByCoinUseCase get() {
    // Dependencies are resolved on each call rather than at construction, so the factory can exist
    // before its dependencies are ready.
    return provideRentSalesEpisodeByCoinUseCase(module, mjDbProvider.get(),
        mangaRepositoryProvider.get());
  }

  // Used by the component to build the factory; it only stores the providers and resolves nothing.
  public static RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory create(RentalDialogUseCaseModule module,
      Provider<MjDb> mjDbProvider, Provider<MangaRepository> mangaRepositoryProvider) {
    return new RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory(module, mjDbProvider, mangaRepositoryProvider);
  }

  public static RentSalesEpisodeByCoinUseCase provideRentSalesEpisodeByCoinUseCase(RentalDialogUseCaseModule instance,
      MjDb mjDb, MangaRepository mangaRepository) {
    // checkNotNullFromProvides throws if the module returns null, so injection sites never receive
    // a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideRentSalesEpisodeByCoinUseCase(mjDb,
        mangaRepository));
  }
}
