/*
 * Builds EpisodeListViewModel instances from six use-case dependencies. create stores one provider
 * per use case. Each get call pulls a value from all six providers and passes them to newInstance,
 * which calls the view model's constructor in a fixed argument order. Because get constructs a new
 * view model every time, this factory holds none itself; any reuse comes from whoever calls get.
 */
package com.obtarel.mj2.episodelist.summary;

import com.obtarel.mj2.episodelist.usecase.CheckLatestEpisodeCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchEpisodeListUseCase;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase;
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpisodeListViewModel_Factory implements Factory<EpisodeListViewModel> {
  private final Provider<CheckLatestEpisodeCacheUseCase> checkLatestEpisodeCacheUseCaseProvider;

  private final Provider<FetchEpisodeListUseCase> fetchEpisodeListUseCaseProvider;

  private final Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider;

  // Named shareIntentUseCaseProvider while its type is CreateShareIntentUseCase; it feeds the
  // constructor's fourth parameter, shareIntentUseCase.
  private final Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider;

  private final Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider;

  private final Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider;

  // Private, so instances come only through create; it keeps the providers without resolving any
  // of them.
  private EpisodeListViewModel_Factory(
      Provider<CheckLatestEpisodeCacheUseCase> checkLatestEpisodeCacheUseCaseProvider,
      Provider<FetchEpisodeListUseCase> fetchEpisodeListUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider,
      Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    this.checkLatestEpisodeCacheUseCaseProvider = checkLatestEpisodeCacheUseCaseProvider;
    this.fetchEpisodeListUseCaseProvider = fetchEpisodeListUseCaseProvider;
    this.setFavoriteMangaUseCaseProvider = setFavoriteMangaUseCaseProvider;
    this.shareIntentUseCaseProvider = shareIntentUseCaseProvider;
    this.updateMangaWithHistoryUseCaseProvider = updateMangaWithHistoryUseCaseProvider;
    this.upsertRentalTokenUseCaseProvider = upsertRentalTokenUseCaseProvider;
  }

  @Override
  public EpisodeListViewModel get() {
    // Providers are asked left to right in constructor-parameter order, from
    // checkLatestEpisodeCacheUseCase to upsertRentalTokenUseCase; if one throws, no view model is
    // built and the later providers are not asked.
    return newInstance(checkLatestEpisodeCacheUseCaseProvider.get(), fetchEpisodeListUseCaseProvider.get(), setFavoriteMangaUseCaseProvider.get(), shareIntentUseCaseProvider.get(), updateMangaWithHistoryUseCaseProvider.get(), upsertRentalTokenUseCaseProvider.get());
  }

  // Each call returns a new factory around the given providers; nothing is shared between
  // factories.
  public static EpisodeListViewModel_Factory create(
      Provider<CheckLatestEpisodeCacheUseCase> checkLatestEpisodeCacheUseCaseProvider,
      Provider<FetchEpisodeListUseCase> fetchEpisodeListUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider,
      Provider<UpdateMangaWithHistoryUseCase> updateMangaWithHistoryUseCaseProvider,
      Provider<UpsertRentalTokenUseCase> upsertRentalTokenUseCaseProvider) {
    return new EpisodeListViewModel_Factory(checkLatestEpisodeCacheUseCaseProvider, fetchEpisodeListUseCaseProvider, setFavoriteMangaUseCaseProvider, shareIntentUseCaseProvider, updateMangaWithHistoryUseCaseProvider, upsertRentalTokenUseCaseProvider);
  }

  // Takes use cases that are already resolved, so a caller holding the values can skip the
  // providers; get also goes through here, so construction happens in one place.
  public static EpisodeListViewModel newInstance(
      CheckLatestEpisodeCacheUseCase checkLatestEpisodeCacheUseCase,
      FetchEpisodeListUseCase fetchEpisodeListUseCase,
      SetFavoriteMangaUseCase setFavoriteMangaUseCase,
      CreateShareIntentUseCase shareIntentUseCase,
      UpdateMangaWithHistoryUseCase updateMangaWithHistoryUseCase,
      UpsertRentalTokenUseCase upsertRentalTokenUseCase) {
    return new EpisodeListViewModel(checkLatestEpisodeCacheUseCase, fetchEpisodeListUseCase, setFavoriteMangaUseCase, shareIntentUseCase, updateMangaWithHistoryUseCase, upsertRentalTokenUseCase);
  }
}
