/*
 * Supplies the KPI instance for Dagger injection. get() pulls a SharedPreferences, a PostApi and
 * an MjDb from their providers and passes them with the AppModule to the module's provideKPI. A
 * null result is rejected before it reaches any caller.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.kpi.KPI;
import com.obtarel.mj.net.PostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideKPIFactory implements Factory<KPI> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<PostApi> postApiProvider;

  private final Provider<MjDb> dbProvider;

  public AppModule_ProvideKPIFactory(AppModule module,
      Provider<SharedPreferences> prefsProvider, Provider<PostApi> postApiProvider,
      Provider<MjDb> dbProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.postApiProvider = postApiProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public KPI get() {
    // Each call asks all three providers again, so this factory itself caches nothing and may
    // build a new KPI every time.
    return provideKPI(module, prefsProvider.get(), postApiProvider.get(), dbProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the module and providers and resolves
   * nothing yet.
   */
  public static AppModule_ProvideKPIFactory create(AppModule module,
      Provider<SharedPreferences> prefsProvider, Provider<PostApi> postApiProvider,
      Provider<MjDb> dbProvider) {
    return new AppModule_ProvideKPIFactory(module, prefsProvider, postApiProvider, dbProvider);
  }

  public static KPI provideKPI(AppModule instance, SharedPreferences prefs, PostApi postApi,
      MjDb db) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // neither get nor this method ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideKPI(prefs, postApi, db));
  }
}
