/*
 * Fills MyListDialog's injected fields. It keeps four providers, and injectMembers takes one value
 * from each and writes it into the matching field through the static inject methods. The fields
 * are assigned directly, so the dialog must expose them to this package, and they get values from
 * this class only once injectMembers has run. The static methods also let a single field be set
 * without going through the providers.
 */
package com.obtarel.mj2.mylist;

import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.prefs.MyListSharedPrefs;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyListDialog_MembersInjector implements MembersInjector<MyListDialog> {
  // One provider per injected field; none of them is read until injectMembers runs.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ReproLogger> reproLoggerProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<MyListSharedPrefs> myListSharedPrefsProvider;

  private MyListDialog_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<MyListSharedPrefs> myListSharedPrefsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.reproLoggerProvider = reproLoggerProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.myListSharedPrefsProvider = myListSharedPrefsProvider;
  }

  @Override
  public void injectMembers(MyListDialog instance) {
    // Fields are set in a fixed order: analytics, repro logger, KPI logger, then prefs. Each value
    // comes from a fresh provider call, so if a provider throws, the fields after it stay unset.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectReproLogger(instance, reproLoggerProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectMyListSharedPrefs(instance, myListSharedPrefsProvider.get());
  }

  // Stores the four providers only; nothing is resolved until injectMembers is called.
  public static MembersInjector<MyListDialog> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ReproLogger> reproLoggerProvider, Provider<KpiLogger> kpiLoggerProvider,
      Provider<MyListSharedPrefs> myListSharedPrefsProvider) {
    return new MyListDialog_MembersInjector(firebaseAnalyticsProvider, reproLoggerProvider, kpiLoggerProvider, myListSharedPrefsProvider);
  }

  // The annotation names the dialog field this method writes, and the string must match that
  // field's qualified name.
  @InjectedFieldSignature("com.obtarel.mj2.mylist.MyListDialog.firebaseAnalytics")
  public static void injectFirebaseAnalytics(MyListDialog instance,
      FirebaseAnalytics firebaseAnalytics) {
    // Plain assignment with no null check, so whatever the provider returned is stored as it is.
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mylist.MyListDialog.reproLogger")
  public static void injectReproLogger(MyListDialog instance, ReproLogger reproLogger) {
    instance.reproLogger = reproLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.mylist.MyListDialog.kpiLogger")
  public static void injectKpiLogger(MyListDialog instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  // Same pattern as the other setters: it writes the prefs provider's value into the dialog's
  // myListSharedPrefs field.
  @InjectedFieldSignature("com.obtarel.mj2.mylist.MyListDialog.myListSharedPrefs")
  public static void injectMyListSharedPrefs(MyListDialog instance,
      MyListSharedPrefs myListSharedPrefs) {
    instance.myListSharedPrefs = myListSharedPrefs;
  }
}
