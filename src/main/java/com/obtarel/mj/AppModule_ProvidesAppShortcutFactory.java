/*
 * Supplies the AppShortcut from the com.obtarel.mj2.viewer package to Dagger by passing a Context
 * from its provider to AppModule.providesAppShortcut on each get() call. The factory keeps only
 * the module and that provider, and create is its only public way to obtain one.
 */
package com.obtarel.mj;

import android.content.Context;

import com.obtarel.mj2.viewer.AppShortcut;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesAppShortcutFactory implements Factory<AppShortcut> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesAppShortcutFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppShortcut get() {
    return providesAppShortcut(module, contextProvider.get());
  }

  public static AppModule_ProvidesAppShortcutFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppShortcutFactory(module, contextProvider);
  }

  public static AppShortcut providesAppShortcut(AppModule instance, Context context) {
    // A null AppShortcut from the module triggers a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAppShortcut(context));
  }
}
