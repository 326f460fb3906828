/*
 * Sets the prefs and postApi fields of a MyFirebaseMessagingService from two providers. create()
 * only stores the providers. injectMembers reads them in a fixed order, prefs first, and passes
 * each value to a static setter. Those setters can also be called directly with ready objects.
 */
package com.obtarel.mj2.fcm;

import android.content.SharedPreferences;

import com.obtarel.mj.net.PostApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<PostApi> postApiProvider;

  private MyFirebaseMessagingService_MembersInjector(Provider<SharedPreferences> prefsProvider,
      Provider<PostApi> postApiProvider) {
    this.prefsProvider = prefsProvider;
    this.postApiProvider = postApiProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SharedPreferences> prefsProvider, Provider<PostApi> postApiProvider) {
    return new MyFirebaseMessagingService_MembersInjector(prefsProvider, postApiProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Providers are read here and not in create(), so building the injector resolves nothing. If
    // postApiProvider.get() throws, prefs has already been assigned and postApi keeps its old
    // value.
    injectPrefs(instance, prefsProvider.get());
    injectPostApi(instance, postApiProvider.get());
  }

  @InjectedFieldSignature("com.obtarel.mj2.fcm.MyFirebaseMessagingService.prefs")
  public static void injectPrefs(MyFirebaseMessagingService instance, SharedPreferences prefs) {
    // Assigns the field from another class, so the prefs field in MyFirebaseMessagingService
    // cannot be private.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj2.fcm.MyFirebaseMessagingService.postApi")
  public static void injectPostApi(MyFirebaseMessagingService instance, PostApi postApi) {
    // Same rule as prefs: postApi must be visible from this package for this assignment to
    // compile.
    instance.postApi = postApi;
  }
}
