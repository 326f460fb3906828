/*
 * Supplies a ViewerNotification to the Dagger graph by passing a Context and a UiSharedPrefs to
 * AppModule.providesViewerNotification. create stores the module and the two providers. get
 * resolves both providers and calls the module method afresh each time, so the singleton scope
 * recorded in ScopeMetadata is held by the owning component.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj2.viewer.ViewerNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesViewerNotificationFactory implements Factory<ViewerNotification> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private AppModule_ProvidesViewerNotificationFactory(AppModule module,
      Provider<Context> contextProvider, Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public ViewerNotification get() {
    // The Context and the prefs are fetched in this order on every call, before the module method
    // runs; neither is cached here.
    return providesViewerNotification(module, contextProvider.get(), uiSharedPrefsProvider.get());
  }

  public static AppModule_ProvidesViewerNotificationFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new AppModule_ProvidesViewerNotificationFactory(module, contextProvider, uiSharedPrefsProvider);
  }

  public static ViewerNotification providesViewerNotification(AppModule instance, Context context,
      UiSharedPrefs uiSharedPrefs) {
    // A null return from the module method makes checkNotNullFromProvides throw instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providesViewerNotification(context, uiSharedPrefs));
  }
}
