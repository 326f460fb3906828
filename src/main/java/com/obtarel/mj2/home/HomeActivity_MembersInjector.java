/*
 * Fills the seven injected fields of HomeActivity from seven providers. create() stores the
 * providers without calling them. injectMembers fetches one value per provider in declaration
 * order and hands each to its static setter. Every setter writes one field and can be used alone
 * with a ready object. For example, injectDb(activity, db) sets only db and leaves the other six
 * fields untouched.
 */
package com.obtarel.mj2.home;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.home.home.DeleteObsoleteDataUseCase;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * One provider per injected field, kept so that each value is resolved at injection time rather
   * than at construction.
   */
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ProcessMjSchemeIntentUseCase> processMjSchemeIntentUseCaseProvider;

  private final Provider<DeleteObsoleteDataUseCase> deleteObsoleteDataUseCaseProvider;

  /**
   * Private so that instances are only made through create().
   */
  private HomeActivity_MembersInjector(Provider<HomePresenter> homePresenterProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ProcessMjSchemeIntentUseCase> processMjSchemeIntentUseCaseProvider,
      Provider<DeleteObsoleteDataUseCase> deleteObsoleteDataUseCaseProvider) {
    this.homePresenterProvider = homePresenterProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.processMjSchemeIntentUseCaseProvider = processMjSchemeIntentUseCaseProvider;
    this.deleteObsoleteDataUseCaseProvider = deleteObsoleteDataUseCaseProvider;
  }

  /**
   * Argument order matches the constructor exactly. Swapping two providers of the same type would
   * compile and silently inject the wrong objects.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> homePresenterProvider, Provider<MjDb> dbProvider,
      Provider<SharedPreferences> prefsProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ProcessMjSchemeIntentUseCase> processMjSchemeIntentUseCaseProvider,
      Provider<DeleteObsoleteDataUseCase> deleteObsoleteDataUseCaseProvider) {
    return new HomeActivity_MembersInjector(homePresenterProvider, dbProvider, prefsProvider, kpiLoggerProvider, firebaseAnalyticsProvider, processMjSchemeIntentUseCaseProvider, deleteObsoleteDataUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The values are fetched in this order. If, say, kpiLoggerProvider.get() throws,
    // homePresenter, db and prefs are already set, and firebaseAnalytics and the two use cases
    // keep their previous values.
    injectHomePresenter(instance, homePresenterProvider.get());
    injectDb(instance, dbProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectProcessMjSchemeIntentUseCase(instance, processMjSchemeIntentUseCaseProvider.get());
    injectDeleteObsoleteDataUseCase(instance, deleteObsoleteDataUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.homePresenter")
  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    // A direct field write from another class, so homePresenter must not be private in
    // HomeActivity. The same holds for every field set below.
    instance.homePresenter = homePresenter;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.db")
  public static void injectDb(HomeActivity instance, MjDb db) {
    // Sets only db. No other state is read or changed.
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.prefs")
  public static void injectPrefs(HomeActivity instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.kpiLogger")
  public static void injectKpiLogger(HomeActivity instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(HomeActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    // The value is stored as given. Nothing here checks it for null.
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.processMjSchemeIntentUseCase")
  public static void injectProcessMjSchemeIntentUseCase(HomeActivity instance,
      ProcessMjSchemeIntentUseCase processMjSchemeIntentUseCase) {
    // The name in the field-signature annotation must match the actual field for Dagger's tooling
    // to link the two.
    instance.processMjSchemeIntentUseCase = processMjSchemeIntentUseCase;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.HomeActivity.deleteObsoleteDataUseCase")
  public static void injectDeleteObsoleteDataUseCase(HomeActivity instance,
      DeleteObsoleteDataUseCase deleteObsoleteDataUseCase) {
    // Sets the last field. A normal injectMembers call ends here.
    instance.deleteObsoleteDataUseCase = deleteObsoleteDataUseCase;
  }
}
