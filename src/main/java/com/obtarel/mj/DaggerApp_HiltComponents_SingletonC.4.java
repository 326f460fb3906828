package com.obtarel.mj;
import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateSortOrderUseCase;
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Singleton-scoped component; the use-case accessors below build a fresh use case on every call,
   * while the MjDb and MangaRepository they get come from the shared providers held here.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    public Provider provideMangaRepositoryProvider;

    public Provider provideMjDbProvider;

    private final UseCaseModule useCaseModule;

    /**
     * Holds this same instance; nested providers reach the component through this reference.
     */
    private final SingletonCImpl singletonCImpl = this;

    public final UpdateMangaWithHistoryUseCase updateMangaWithHistoryUseCase() {
      // The provider fields must be assigned before any use-case accessor runs, or get() fails
      // with a NullPointerException.
      return UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory.provideUpdateMangaWithHistoryUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    public final UpdateSortOrderUseCase updateSortOrderUseCase() {
      return UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory.provideUpdateUpdateSortOrderUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get());
    }

    public final UpsertRentalTokenUseCase upsertRentalTokenUseCase() {
      return UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory.provideUpsertRentalTokenUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * One provider class for many bindings; id selects which binding get() produces, so ids must
     * stay distinct per binding.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
