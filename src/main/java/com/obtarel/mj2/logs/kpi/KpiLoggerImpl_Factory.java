/*
 * Builds KpiLoggerImpl from a TimberOutput and a BufferedOutput, each fetched from its own
 * provider on every get call. Each call therefore makes a new logger, while the scopes of the two
 * providers decide whether the outputs are shared. newInstance is the direct constructor path that
 * get uses, and other callers that hold both outputs can use it too.
 */
package com.obtarel.mj2.logs.kpi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KpiLoggerImpl_Factory implements Factory<KpiLoggerImpl> {
  private final Provider<TimberOutput> timberOutputProvider;

  private final Provider<BufferedOutput> bufferedOutputProvider;

  private KpiLoggerImpl_Factory(Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    this.timberOutputProvider = timberOutputProvider;
    this.bufferedOutputProvider = bufferedOutputProvider;
  }

  @Override
  public KpiLoggerImpl get() {
    // The timber output is passed first and the buffered output second, the same order as the
    // KpiLoggerImpl constructor; the providers are also read in that order.
    return newInstance(timberOutputProvider.get(), bufferedOutputProvider.get());
  }

  public static KpiLoggerImpl_Factory create(Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    return new KpiLoggerImpl_Factory(timberOutputProvider, bufferedOutputProvider);
  }

  public static KpiLoggerImpl newInstance(TimberOutput timberOutput,
      BufferedOutput bufferedOutput) {
    return new KpiLoggerImpl(timberOutput, bufferedOutput);
  }
}
