/*
 * Builds KPI objects for dependency injection. The factory holds three providers: shared
 * preferences, the post API and the database. Each get() call reads one value from each provider,
 * in that order, and passes them to the KPI constructor through newInstance. create wraps a set of
 * providers into a factory. newInstance lets callers build a KPI directly from values they already
 * have.
 */
package com.obtarel.mj.kpi;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KPI_Factory implements Factory<KPI> {
  private final Provider<SharedPreferences> mPrefsProvider;

  private final Provider<PostApi> mPostApiProvider;

  private final Provider<MjDb> mDbProvider;

  public KPI_Factory(Provider<SharedPreferences> mPrefsProvider,
      Provider<PostApi> mPostApiProvider, Provider<MjDb> mDbProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mPostApiProvider = mPostApiProvider;
    this.mDbProvider = mDbProvider;
  }

  @Override
  public KPI get() {
    // Each provider is queried once per get() call, so a provider that hands out new objects
    // yields a new set of dependencies for every KPI built.
    return newInstance(mPrefsProvider.get(), mPostApiProvider.get(), mDbProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static KPI_Factory create(Provider<SharedPreferences> mPrefsProvider,
      Provider<PostApi> mPostApiProvider, Provider<MjDb> mDbProvider) {
    return new KPI_Factory(mPrefsProvider, mPostApiProvider, mDbProvider);
  }

  /** Proxies {@link KPI#KPI(SharedPreferences, PostApi, MjDb)}. */
  public static KPI newInstance(SharedPreferences param0, PostApi param1, MjDb param2) {
    return new KPI(param0, param1, param2);
  }
}
