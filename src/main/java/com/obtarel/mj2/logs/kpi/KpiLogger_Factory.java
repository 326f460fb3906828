/*
 * Builds KpiLogger instances for dependency injection by pairing a TimberOutput with a
 * BufferedOutput. The concrete object is KpiLoggerImpl, returned behind the KpiLogger interface.
 * create wraps the two providers in a factory, and each get call pulls both outputs from them and
 * hands them to newInstance.
 */
package com.obtarel.mj2.logs.kpi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KpiLogger_Factory implements Factory<KpiLogger> {
  private final Provider<TimberOutput> timberOutputProvider;

  private final Provider<BufferedOutput> bufferedOutputProvider;

  public KpiLogger_Factory(Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    this.timberOutputProvider = timberOutputProvider;
    this.bufferedOutputProvider = bufferedOutputProvider;
  }

  @Override
  public KpiLogger get() {
    // Both providers are queried on every call, and newInstance builds a new KpiLoggerImpl each
    // time. Whether loggers share outputs therefore depends only on how those providers are
    // scoped.
    return newInstance(timberOutputProvider.get(), bufferedOutputProvider.get());
  }

  public static KpiLogger_Factory create(Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    return new KpiLogger_Factory(timberOutputProvider, bufferedOutputProvider);
  }

  public static KpiLogger newInstance(TimberOutput timberOutput, BufferedOutput bufferedOutput) {
    return new KpiLoggerImpl(timberOutput, bufferedOutput);
  }
}
