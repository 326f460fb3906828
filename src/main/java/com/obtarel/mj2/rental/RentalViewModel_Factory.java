/*
 * Creates RentalViewModel objects wired with user preferences, the user repository, three
 * rent-sales use cases (free, coin and movie) and two episode-fetching use cases. The factory
 * keeps seven providers fixed at create(). Each get() resolves all seven and forwards them to
 * newInstance in the constructor's parameter order. newInstance is static, so code that already
 * has the dependencies can build the view model without a factory.
 */
package com.obtarel.mj2.rental;

import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByCoinUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByFreeUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByMovieUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RentalViewModel_Factory implements Factory<RentalViewModel> {
  /**
   * Fields are final and set once, so a factory uses the same seven providers for its whole life.
   */
  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The three rent-sales use cases are distinct types, each with its own provider and its own
   * constructor slot.
   */
  private final Provider<RentSalesEpisodeByFreeUseCase> rentSalesEpisodeByFreeUseCaseProvider;

  private final Provider<RentSalesEpisodeByCoinUseCase> rentSalesEpisodeByCoinUseCaseProvider;

  private final Provider<RentSalesEpisodeByMovieUseCase> rentSalesEpisodeByMovieUseCaseProvider;

  private final Provider<FetchEpisodeRentalStatusUseCase> fetchEpisodeRentalStatusUseCaseProvider;

  private final Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider;

  /**
   * The constructor is private; instances come only from create().
   */
  private RentalViewModel_Factory(Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RentSalesEpisodeByFreeUseCase> rentSalesEpisodeByFreeUseCaseProvider,
      Provider<RentSalesEpisodeByCoinUseCase> rentSalesEpisodeByCoinUseCaseProvider,
      Provider<RentSalesEpisodeByMovieUseCase> rentSalesEpisodeByMovieUseCaseProvider,
      Provider<FetchEpisodeRentalStatusUseCase> fetchEpisodeRentalStatusUseCaseProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider) {
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rentSalesEpisodeByFreeUseCaseProvider = rentSalesEpisodeByFreeUseCaseProvider;
    this.rentSalesEpisodeByCoinUseCaseProvider = rentSalesEpisodeByCoinUseCaseProvider;
    this.rentSalesEpisodeByMovieUseCaseProvider = rentSalesEpisodeByMovieUseCaseProvider;
    this.fetchEpisodeRentalStatusUseCaseProvider = fetchEpisodeRentalStatusUseCaseProvider;
    this.fetchEpisodeByEpisodeIdUseCaseProvider = fetchEpisodeByEpisodeIdUseCaseProvider;
  }

  @Override
  public RentalViewModel get() {
    // Each call asks all seven providers once, left to right, so creating two view models makes
    // fourteen provider calls. Whether those calls return shared objects depends on each binding's
    // scope.
    return newInstance(userSharedPrefsProvider.get(), userRepositoryProvider.get(), rentSalesEpisodeByFreeUseCaseProvider.get(), rentSalesEpisodeByCoinUseCaseProvider.get(), rentSalesEpisodeByMovieUseCaseProvider.get(), fetchEpisodeRentalStatusUseCaseProvider.get(), fetchEpisodeByEpisodeIdUseCaseProvider.get());
  }

  /**
   * Static entry point that stands in for the private constructor; it stores the providers without
   * calling any of them.
   */
  public static RentalViewModel_Factory create(
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RentSalesEpisodeByFreeUseCase> rentSalesEpisodeByFreeUseCaseProvider,
      Provider<RentSalesEpisodeByCoinUseCase> rentSalesEpisodeByCoinUseCaseProvider,
      Provider<RentSalesEpisodeByMovieUseCase> rentSalesEpisodeByMovieUseCaseProvider,
      Provider<FetchEpisodeRentalStatusUseCase> fetchEpisodeRentalStatusUseCaseProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider) {
    return new RentalViewModel_Factory(userSharedPrefsProvider, userRepositoryProvider, rentSalesEpisodeByFreeUseCaseProvider, rentSalesEpisodeByCoinUseCaseProvider, rentSalesEpisodeByMovieUseCaseProvider, fetchEpisodeRentalStatusUseCaseProvider, fetchEpisodeByEpisodeIdUseCaseProvider);
  }

  /**
   * The seven parameter types are all different, so an argument passed in the wrong order fails to
   * compile instead of reaching the wrong slot. No null checks are made here.
   */
  public static RentalViewModel newInstance(UserSharedPrefs userSharedPrefs,
      UserRepository userRepository, RentSalesEpisodeByFreeUseCase rentSalesEpisodeByFreeUseCase,
      RentSalesEpisodeByCoinUseCase rentSalesEpisodeByCoinUseCase,
      RentSalesEpisodeByMovieUseCase rentSalesEpisodeByMovieUseCase,
      FetchEpisodeRentalStatusUseCase fetchEpisodeRentalStatusUseCase,
      FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase) {
    return new RentalViewModel(userSharedPrefs, userRepository, rentSalesEpisodeByFreeUseCase, rentSalesEpisodeByCoinUseCase, rentSalesEpisodeByMovieUseCase, fetchEpisodeRentalStatusUseCase, fetchEpisodeByEpisodeIdUseCase);
  }
}
