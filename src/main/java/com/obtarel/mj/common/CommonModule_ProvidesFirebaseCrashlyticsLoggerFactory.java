/*
 * Supplies a FirebaseCrashlyticsLogger from CommonModule through the dagger Factory interface:
 * get() forwards to the static providesFirebaseCrashlyticsLogger, which calls the module and
 * rejects a null result. No instance is cached here, so every get() asks the module again.
 */
package com.obtarel.mj.common;

import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory implements Factory<FirebaseCrashlyticsLogger> {
  private final CommonModule module;

  private CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlyticsLogger get() {
    return providesFirebaseCrashlyticsLogger(module);
  }

  public static CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory create(CommonModule module) {
    return new CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory(module);
  }

  public static FirebaseCrashlyticsLogger providesFirebaseCrashlyticsLogger(CommonModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never see null.
    return Preconditions.checkNotNullFromProvides(module.providesFirebaseCrashlyticsLogger());
  }
}
