/*
 * Supplies ViewerNotification objects for dependency injection, each built over a
 * SharedPreferences instance. get reads the preferences provider and hands the result to
 * newInstance, which constructs a new ViewerNotification on every call.
 */
package com.obtarel.mj2.viewer;

import android.content.SharedPreferences;

import com.obtarel.mj.viewer.ViewerNotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
    // Nothing is cached, so repeated calls create separate objects that may share one
    // SharedPreferences.
    return newInstance(prefsProvider.get());
  }

  public static ViewerNotification_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new ViewerNotification_Factory(prefsProvider);
  }

  public static ViewerNotification newInstance(SharedPreferences prefs) {
    return new ViewerNotification(prefs);
  }
}
