/*
 * Fills App's injected fields from seven Dagger providers. create bundles the providers, and
 * injectMembers then pulls one value from each and writes it straight into the matching App field,
 * in a fixed order from prefs to kpiLogger. The static inject methods each set a single field and
 * can be called on their own. Nothing is checked for null here, so whatever a provider returns is
 * stored.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;

import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.logs.kpi.KpiLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import okhttp3.OkHttpClient;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class App_MembersInjector implements MembersInjector<App> {
  // Providers are stored rather than values, so nothing is resolved until injectMembers runs, and
  // each run asks every provider again.
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<MjUtil> mjUtilProvider;

  private final Provider<GeneralInfoProvider> generalInfoProviderProvider;

  private final Provider<MjDomains> mjDomainsProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private App_MembersInjector(Provider<SharedPreferences> prefsProvider,
      Provider<MjUtil> mjUtilProvider, Provider<GeneralInfoProvider> generalInfoProviderProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<KpiLogger> kpiLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.mjUtilProvider = mjUtilProvider;
    this.generalInfoProviderProvider = generalInfoProviderProvider;
    this.mjDomainsProvider = mjDomainsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
  }

  // Returns only the MembersInjector<App> interface; the private constructor makes this the only
  // way to build one.
  public static MembersInjector<App> create(Provider<SharedPreferences> prefsProvider,
      Provider<MjUtil> mjUtilProvider, Provider<GeneralInfoProvider> generalInfoProviderProvider,
      Provider<MjDomains> mjDomainsProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<KpiLogger> kpiLoggerProvider) {
    return new App_MembersInjector(prefsProvider, mjUtilProvider, generalInfoProviderProvider, mjDomainsProvider, networkUtilProvider, okHttpClientProvider, kpiLoggerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fields are set in this order, each value fetched just before it is written; if a provider
    // throws, the fields already written stay set and the later ones keep their previous values.
    injectPrefs(instance, prefsProvider.get());
    injectMjUtil(instance, mjUtilProvider.get());
    injectGeneralInfoProvider(instance, generalInfoProviderProvider.get());
    injectMjDomains(instance, mjDomainsProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectKpiLogger(instance, kpiLoggerProvider.get());
  }

  // The annotation names the App field this method writes, for Dagger's own bookkeeping.
  @InjectedFieldSignature("com.obtarel.mj.App.prefs")
  public static void injectPrefs(App instance, SharedPreferences prefs) {
    // This is a direct field write, so App.prefs must stay non-private and visible from this
    // package, or this class no longer compiles.
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("com.obtarel.mj.App.mjUtil")
  public static void injectMjUtil(App instance, MjUtil mjUtil) {
    instance.mjUtil = mjUtil;
  }

  // Same pattern as injectPrefs: one field, no checks, and usable without an injector instance.
  @InjectedFieldSignature("com.obtarel.mj.App.generalInfoProvider")
  public static void injectGeneralInfoProvider(App instance,
      GeneralInfoProvider generalInfoProvider) {
    instance.generalInfoProvider = generalInfoProvider;
  }

  @InjectedFieldSignature("com.obtarel.mj.App.mjDomains")
  public static void injectMjDomains(App instance, MjDomains mjDomains) {
    instance.mjDomains = mjDomains;
  }

  @InjectedFieldSignature("com.obtarel.mj.App.networkUtil")
  public static void injectNetworkUtil(App instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  @InjectedFieldSignature("com.obtarel.mj.App.okHttpClient")
  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    // Being static and public, this lets one field such as the HTTP client be set without building
    // the other six providers.
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.obtarel.mj.App.kpiLogger")
  public static void injectKpiLogger(App instance, KpiLogger kpiLogger) {
    // kpiLogger is written last, so it is set only when every other provider has succeeded.
    instance.kpiLogger = kpiLogger;
  }
}
