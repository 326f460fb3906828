/*
 * Builds MainViewModel from six providers: a utility object, shared preferences, a network
 * utility, a system repository, a logger and a remote configuration. get() draws one value from
 * each provider, in constructor order, and passes them to newInstance, which calls the
 * MainViewModel constructor directly. create() wraps the providers in a new factory. newInstance
 * can also be called on its own when the dependencies are already at hand. No instance is cached,
 * so each get() returns a separate view model.
 */
package com.obtarel.mj2.launch;

import android.content.SharedPreferences;

import com.obtarel.mj.common.config.RemoteConfig;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each dependency is stored as a provider, so values are fetched on every get() and not when the
   * factory is built.
   */
  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<NetworkUtil> mNetworkUtilProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Private, so a factory can only be made through create(), which passes the providers in this
   * order.
   */
  private MainViewModel_Factory(Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> mPrefsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<RemoteConfig> remoteConfigProvider) {
    this.mjUtilProvider = mjUtilProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are read in the same order as newInstance's parameters. Two arguments of the same
    // type swapped here would still compile, so this order has to match the constructor's.
    return newInstance(mjUtilProvider.get(), mPrefsProvider.get(), mNetworkUtilProvider.get(), systemRepositoryProvider.get(), reproLoggerProvider.get(), remoteConfigProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> mPrefsProvider, Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<RemoteConfig> remoteConfigProvider) {
    // Returns a new factory on every call. Nothing here is shared between calls.
    return new MainViewModel_Factory(mjUtilProvider, mPrefsProvider, mNetworkUtilProvider, systemRepositoryProvider, reproLoggerProvider, remoteConfigProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all six dependencies.
   */
  public static MainViewModel newInstance(MjUtil mjUtil, SharedPreferences mPrefs,
      NetworkUtil mNetworkUtil, SystemRepository systemRepository, ReproLogger reproLogger,
      RemoteConfig remoteConfig) {
    // Passes the arguments to the constructor unchanged and in the same order.
    return new MainViewModel(mjUtil, mPrefs, mNetworkUtil, systemRepository, reproLogger, remoteConfig);
  }
}
