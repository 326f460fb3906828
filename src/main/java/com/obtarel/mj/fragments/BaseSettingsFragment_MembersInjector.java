/*
 * Fills six dependency fields of a BaseSettingsFragment, from preferences and the API client to
 * the database and analytics, using one provider per field. create wraps the providers, and
 * injectMembers pulls a value from each in turn and writes it through the matching static setter.
 * The setters assign the fragment's fields directly, so those fields have to stay visible to this
 * package.
 */
package com.obtarel.mj.fragments;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
  /**
   * Set once by the constructor and read again on every injectMembers call.
   */
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Private and reached only through create. The six provider types all differ, so an argument
   * mix-up is caught at compile time.
   */
  private BaseSettingsFragment_MembersInjector(Provider<SharedPreferences> prefsProvider,
      Provider<PostApi> apiProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MjDb> dbProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.dbProvider = dbProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BaseSettingsFragment> create(
      Provider<SharedPreferences> prefsProvider, Provider<PostApi> apiProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MjDb> dbProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BaseSettingsFragment_MembersInjector(prefsProvider, apiProvider, networkUtilProvider, fileUtilProvider, dbProvider, firebaseAnalyticsProvider);
  }

  /**
   * Plain assignment with no check, so null is stored as given. It can be called on its own to set
   * a single field.
   */
  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.api")
  public static void injectApi(BaseSettingsFragment instance, PostApi api) {
    instance.api = api;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.db")
  public static void injectDb(BaseSettingsFragment instance, MjDb db) {
    instance.db = db;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.fileUtil")
  public static void injectFileUtil(BaseSettingsFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(BaseSettingsFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.networkUtil")
  public static void injectNetworkUtil(BaseSettingsFragment instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.fragments.BaseSettingsFragment.prefs")
  public static void injectPrefs(BaseSettingsFragment instance, SharedPreferences prefs) {
    instance.prefs = prefs;
  }

  /**
   * Runs in the order prefs, api, networkUtil, fileUtil, db, then firebaseAnalytics. An exception
   * from one provider's get() leaves the later fields untouched, while the earlier ones stay set.
   */
  @Override
  public void injectMembers(BaseSettingsFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectApi(instance, apiProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectDb(instance, dbProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }
}
