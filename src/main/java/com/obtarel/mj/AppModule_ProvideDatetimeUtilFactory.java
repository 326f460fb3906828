/*
 * Supplies DatetimeUtil instances to Dagger by handing a Context from its provider to
 * AppModule.provideDatetimeUtil. create wires the module and context provider once. Each get()
 * then asks the provider for a Context and builds a fresh result, since this class keeps no
 * instance despite its Singleton scope metadata.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj.util.DatetimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDatetimeUtilFactory implements Factory<DatetimeUtil> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideDatetimeUtilFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatetimeUtil get() {
    return provideDatetimeUtil(module, contextProvider.get());
  }

  public static AppModule_ProvideDatetimeUtilFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDatetimeUtilFactory(module, contextProvider);
  }

  public static DatetimeUtil provideDatetimeUtil(AppModule instance, Context context) {
    // Rejects a null from the module method with a NullPointerException instead of passing it on
    // to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideDatetimeUtil(context));
  }
}
