/*
 * Builds SystemRepositoryImpl objects by calling its constructor directly, with no module
 * involved. The create method stores five providers. Each get() call resolves user prefs,
 * Android-ID prefs, general info, the Mj API and system prefs, in that order, and passes them to
 * newInstance. The scope metadata is empty and no field caches a result, so each get() call
 * constructs a new SystemRepositoryImpl.
 */
package com.obtarel.mj.data.repository;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.data.api.MjApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata: this binding carries no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemRepositoryImpl_Factory implements Factory<SystemRepositoryImpl> {
  // Each provider is resolved only inside get(), never when the factory is created.
  private final Provider<UserSharedPrefs> userSharedPrefsProvider;

  private final Provider<AndroidIdPrefs> androidIdPrefsProvider;

  private final Provider<GeneralInfoProvider> generalInfoProvider;

  private final Provider<MjApi> mjApiProvider;

  private final Provider<SystemSharedPrefs> systemSharedPrefsProvider;

  // Private; create is the only entry point, and it stores providers without resolving them.
  private SystemRepositoryImpl_Factory(Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<MjApi> mjApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    this.userSharedPrefsProvider = userSharedPrefsProvider;
    this.androidIdPrefsProvider = androidIdPrefsProvider;
    this.generalInfoProvider = generalInfoProvider;
    this.mjApiProvider = mjApiProvider;
    this.systemSharedPrefsProvider = systemSharedPrefsProvider;
  }

  @Override
  public SystemRepositoryImpl get() {
    // Arguments are evaluated left to right, so user prefs are obtained first and system prefs
    // last.
    return newInstance(userSharedPrefsProvider.get(), androidIdPrefsProvider.get(), generalInfoProvider.get(), mjApiProvider.get(), systemSharedPrefsProvider.get());
  }

  public static SystemRepositoryImpl_Factory create(
      Provider<UserSharedPrefs> userSharedPrefsProvider,
      Provider<AndroidIdPrefs> androidIdPrefsProvider,
      Provider<GeneralInfoProvider> generalInfoProvider, Provider<MjApi> mjApiProvider,
      Provider<SystemSharedPrefs> systemSharedPrefsProvider) {
    return new SystemRepositoryImpl_Factory(userSharedPrefsProvider, androidIdPrefsProvider, generalInfoProvider, mjApiProvider, systemSharedPrefsProvider);
  }

  // Constructs directly from resolved dependencies; no null check is needed because a constructor
  // call cannot yield null.
  public static SystemRepositoryImpl newInstance(UserSharedPrefs userSharedPrefs,
      AndroidIdPrefs androidIdPrefs, GeneralInfoProvider generalInfoProvider, MjApi mjApi,
      SystemSharedPrefs systemSharedPrefs) {
    return new SystemRepositoryImpl(userSharedPrefs, androidIdPrefs, generalInfoProvider, mjApi, systemSharedPrefs);
  }
}
