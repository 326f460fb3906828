/*
 * Builds FirebaseLoggerImpl objects by calling its constructor directly with a FirebaseAnalytics
 * taken from a provider. get() fetches the analytics instance and passes it to newInstance, so
 * each call yields a new logger.
 */
package com.obtarel.mj.common.logs;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped, unlike the module bindings that record a
 * Singleton scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseLoggerImpl_Factory implements Factory<FirebaseLoggerImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private FirebaseLoggerImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseLoggerImpl get() {
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static FirebaseLoggerImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseLoggerImpl_Factory(firebaseAnalyticsProvider);
  }

  public static FirebaseLoggerImpl newInstance(FirebaseAnalytics firebaseAnalytics) {
    // No null check is needed because a constructor cannot return null.
    return new FirebaseLoggerImpl(firebaseAnalytics);
  }
}
