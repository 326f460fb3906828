/*
 * Builds a FirebaseLogger by handing a FirebaseAnalytics instance to
 * CommonModule.providesFirebaseLogger. get() first pulls the analytics object from its provider,
 * then passes it with the module to the static method, which null-checks the module's result.
 * Nothing is stored between calls.
 */
package com.obtarel.mj.common;

import com.obtarel.mj.common.logs.FirebaseLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
public final class CommonModule_ProvidesFirebaseLoggerFactory implements Factory<FirebaseLogger> {
  private final CommonModule module;

  // Resolved inside get(), not at construction, so the analytics dependency is looked up on each
  // request.
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private CommonModule_ProvidesFirebaseLoggerFactory(CommonModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseLogger get() {
    return providesFirebaseLogger(module, firebaseAnalyticsProvider.get());
  }

  public static CommonModule_ProvidesFirebaseLoggerFactory create(CommonModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CommonModule_ProvidesFirebaseLoggerFactory(module, firebaseAnalyticsProvider);
  }

  public static FirebaseLogger providesFirebaseLogger(CommonModule module,
      FirebaseAnalytics firebaseAnalytics) {
    // A null return from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.providesFirebaseLogger(firebaseAnalytics));
  }
}
