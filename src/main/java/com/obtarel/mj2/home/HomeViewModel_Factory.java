/*
 * Builds HomeViewModel from a single SendLaunchLogsUseCase provider. get() resolves the use case
 * and calls newInstance, and newInstance just runs the constructor.
 */
package com.obtarel.mj2.home;

import com.obtarel.mj2.home.home.SendLaunchLogsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<SendLaunchLogsUseCase> sendLaunchLogsUseCaseProvider;

  private HomeViewModel_Factory(Provider<SendLaunchLogsUseCase> sendLaunchLogsUseCaseProvider) {
    this.sendLaunchLogsUseCaseProvider = sendLaunchLogsUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each get() asks the provider again and builds a new view model.
    return newInstance(sendLaunchLogsUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SendLaunchLogsUseCase> sendLaunchLogsUseCaseProvider) {
    return new HomeViewModel_Factory(sendLaunchLogsUseCaseProvider);
  }

  /**
   * Usable without a provider when a SendLaunchLogsUseCase is already available.
   */
  public static HomeViewModel newInstance(SendLaunchLogsUseCase sendLaunchLogsUseCase) {
    return new HomeViewModel(sendLaunchLogsUseCase);
  }
}
