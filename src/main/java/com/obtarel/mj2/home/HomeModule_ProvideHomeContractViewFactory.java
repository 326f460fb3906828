/*
 * Factory for HomeContract.View. Each get() takes the current Activity from its provider and asks
 * HomeModule.INSTANCE to turn it into the view. Nothing is cached here, so each get() calls the
 * module again.
 */
package com.obtarel.mj2.home;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
  private final Provider<Activity> activityProvider;

  private HomeModule_ProvideHomeContractViewFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeContract.View get() {
    // The Activity is resolved at get() time, not when the factory is created.
    return provideHomeContractView(activityProvider.get());
  }

  public static HomeModule_ProvideHomeContractViewFactory create(
      Provider<Activity> activityProvider) {
    return new HomeModule_ProvideHomeContractViewFactory(activityProvider);
  }

  /**
   * Static so that callers holding an Activity can get the view without a provider.
   */
  public static HomeContract.View provideHomeContractView(Activity activity) {
    // checkNotNullFromProvides throws if the module returns null, so a null view fails here rather
    // than where it is later used.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeContractView(activity));
  }
}
