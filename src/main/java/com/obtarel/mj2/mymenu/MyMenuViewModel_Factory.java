/*
 * Builds MyMenuViewModel objects for Dagger. The factory holds one Provider for each of the five
 * constructor dependencies. Each get() call pulls a value from every provider and passes them, in
 * constructor order, to newInstance. The constructor is private, so create() is the only way to
 * get a factory. Code that already holds the five objects can call newInstance directly and skip
 * the providers.
 */
package com.obtarel.mj2.mymenu;

import com.obtarel.mj.data.prefs.InformationSharedPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj2.sanity.SanityCheckUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyMenuViewModel_Factory implements Factory<MyMenuViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up when get()
   * runs. Whether a lookup returns a shared object or a new one depends on that binding's scope,
   * not on this class.
   */
  private final Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<InformationSharedPrefs> informationSharedPrefsProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Fields are final and set only here, so a factory uses the same five providers for its whole
   * life.
   */
  private MyMenuViewModel_Factory(Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sanityCheckUseCaseProvider = sanityCheckUseCaseProvider;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.informationSharedPrefsProvider = informationSharedPrefsProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MyMenuViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // once each per call. Creating two view models therefore makes ten provider calls.
    return newInstance(sanityCheckUseCaseProvider.get(), userSharedPrefsProvider.get(), informationSharedPrefsProvider.get(), systemSharedPrefsProvider.get(), userRepositoryProvider.get());
  }

  public static MyMenuViewModel_Factory create(
      Provider<SanityCheckUseCase> sanityCheckUseCaseProvider,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<InformationSharedPrefs> informationSharedPrefsProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MyMenuViewModel_Factory(sanityCheckUseCaseProvider, userSharedPrefsProvider, informationSharedPrefsProvider, systemSharedPrefsProvider, userRepositoryProvider);
  }

  /**
   * No null checks are done here; each argument reaches the MyMenuViewModel constructor unchanged.
   */
  public static MyMenuViewModel newInstance(SanityCheckUseCase sanityCheckUseCase,
      UserSharedPrefs userSharedPrefs, InformationSharedPrefs informationSharedPrefs,
      SystemSharedPrefs systemSharedPrefs, UserRepository userRepository) {
    return new MyMenuViewModel(sanityCheckUseCase, userSharedPrefs, informationSharedPrefs, systemSharedPrefs, userRepository);
  }
}
