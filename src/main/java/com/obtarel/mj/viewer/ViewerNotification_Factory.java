/*
 * Factory for ViewerNotification that reads SharedPreferences from its provider on every get() and
 * passes them to the constructor.
 */
package com.obtarel.mj.viewer;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata marks the binding as unscoped, so every get() builds a new notification
 * object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerNotification_Factory implements Factory<ViewerNotification> {
  private final Provider<SharedPreferences> prefsProvider;

  public ViewerNotification_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ViewerNotification get() {
    return newInstance(prefsProvider.get());
  }

  public static ViewerNotification_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new ViewerNotification_Factory(prefsProvider);
  }

  /**
   * Static path for callers that already hold the preferences; it skips the provider.
   */
  public static ViewerNotification newInstance(SharedPreferences prefs) {
    return new ViewerNotification(prefs);
  }
}
