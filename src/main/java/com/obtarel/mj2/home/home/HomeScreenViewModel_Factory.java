/*
 * Builds HomeScreenViewModel from four use cases: app bar settings, selected tab fetch, selected
 * tab save and information popup. create captures the four providers through the private
 * constructor. get resolves them in declaration order and calls newInstance, which passes them
 * positionally to the view model constructor. HomeScreenViewModel_HiltModules registers the same
 * class in the Hilt view model map under a class key.
 */
package com.obtarel.mj2.home.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  /**
   * Each provider is resolved on every get, so a new view model receives whatever use case
   * instances the providers return at that moment.
   */
  private final Provider<FetchAppBarSettingsUseCase> fetchAppBarSettingsUseCaseProvider;

  private final Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider;

  private final Provider<SaveSelectedTabUseCase> saveSelectedTabUseCaseProvider;

  private final Provider<FetchInformationPopupUseCase> fetchInformationPopupUseCaseProvider;

  private HomeScreenViewModel_Factory(
      Provider<FetchAppBarSettingsUseCase> fetchAppBarSettingsUseCaseProvider,
      Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider,
      Provider<SaveSelectedTabUseCase> saveSelectedTabUseCaseProvider,
      Provider<FetchInformationPopupUseCase> fetchInformationPopupUseCaseProvider) {
    this.fetchAppBarSettingsUseCaseProvider = fetchAppBarSettingsUseCaseProvider;
    this.fetchSelectedTabUseCaseProvider = fetchSelectedTabUseCaseProvider;
    this.saveSelectedTabUseCaseProvider = saveSelectedTabUseCaseProvider;
    this.fetchInformationPopupUseCaseProvider = fetchInformationPopupUseCaseProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // Providers are evaluated left to right, and the view model constructor runs only after all
    // four return.
    return newInstance(fetchAppBarSettingsUseCaseProvider.get(), fetchSelectedTabUseCaseProvider.get(), saveSelectedTabUseCaseProvider.get(), fetchInformationPopupUseCaseProvider.get());
  }

  public static HomeScreenViewModel_Factory create(
      Provider<FetchAppBarSettingsUseCase> fetchAppBarSettingsUseCaseProvider,
      Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider,
      Provider<SaveSelectedTabUseCase> saveSelectedTabUseCaseProvider,
      Provider<FetchInformationPopupUseCase> fetchInformationPopupUseCaseProvider) {
    return new HomeScreenViewModel_Factory(fetchAppBarSettingsUseCaseProvider, fetchSelectedTabUseCaseProvider, saveSelectedTabUseCaseProvider, fetchInformationPopupUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold the four use cases.
   */
  public static HomeScreenViewModel newInstance(
      FetchAppBarSettingsUseCase fetchAppBarSettingsUseCase,
      FetchSelectedTabUseCase fetchSelectedTabUseCase, SaveSelectedTabUseCase saveSelectedTabUseCase,
      FetchInformationPopupUseCase fetchInformationPopupUseCase) {
    return new HomeScreenViewModel(fetchAppBarSettingsUseCase, fetchSelectedTabUseCase, saveSelectedTabUseCase, fetchInformationPopupUseCase);
  }
}
