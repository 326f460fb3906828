/*
 * Supplies SearchDialogViewModel objects by pulling a FetchSearchResultUseCase from its provider
 * and passing it to the view model's constructor through newInstance.
 */
package com.obtarel.mj2.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDialogViewModel_Factory implements Factory<SearchDialogViewModel> {
  private final Provider<FetchSearchResultUseCase> fetchSearchResultUseCaseProvider;

  private SearchDialogViewModel_Factory(
      Provider<FetchSearchResultUseCase> fetchSearchResultUseCaseProvider) {
    this.fetchSearchResultUseCaseProvider = fetchSearchResultUseCaseProvider;
  }

  @Override
  public SearchDialogViewModel get() {
    // A new view model is built on every call; which FetchSearchResultUseCase it gets, the
    // constructor-built one or the module-provided one, depends on how the provider was bound.
    return newInstance(fetchSearchResultUseCaseProvider.get());
  }

  public static SearchDialogViewModel_Factory create(
      Provider<FetchSearchResultUseCase> fetchSearchResultUseCaseProvider) {
    return new SearchDialogViewModel_Factory(fetchSearchResultUseCaseProvider);
  }

  public static SearchDialogViewModel newInstance(
      FetchSearchResultUseCase fetchSearchResultUseCase) {
    return new SearchDialogViewModel(fetchSearchResultUseCase);
  }
}
