/*
 * Builds MyListViewModel from six use cases: four fetch use cases (manga history, readable,
 * favorite, readable count) and two remove use cases (favorite, manga history). Each get call asks
 * every provider for a value and passes all six, by position, to newInstance, which calls the
 * constructor, so each call makes a new view model. The parameter order in the constructor,
 * create, newInstance and get must line up. Because the six types are all distinct, a misordered
 * argument fails to compile rather than wiring in the wrong use case.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase;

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
public final class MyListViewModel_Factory implements Factory<MyListViewModel> {
  // Providers are stored instead of use case instances so that each get call obtains values
  // according to each binding's own scope.
  private final Provider<FetchMangaHistoryUseCase> fetchMangaHistoryUseCaseProvider;

  private final Provider<FetchReadableUseCase> fetchReadableUseCaseProvider;

  private final Provider<FetchFavoriteUseCase> fetchFavoriteUseCaseProvider;

  private final Provider<FetchReadableCountUseCase> fetchReadableCountUseCaseProvider;

  private final Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider;

  private final Provider<RemoveMangaHistoryUseCase> removeMangaHistoryUseCaseProvider;

  // Private, so the factory can only be obtained through create.
  private MyListViewModel_Factory(Provider<FetchMangaHistoryUseCase> fetchMangaHistoryUseCaseProvider,
      Provider<FetchReadableUseCase> fetchReadableUseCaseProvider,
      Provider<FetchFavoriteUseCase> fetchFavoriteUseCaseProvider,
      Provider<FetchReadableCountUseCase> fetchReadableCountUseCaseProvider,
      Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<RemoveMangaHistoryUseCase> removeMangaHistoryUseCaseProvider) {
    this.fetchMangaHistoryUseCaseProvider = fetchMangaHistoryUseCaseProvider;
    this.fetchReadableUseCaseProvider = fetchReadableUseCaseProvider;
    this.fetchFavoriteUseCaseProvider = fetchFavoriteUseCaseProvider;
    this.fetchReadableCountUseCaseProvider = fetchReadableCountUseCaseProvider;
    this.removeFavoriteUseCaseProvider = removeFavoriteUseCaseProvider;
    this.removeMangaHistoryUseCaseProvider = removeMangaHistoryUseCaseProvider;
  }

  @Override
  public MyListViewModel get() {
    // Providers are called from left to right: history, readable, favorite, count, remove
    // favorite, remove history. The values reach the constructor in that same order, and if any
    // provider throws, no view model is built.
    return newInstance(fetchMangaHistoryUseCaseProvider.get(), fetchReadableUseCaseProvider.get(), fetchFavoriteUseCaseProvider.get(), fetchReadableCountUseCaseProvider.get(), removeFavoriteUseCaseProvider.get(), removeMangaHistoryUseCaseProvider.get());
  }

  // Only stores the six providers; no use case is built until get is called.
  public static MyListViewModel_Factory create(
      Provider<FetchMangaHistoryUseCase> fetchMangaHistoryUseCaseProvider,
      Provider<FetchReadableUseCase> fetchReadableUseCaseProvider,
      Provider<FetchFavoriteUseCase> fetchFavoriteUseCaseProvider,
      Provider<FetchReadableCountUseCase> fetchReadableCountUseCaseProvider,
      Provider<RemoveFavoriteUseCase> removeFavoriteUseCaseProvider,
      Provider<RemoveMangaHistoryUseCase> removeMangaHistoryUseCaseProvider) {
    return new MyListViewModel_Factory(fetchMangaHistoryUseCaseProvider, fetchReadableUseCaseProvider, fetchFavoriteUseCaseProvider, fetchReadableCountUseCaseProvider, removeFavoriteUseCaseProvider, removeMangaHistoryUseCaseProvider);
  }

  // Direct path for callers that already hold all six use cases; it skips the providers and the
  // factory state entirely.
  public static MyListViewModel newInstance(FetchMangaHistoryUseCase fetchMangaHistoryUseCase,
      FetchReadableUseCase fetchReadableUseCase, FetchFavoriteUseCase fetchFavoriteUseCase,
      FetchReadableCountUseCase fetchReadableCountUseCase,
      RemoveFavoriteUseCase removeFavoriteUseCase,
      RemoveMangaHistoryUseCase removeMangaHistoryUseCase) {
    return new MyListViewModel(fetchMangaHistoryUseCase, fetchReadableUseCase, fetchFavoriteUseCase, fetchReadableCountUseCase, removeFavoriteUseCase, removeMangaHistoryUseCase);
  }
}
