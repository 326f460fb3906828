/*
 * Produces the FirebaseAnalytics object for Dagger by pulling a Context and an MjUtil from their
 * providers and passing both to AppModule.provideFirebaseAnalytics. The factory holds only the
 * module and the two providers. It stores no result itself, so any sharing implied by its
 * Singleton scope metadata is not done here.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj.util.MjUtil;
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
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private AppModule_ProvideFirebaseAnalyticsFactory(AppModule module,
      Provider<Context> contextProvider, Provider<MjUtil> mjUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mjUtilProvider = mjUtilProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get(), mjUtilProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<MjUtil> mjUtilProvider) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module, contextProvider, mjUtilProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context,
      MjUtil mjUtil) {
    // A null return from the module method fails here with a NullPointerException rather than
    // reaching the code that requested analytics.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context, mjUtil));
  }
}
