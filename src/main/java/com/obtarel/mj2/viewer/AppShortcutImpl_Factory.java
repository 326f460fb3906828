/*
 * Builds AppShortcutImpl objects: create wraps a Context provider, and each get call asks that
 * provider for a Context and passes it to newInstance, which calls the AppShortcutImpl
 * constructor.
 */
package com.obtarel.mj2.viewer;

import android.content.Context;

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
public final class AppShortcutImpl_Factory implements Factory<AppShortcutImpl> {
  private final Provider<Context> contextProvider;

  private AppShortcutImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppShortcutImpl get() {
    // A new AppShortcutImpl is built on every call, with the Context fetched at that moment rather
    // than when the factory was made.
    return newInstance(contextProvider.get());
  }

  public static AppShortcutImpl_Factory create(Provider<Context> contextProvider) {
    return new AppShortcutImpl_Factory(contextProvider);
  }

  public static AppShortcutImpl newInstance(Context context) {
    return new AppShortcutImpl(context);
  }
}
