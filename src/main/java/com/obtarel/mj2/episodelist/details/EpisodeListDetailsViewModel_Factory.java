/*
 * Builds EpisodeListDetailsViewModel from five use cases: checking the all-episodes cache,
 * fetching all episodes, updating the manga with history, updating the sort order and upserting
 * the rental token. create stores one provider per use case. Each get call takes a value from
 * every provider and passes them in constructor order to newInstance, which calls the view model's
 * constructor.
 */
package com.obtarel.mj2.episodelist.details;

import com.obtarel.mj2.episodelist.usecase.CheckAllEpisodesCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateSortOrderUseCase;
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EpisodeListDetailsViewModel_Factory implements Factory<EpisodeListDetailsViewModel> {
  /**
   * Each provider field pairs with one constructor parameter. get reads them in the order
   * newInstance takes them, and because the five types differ, swapping two would not compile.
   */
  private final Provider<CheckAllEpisodesCacheUseCase> checkAllEpisodesCacheUseCaseProvider;

  private final Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider;

  private final Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider;

  private final Provider<UpdateSortOrderUseCase> updateSortOrderUseCaseProvider;

  private final Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider;

  private EpisodeListDetailsViewModel_Factory(
      Provider<CheckAllEpisodesCacheUseCase> checkAllEpisodesCacheUseCaseProvider,
      Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider,
      Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider,
      Provider<UpdateSortOrderUseCase> updateSortOrderUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    this.checkAllEpisodesCacheUseCaseProvider = checkAllEpisodesCacheUseCaseProvider;
    this.fetchAllEpisodesUseCaseProvider = fetchAllEpisodesUseCaseProvider;
    this.updateMangaWithHistoryUseCaseProvider = updateMangaWithHistoryUseCaseProvider;
    this.updateSortOrderUseCaseProvider = updateSortOrderUseCaseProvider;
    this.upsertRentalTokenUseCaseProvider = upsertRentalTokenUseCaseProvider;
  }

  @Override
  public EpisodeListDetailsViewModel get() {
    return newInstance(checkAllEpisodesCacheUseCaseProvider.get(), fetchAllEpisodesUseCaseProvider.get(), updateMangaWithHistoryUseCaseProvider.get(), updateSortOrderUseCaseProvider.get(), upsertRentalTokenUseCaseProvider.get());
  }

  /**
   * This is the only way to build the factory from providers, since the constructor is private.
   */
  public static EpisodeListDetailsViewModel_Factory create(
      Provider<CheckAllEpisodesCacheUseCase> checkAllEpisodesCacheUseCaseProvider,
      Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider,
      Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider,
      Provider<UpdateSortOrderUseCase> updateSortOrderUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    return new EpisodeListDetailsViewModel_Factory(checkAllEpisodesCacheUseCaseProvider, fetchAllEpisodesUseCaseProvider, updateMangaWithHistoryUseCaseProvider, updateSortOrderUseCaseProvider, upsertRentalTokenUseCaseProvider);
  }

  /**
   * Can be used without providers when the five use cases are already at hand; it does nothing
   * beyond the constructor call.
   */
  public static EpisodeListDetailsViewModel newInstance(
      CheckAllEpisodesCacheUseCase checkAllEpisodesCacheUseCase,
      FetchAllEpisodesUseCase fetchAllEpisodesUseCase,
      UpdateMangaWithHistoryUseCase updateMangaWithHistoryUseCase,
      UpdateSortOrderUseCase updateSortOrderUseCase, UpsertRentalTokenUseCase upsertRentalTokenUseCase) {
    return new EpisodeListDetailsViewModel(checkAllEpisodesCacheUseCase, fetchAllEpisodesUseCase, updateMangaWithHistoryUseCase, updateSortOrderUseCase, upsertRentalTokenUseCase);
  }
}
