/*
 * Supplies SystemRepository instances by calling RepositoryModule.provideSystemRepository. The
 * create method captures the module and five providers, covering user prefs, Android-ID prefs,
 * general info, the Mj API and system prefs. Each get() call resolves them in that order, with the
 * Mj API fourth rather than first. The static provideSystemRepository then invokes the module and
 * throws if it gets null back. Nothing is cached in this class, so repeated get() calls each
 * invoke the module method.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.MjApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata; this factory itself keeps no instance across get()
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideSystemRepositoryFactory implements Factory<SystemRepository> {
  // Module instance that performs construction; passed as the receiver to the static helper.
  private final RepositoryModule module;

  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  // Stored like the other providers and resolved only during get(), after the general-info
  // provider.
  private final Provider<MjApi> mjApiProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  // Private constructor reached through create; it only assigns fields and triggers no dependency
  // creation.
  private RepositoryModule_ProvideSystemRepositoryFactory(RepositoryModule module,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<MjApi> mjApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    this.module = module;
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.mjApiProvider = mjApiProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
  }

  @Override
  public SystemRepository get() {
    // Left-to-right argument evaluation means user prefs are fetched first and system prefs last;
    // reordering the arguments changes the order of dependency creation.
    return provideSystemRepository(module, userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), mjApiProvider.get(), systemSharedPrefsProvider.get());
  }

  public static RepositoryModule_ProvideSystemRepositoryFactory create(RepositoryModule module,
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<MjApi> mjApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    return new RepositoryModule_ProvideSystemRepositoryFactory(module, userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, mjApiProvider, systemSharedPrefsProvider);
  }

  // Lets callers supply resolved dependencies directly, in the same order the module method
  // expects them.
  public static SystemRepository provideSystemRepository(RepositoryModule instance,
      UserSharedPrefs userSharedPrefs, AndroidIdPrefs androidIdPrefs,
      GeneralInfoProvider generalInfoProvider, MjApi mjApi,
      SystemSharedPrefs systemSharedPrefs) {
    // A null from the module method causes a NullPointerException here rather than later in a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemRepository(userSharedPrefs, androidIdPrefs, generalInfoProvider, mjApi, systemSharedPrefs));
  }
}
