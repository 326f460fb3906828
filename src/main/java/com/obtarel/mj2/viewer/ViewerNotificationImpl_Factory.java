/*
 * Builds ViewerNotificationImpl objects: create stores providers for a Context and a
 * UiSharedPrefs, and each get call fetches both and passes them to newInstance, which calls the
 * constructor in that order.
 */
package com.obtarel.mj2.viewer;

import android.content.Context;

import com.obtarel.mj.data.prefs.UiSharedPrefs;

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
public final class ViewerNotificationImpl_Factory implements Factory<ViewerNotificationImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UiSharedPrefs> uiSharedPrefsProvider;

  private ViewerNotificationImpl_Factory(Provider<Context> contextProvider,
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    this.contextProvider = contextProvider;
    this.uiSharedPrefsProvider = uiSharedPrefsProvider;
  }

  @Override
  public ViewerNotificationImpl get() {
    // The Context is requested before UiSharedPrefs, and a new ViewerNotificationImpl results from
    // every call; whether the two dependencies are shared depends on their providers.
    return newInstance(contextProvider.get(), uiSharedPrefsProvider.get());
  }

  public static ViewerNotificationImpl_Factory create(Provider<Context> contextProvider,
      Provider<UiSharedPrefs> uiSharedPrefsProvider) {
    return new ViewerNotificationImpl_Factory(contextProvider, uiSharedPrefsProvider);
  }

  // Lets code that already holds both dependencies build the object without providers.
  public static ViewerNotificationImpl newInstance(Context context, UiSharedPrefs uiSharedPrefs) {
    return new ViewerNotificationImpl(context, uiSharedPrefs);
  }
}
