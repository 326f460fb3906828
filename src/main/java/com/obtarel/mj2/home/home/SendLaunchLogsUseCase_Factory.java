/*
 * Builds SendLaunchLogsUseCase objects from four providers: a SystemRepository, a UserRepository,
 * a KpiLogger and a FetchSelectedTabUseCase. create stores the providers, get asks each one for a
 * value in that order, and newInstance passes the values to the constructor in the same order. One
 * of the dependencies is itself a use case, supplied through its own provider rather than built
 * here.
 */
package com.obtarel.mj2.home.home;

import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj2.logs.kpi.KpiLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendLaunchLogsUseCase_Factory implements Factory<SendLaunchLogsUseCase> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  /**
   * Supplies another use case, so resolving this factory also resolves whatever
   * FetchSelectedTabUseCase needs.
   */
  private final Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider;

  private SendLaunchLogsUseCase_Factory(Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.fetchSelectedTabUseCaseProvider = fetchSelectedTabUseCaseProvider;
  }

  @Override
  public SendLaunchLogsUseCase get() {
    // Each get call asks all four providers again and builds a new use case; no instance is cached
    // here.
    return newInstance(systemRepositoryProvider.get(), userRepositoryProvider.get(), kpiLoggerProvider.get(), fetchSelectedTabUseCaseProvider.get());
  }

  public static SendLaunchLogsUseCase_Factory create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<FetchSelectedTabUseCase> fetchSelectedTabUseCaseProvider) {
    return new SendLaunchLogsUseCase_Factory(systemRepositoryProvider, userRepositoryProvider, kpiLoggerProvider, fetchSelectedTabUseCaseProvider);
  }

  /**
   * Static so callers that already hold the four objects can build the use case without providers.
   */
  public static SendLaunchLogsUseCase newInstance(SystemRepository systemRepository,
      UserRepository userRepository, KpiLogger kpiLogger,
      FetchSelectedTabUseCase fetchSelectedTabUseCase) {
    return new SendLaunchLogsUseCase(systemRepository, userRepository, kpiLogger, fetchSelectedTabUseCase);
  }
}
