/*
 * Supplies a KpiLogger to the Dagger graph by handing one TimberOutput and one BufferedOutput to
 * AppModule.providesKpiLogger. create only stores the module and the two providers. get calls the
 * module method again on every call, so the singleton scope named in ScopeMetadata has to be
 * applied by the component that holds this factory.
 */
package com.obtarel.mj;

import com.obtarel.mj2.logs.kpi.BufferedOutput;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.logs.kpi.TimberOutput;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesKpiLoggerFactory implements Factory<KpiLogger> {
  private final AppModule module;

  private final Provider<TimberOutput> timberOutputProvider;

  private final Provider<BufferedOutput> bufferedOutputProvider;

  private AppModule_ProvidesKpiLoggerFactory(AppModule module,
      Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    this.module = module;
    this.timberOutputProvider = timberOutputProvider;
    this.bufferedOutputProvider = bufferedOutputProvider;
  }

  @Override
  public KpiLogger get() {
    // Both providers are resolved on each call before the module method runs, so their own scoping
    // decides whether the same outputs are reused.
    return providesKpiLogger(module, timberOutputProvider.get(), bufferedOutputProvider.get());
  }

  public static AppModule_ProvidesKpiLoggerFactory create(AppModule module,
      Provider<TimberOutput> timberOutputProvider,
      Provider<BufferedOutput> bufferedOutputProvider) {
    return new AppModule_ProvidesKpiLoggerFactory(module, timberOutputProvider, bufferedOutputProvider);
  }

  public static KpiLogger providesKpiLogger(AppModule instance, TimberOutput timberOutput,
      BufferedOutput bufferedOutput) {
    // checkNotNullFromProvides throws if the module method returns null, because the binding is
    // not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesKpiLogger(timberOutput, bufferedOutput));
  }
}
