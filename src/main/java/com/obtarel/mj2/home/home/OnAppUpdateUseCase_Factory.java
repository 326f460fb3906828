/*
 * Builds OnAppUpdateUseCase objects from MjUtil, SharedPreferences and the MjDb database. create
 * stores the three providers, and get resolves them in that order and calls newInstance.
 * newInstance passes the values positionally to the constructor, so each call yields a new use
 * case.
 */
package com.obtarel.mj2.home.home;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.MjUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnAppUpdateUseCase_Factory implements Factory<OnAppUpdateUseCase> {
  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<MjDb> dbProvider;

  private OnAppUpdateUseCase_Factory(Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> prefsProvider, Provider<MjDb> dbProvider) {
    this.mjUtilProvider = mjUtilProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public OnAppUpdateUseCase get() {
    // If any provider throws, get throws before the constructor runs and no use case is created.
    return newInstance(mjUtilProvider.get(), prefsProvider.get(), dbProvider.get());
  }

  public static OnAppUpdateUseCase_Factory create(Provider<MjUtil> mjUtilProvider,
      Provider<SharedPreferences> prefsProvider, Provider<MjDb> dbProvider) {
    return new OnAppUpdateUseCase_Factory(mjUtilProvider, prefsProvider, dbProvider);
  }

  /**
   * The order here is utility, preferences, database, unlike the database-first order in
   * CleanDiskUseCase_Factory; each factory follows its own constructor.
   */
  public static OnAppUpdateUseCase newInstance(MjUtil mjUtil, SharedPreferences prefs, MjDb db) {
    return new OnAppUpdateUseCase(mjUtil, prefs, db);
  }
}
