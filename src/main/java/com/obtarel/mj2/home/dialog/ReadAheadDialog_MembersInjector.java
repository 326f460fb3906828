/*
 * Fills the db, kpiLogger and prefs fields of a ReadAheadDialog from three providers that are
 * stored at construction. create is the only way to build one. injectMembers then pulls one value
 * from each provider and passes it to a static setter, and each setter can also be called alone
 * with a value the caller already has.
 */
package com.obtarel.mj2.home.dialog;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj2.logs.kpi.KpiLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReadAheadDialog_MembersInjector implements MembersInjector<ReadAheadDialog> {
  private final Provider<MjDb> dbProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private ReadAheadDialog_MembersInjector(Provider<MjDb> dbProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<SharedPreferences> prefsProvider) {
    this.dbProvider = dbProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ReadAheadDialog> create(Provider<MjDb> dbProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<SharedPreferences> prefsProvider) {
    return new ReadAheadDialog_MembersInjector(dbProvider, kpiLoggerProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ReadAheadDialog instance) {
    // Each provider is queried at injection time in this fixed order. A provider that returns new
    // objects yields fresh values per dialog, and a provider that throws leaves the later fields
    // unset.
    injectDb(instance, dbProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The annotation names the field the setter writes. The plain assignment compiles only because
   * ReadAheadDialog.db is not private and sits in this package.
   */
  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.ReadAheadDialog.db")
  public static void injectDb(ReadAheadDialog instance, MjDb db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.ReadAheadDialog.kpiLogger")
  public static void injectKpiLogger(ReadAheadDialog instance, KpiLogger kpiLogger) {
    instance.kpiLogger = kpiLogger;
  }

  @InjectedFieldSignature("com.obtarel.mj2.home.dialog.ReadAheadDialog.prefs")
  public static void injectPrefs(ReadAheadDialog instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }
}
