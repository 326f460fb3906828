/*
 * Sets the nine dependency fields of a RentalDialog from Dagger providers. The providers are
 * stored at construction, and each injectMembers call pulls one value from every provider and
 * hands it to a matching static setter. The setters write the dialog's fields directly, so those
 * fields must be visible from this package.
 */
package com.obtarel.mj2.home.dialog;

import android.content.SharedPreferences;

import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RentalDialog_MembersInjector implements MembersInjector<RentalDialog> {
  /**
   * One provider is stored for each injected field of the dialog. The fields are held until
   * injectMembers asks them for values.
   */
  private final Provider<MjDb> dbProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<JsonUtil> jsonUtilProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  public RentalDialog_MembersInjector(Provider<MjDb> dbProvider,
      Provider<PostApi> apiProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> prefsProvider, Provider<JsonUtil> jsonUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<MjUtil> mjUtilProvider,
      Provider<MjDomains> mjDomainsProvider) {
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.jsonUtilProvider = jsonUtilProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.mjDomainsProvider = mjDomainsProvider;
  }

  /**
   * Static factory that takes the same nine providers in the same order as the constructor.
   * Swapping two providers of the same type would inject the wrong value without any error.
   */
  public static MembersInjector<RentalDialog> create(Provider<MjDb> dbProvider,
      Provider<PostApi> apiProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> prefsProvider, Provider<JsonUtil> jsonUtilProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<MjUtil> mjUtilProvider,
      Provider<MjDomains> mjDomainsProvider) {
    return new RentalDialog_MembersInjector(dbProvider, apiProvider, userRepositoryProvider, prefsProvider, jsonUtilProvider, firebaseAnalyticsProvider, reproLoggerProvider, mjUtilProvider, mjDomainsProvider);
  }

  /**
   * Calls get() on every provider each time it runs, in declaration order from db to mjDomains.
   * Whether two dialogs receive the same object depends on how each provider is bound. Fields that
   * were set earlier are overwritten.
   */
  @Override
  public void injectMembers(RentalDialog instance) {
    injectDb(instance, dbProvider.get());
    injectApi(instance, apiProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectJsonUtil(instance, jsonUtilProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
    injectMjDomains(instance, mjDomainsProvider.get());
  }

  /**
   * The annotation names the field being written. The setter assigns the value as given, with no
   * null check.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.db")
  public static void injectDb(RentalDialog instance, MjDb db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.api")
  public static void injectApi(RentalDialog instance, PostApi api) {
    instance.api = api;
  }

  /**
   * The setter assigns the repository straight to the field. No checks are made.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.userRepository")
  public static void injectUserRepository(RentalDialog instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.prefs")
  public static void injectPrefs(RentalDialog instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.jsonUtil")
  public static void injectJsonUtil(RentalDialog instance, JsonUtil jsonUtil) {
    instance.jsonUtil = jsonUtil;
  }

  /**
   * The analytics instance is assigned as given. Nothing is validated or wrapped.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.firebaseAnalytics")
  public static void injectFirebaseAnalytics(RentalDialog instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.reproLogger")
  public static void injectReproLogger(RentalDialog instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.mjUtil")
  public static void injectMjUtil(RentalDialog instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  /**
   * This is the last setter that injectMembers calls. Adding a new field needs a provider, a
   * constructor and create parameter, a call in injectMembers and a setter here.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.RentalDialog.mjDomains")
  public static void injectMjDomains(RentalDialog instance, MjDomains mjDomains) {
    instance.mjDomains = mjDomains;
  }
}
