/*
 * Supplies a SettingsFragment with nine dependencies held as providers. create stores them, and
 * each injectMembers call takes one value from every provider. Six values are written through the
 * static setters of BaseSettingsFragment_MembersInjector into fields declared higher in the class
 * chain. The other three go through this class's own setters into fields of SettingsFragment
 * itself.
 */
package com.obtarel.mj.fragments;

import android.content.SharedPreferences;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are kept instead of values, so nothing is looked up until injectMembers runs.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

  /**
   * Reachable only through create; it stores references and performs no lookups.
   */
  private SettingsFragment_MembersInjector(Provider<SharedPreferences> prefsProvider,
      Provider<PostApi> apiProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MjDb> dbProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MjUtil> mjUtilProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.dbProvider = dbProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SharedPreferences> prefsProvider,
      Provider<PostApi> apiProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MjDb> dbProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<MjUtil> mjUtilProvider,
      Provider<ReproLogger> reproLoggerProvider,
      Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
    return new SettingsFragment_MembersInjector(prefsProvider, apiProvider, networkUtilProvider, fileUtilProvider, dbProvider, firebaseAnalyticsProvider, mjUtilProvider, reproLoggerProvider, debugSettingsRepositoryProvider);
  }

  /**
   * Base-class fields are written before the three SettingsFragment fields. If any get call
   * throws, every field after it in this sequence stays unset.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseSettingsFragment_MembersInjector.injectApi(instance, apiProvider.get());
    BaseSettingsFragment_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    BaseSettingsFragment_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    BaseSettingsFragment_MembersInjector.injectDb(instance, dbProvider.get());
    BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // From here on the setters belong to this injector, because these fields are declared on
    // SettingsFragment and not on its base.
    injectMjUtil(instance, mjUtilProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectDebugSettingsRepository(instance, debugSettingsRepositoryProvider.get());
  }

  /**
   * Each setter is public, static and tagged with the field it writes, so it works on any instance
   * without building an injector. It assigns the field directly, so the field must not be private.
   */
  @InjectedFieldSignature("com.obtarel.mj.fragments.SettingsFragment.mjUtil")
  public static void injectMjUtil(SettingsFragment instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.SettingsFragment.reproLogger")
  public static void injectReproLogger(SettingsFragment instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.SettingsFragment.debugSettingsRepository")
  public static void injectDebugSettingsRepository(SettingsFragment instance,
      DebugSettingsRepository debugSettingsRepository) {
    // Overwrites any reference already held, so calling injectMembers twice replaces every
    // dependency with fresh get results.
    instance.debugSettingsRepository = debugSettingsRepository;
  }
}
