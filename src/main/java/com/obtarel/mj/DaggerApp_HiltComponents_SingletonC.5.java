package com.obtarel.mj;

import android.content.SharedPreferences;

import com.apollographql.apollo.ApolloClient;
import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.common.CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory;
import com.obtarel.mj.common.CommonModule_ProvidesFirebaseLoggerFactory;
import com.obtarel.mj.common.CommonModule_ProvidesGeneralInfoProviderFactory;
import com.obtarel.mj.common.CommonModule_ProvidesMjDomainsFactory;
import com.obtarel.mj.common.CommonModule_ProvidesRemoteConfigFactory;
import com.obtarel.mj.common.CommonModule_ProvidesReproLoggerFactory;
import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.config.RemoteConfig;
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.api.ApiModule_ProvideApolloClientFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideGraphQlAPiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideIndiesApiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideInformationApiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideJsonFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideMagazineApiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideMangaApiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideMjApiFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideOkHttpClientFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideSSLSocketFactoryFactory;
import com.obtarel.mj.data.api.ApiModule_ProvideTrustManagerFactory;
import com.obtarel.mj.data.api.MjApi;
import com.obtarel.mj.data.api.graphql.GraphQlApi;
import com.obtarel.mj.data.api.indies.IndiesApi;
import com.obtarel.mj.data.api.information.InformationApi;
import com.obtarel.mj.data.api.magazine.MagazineApi;
import com.obtarel.mj.data.api.manga.MangaApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.DebugSharedPrefs;
import com.obtarel.mj.data.prefs.InformationSharedPrefs;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesAndroidIdPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesDebugSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesIndiesSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesInformationSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesMyListSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesSystemSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesUiSharedPrefsFactory;
import com.obtarel.mj.data.prefs.PrefsModule_ProvidesUserSharedPrefsFactory;
import com.obtarel.mj.data.prefs.SharedPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideDebugRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideIndiesRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideInformationRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideMagazineRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideMangaRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideSystemRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideUserRepositoryFactory;
import com.obtarel.mj.data.repository.RepositoryModule_ProvideViewerRepositoryFactory;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.logs.kpi.BufferedOutput;
import com.obtarel.mj2.logs.kpi.TimberOutput;
import com.obtarel.mj2.store.StoreCleanupUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * Component class holding the application-wide singleton graph; it is annotated as generated, so
 * edits here are lost when the annotation processor runs again.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Singleton-scoped implementation: every binding below lives as long as this instance, and it
   * owns the module instances that the factories are called with.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Provider fields are public and raw-typed so that SwitchingProvider and other generated
     * classes can read them directly; each value is cast back to its concrete type at the call
     * site in get().
     */
    public Provider provideApolloClientProvider;

    public Provider provideApplicationScopeProvider;

    public Provider provideFileUtilProvider;

    public Provider provideFirebaseAnalyticsProvider;

    public Provider provideGraphQlAPiProvider;

    public Provider provideIndiesApiProvider;

    public Provider provideInformationApiProvider;

    public Provider provideJsonProvider;

    public Provider provideMagazineApiProvider;

    public Provider provideMangaApiProvider;

    public Provider provideMjApiProvider;

    public Provider provideMjDbProvider;

    public Provider provideMjUtilProvider;

    public Provider provideNetworkUtilProvider;

    public Provider provideOkHttpClientProvider;

    public Provider provideSSLSocketFactoryProvider;

    public Provider provideSharedPreferencesProvider;

    public Provider provideSystemRepositoryProvider;

    public Provider provideTrustManagerProvider;

    public Provider providesAndroidIdPrefsProvider;

    public Provider providesDebugSharedPrefsProvider;

    public Provider providesFirebaseCrashlyticsLoggerProvider;

    public Provider providesGeneralInfoProvider;

    public Provider providesInformationSharedPrefsProvider;

    public Provider providesMjDomainsProvider;

    public Provider providesRemoteConfigProvider;

    public Provider providesSharedPrefsProvider;

    public Provider providesSystemSharedPrefsProvider;

    public Provider providesUiSharedPrefsProvider;

    public Provider providesUserSharedPrefsProvider;

    /**
     * Self-reference kept so generated code can address the component uniformly as singletonCImpl,
     * the same way nested classes do.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Module instances are final and passed as the first argument to each factory method, so one
     * module object serves every binding it declares.
     */
    private final CommonModule commonModule;

    private final AppModule appModule;

    private final ApiModule apiModule;

    private final RepositoryModule repositoryModule;

    private final PrefsModule prefsModule;

    /** Creates the singleton's dependencies by index. */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference used to reach the module instances, context() and the other provider fields
       * when building a value.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Index picking which binding get() builds; it must match a case in the switch below, or
       * get() fails at call time rather than at build time.
       */
      private final int id;

      /**
       * Package-private so that only generated code in this package chooses the index.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast to T cannot be checked because one class serves every binding; the caller must
       * ask for the type that matches id, or a ClassCastException surfaces where the value is
       * used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case resolves its dependencies through the component's provider fields instead of
        // calling factories directly, so shared instances such as OkHttpClient, MjDomains and
        // SharedPrefs come from one place and stay consistent across bindings.
        switch (id) {
          case 0: // com.obtarel.mj.common.GeneralInfoProvider 
          // Takes only the module, so it has no ordering dependency on the other bindings.
          return (T) CommonModule_ProvidesGeneralInfoProviderFactory.providesGeneralInfoProvider(singletonCImpl.commonModule);

          case 1: // com.obtarel.mj.common.MjDomains 
          return (T) CommonModule_ProvidesMjDomainsFactory.providesMjDomains(singletonCImpl.commonModule);

          case 2: // android.content.SharedPreferences 
          // Raw SharedPreferences needs only the application context; the SharedPrefs wrapper in
          // case 11 and every *SharedPrefs binding built on it depend on this one.
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.appModule, singletonCImpl.context());

          case 3: // okhttp3.OkHttpClient 
          // The client is built from the TrustManager in case 4 and the SSLSocketFactory in case
          // 5. Case 5 builds its factory from the same TrustManager provider, so the client's
          // trust settings and socket factory agree. All the API bindings below (13, 32, 35, 37,
          // 39, 42) and FileUtil read this client.
          return (T) ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.context(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (TrustManager) singletonCImpl.provideTrustManagerProvider.get(), (SSLSocketFactory) singletonCImpl.provideSSLSocketFactoryProvider.get());

          case 4: // javax.net.ssl.TrustManager 
          // TrustManager depends on nothing but the module, which makes it the root of the TLS
          // chain used by cases 3 and 5.
          return (T) ApiModule_ProvideTrustManagerFactory.provideTrustManager(singletonCImpl.apiModule);

          case 5: // javax.net.ssl.SSLSocketFactory 
          // Reads the TrustManager through its provider, not by calling case 4 directly, so it
          // gets the same instance that case 3 passes to the client.
          return (T) ApiModule_ProvideSSLSocketFactoryFactory.provideSSLSocketFactory(singletonCImpl.apiModule, (TrustManager) singletonCImpl.provideTrustManagerProvider.get());

          case 6: // com.obtarel.mj.util.NetworkUtil 
          return (T) AppModule_ProvideNetworkUtilFactory.provideNetworkUtil(singletonCImpl.appModule, singletonCImpl.context());

          case 7: // com.obtarel.mj.util.MjUtil 
          return (T) AppModule_ProvideMjUtilFactory.provideMjUtil(singletonCImpl.appModule, singletonCImpl.context(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          case 8:
          // TimberOutput and BufferedOutput are created new each time this case runs; only the
          // SystemRepository inside BufferedOutput comes from the shared provider.
          return (T) AppModule_ProvidesKpiLoggerFactory.providesKpiLogger(singletonCImpl.appModule, new TimberOutput(), new BufferedOutput((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get()));

          case 9: // com.obtarel.mj.data.repository.SystemRepository 
          // SystemRepository brings together user, Android-id, general-info, API and system prefs,
          // so getting it pulls in the network stack (cases 3, 13, 14) as well as the prefs chain.
          return (T) RepositoryModule_ProvideSystemRepositoryFactory.provideSystemRepository(singletonCImpl.repositoryModule, (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (MjApi) singletonCImpl.provideMjApiProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());

          case 10: // com.obtarel.mj.data.prefs.UserSharedPrefs 
          return (T) PrefsModule_ProvidesUserSharedPrefsFactory.providesUserSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 11: // com.obtarel.mj.data.prefs.SharedPrefs 
          // Every typed prefs binding (10, 15, 25, 30, 40, 43, 47) wraps this single SharedPrefs,
          // so they all read and write the same underlying SharedPreferences from case 2.
          return (T) PrefsModule_ProvidesSharedPrefsFactory.providesSharedPrefs(singletonCImpl.prefsModule, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          case 12: // com.obtarel.mj.data.prefs.AndroidIdPrefs 
          return (T) PrefsModule_ProvidesAndroidIdPrefsFactory.providesAndroidIdPrefs(singletonCImpl.prefsModule, singletonCImpl.context());

          case 13: // com.obtarel.mj.data.api.MjApi 
          // MjApi, MangaApi, MagazineApi, IndiesApi and InformationApi all take the same client,
          // domains and Json, so a change to any of those three affects every REST API at once.
          return (T) ApiModule_ProvideMjApiFactory.provideMjApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 14: // kotlinx.serialization.json.Json 
          return (T) ApiModule_ProvideJsonFactory.provideJson(singletonCImpl.apiModule);

          case 15: // com.obtarel.mj.data.prefs.SystemSharedPrefs 
          return (T) PrefsModule_ProvidesSystemSharedPrefsFactory.providesSystemSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 16: // com.obtarel.mj.db.MjDb 
          // The database depends on MjUtil, which in turn reads SharedPreferences, so opening MjDb
          // also builds cases 7 and 2.
          return (T) AppModule_ProvideMjDbFactory.provideMjDb(singletonCImpl.appModule, singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 17:
          // This binding has the widest dependency list here; building it forces client, prefs,
          // network util, database, MjUtil and RemoteConfig to exist.
          return (T) AppModule_ProvidePostApiFactory.providePostApi(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get(), (MjDb) singletonCImpl.provideMjDbProvider.get(), singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get(), (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());

          case 18: // com.obtarel.mj.common.config.RemoteConfig 
          return (T) CommonModule_ProvidesRemoteConfigFactory.providesRemoteConfig(singletonCImpl.commonModule);

          case 19:
          return (T) AppModule_ProvideJsonUtilFactory.provideJsonUtil(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (MjDb) singletonCImpl.provideMjDbProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 20:
          return (T) AppModule_ProvideDatetimeUtilFactory.provideDatetimeUtil(singletonCImpl.appModule, singletonCImpl.context());

          case 21: // com.obtarel.mj.util.FileUtil 
          return (T) AppModule_ProvideFileUtilFactory.provideFileUtil(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 22: // com.google.firebase.analytics.FirebaseAnalytics 
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.appModule, singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 23:
          return (T) CommonModule_ProvidesReproLoggerFactory.providesReproLogger(singletonCImpl.commonModule);

          case 24:
          return (T) RepositoryModule_ProvideDebugRepositoryFactory.provideDebugRepository(singletonCImpl.repositoryModule, (DebugSharedPrefs) singletonCImpl.providesDebugSharedPrefsProvider.get());

          case 25: // com.obtarel.mj.data.prefs.DebugSharedPrefs 
          return (T) PrefsModule_ProvidesDebugSharedPrefsFactory.providesDebugSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 26: // com.obtarel.mj2.store.StoreCleanupUseCase 
          // Built directly with its constructor instead of through a module factory. Its database,
          // file utility and coroutine scope all come from the component's providers.
          return (T) new StoreCleanupUseCase((MjDb) singletonCImpl.provideMjDbProvider.get(), (FileUtil) singletonCImpl.provideFileUtilProvider.get(), (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get());

          case 27: // kotlinx.coroutines.CoroutineScope 
          // The application coroutine scope comes from the module with no inputs. Cases such as 26
          // receive it through the provider field, so they share whatever instance that field
          // holds.
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope(singletonCImpl.appModule);

          case 28:
          return (T) CommonModule_ProvidesFirebaseLoggerFactory.providesFirebaseLogger(singletonCImpl.commonModule, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 29:
          return (T) AppModule_ProvideImageUtilFactory.provideImageUtil(singletonCImpl.appModule);

          case 30:
          return (T) PrefsModule_ProvidesMyListSharedPrefsFactory.providesMyListSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 31:
          return (T) RepositoryModule_ProvideMangaRepositoryFactory.provideMangaRepository(singletonCImpl.repositoryModule, (MangaApi) singletonCImpl.provideMangaApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 32: // com.obtarel.mj.data.api.manga.MangaApi 
          return (T) ApiModule_ProvideMangaApiFactory.provideMangaApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get(), (FirebaseCrashlyticsLogger) singletonCImpl.providesFirebaseCrashlyticsLoggerProvider.get());

          case 33: // com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger 
          return (T) CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory.providesFirebaseCrashlyticsLogger(singletonCImpl.commonModule);

          case 34:
          return (T) RepositoryModule_ProvideMagazineRepositoryFactory.provideMagazineRepository(singletonCImpl.repositoryModule, (MagazineApi) singletonCImpl.provideMagazineApiProvider.get(), (GraphQlApi) singletonCImpl.provideGraphQlAPiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 35: // com.obtarel.mj.data.api.magazine.MagazineApi 
          return (T) ApiModule_ProvideMagazineApiFactory.provideMagazineApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 36: // com.obtarel.mj.data.api.graphql.GraphQlApi 
          return (T) ApiModule_ProvideGraphQlAPiFactory.provideGraphQlAPi(singletonCImpl.apiModule, (ApolloClient) singletonCImpl.provideApolloClientProvider.get());

          case 37: // com.apollographql.apollo.ApolloClient 
          // ApolloClient reuses the shared OkHttpClient, so GraphQL calls (case 36) run with the
          // same TLS setup as the REST APIs.
          return (T) ApiModule_ProvideApolloClientFactory.provideApolloClient(singletonCImpl.apiModule, (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 38:
          return (T) RepositoryModule_ProvideIndiesRepositoryFactory.provideIndiesRepository(singletonCImpl.repositoryModule, (IndiesApi) singletonCImpl.provideIndiesApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 39: // com.obtarel.mj.data.api.indies.IndiesApi 
          return (T) ApiModule_ProvideIndiesApiFactory.provideIndiesApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 40:
          return (T) PrefsModule_ProvidesIndiesSharedPrefsFactory.providesIndiesSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 41:
          return (T) RepositoryModule_ProvideInformationRepositoryFactory.provideInformationRepository(singletonCImpl.repositoryModule, (InformationApi) singletonCImpl.provideInformationApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (InformationSharedPrefs) singletonCImpl.providesInformationSharedPrefsProvider.get());

          case 42: // com.obtarel.mj.data.api.information.InformationApi 
          return (T) ApiModule_ProvideInformationApiFactory.provideInformationApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 43: // com.obtarel.mj.data.prefs.InformationSharedPrefs 
          return (T) PrefsModule_ProvidesInformationSharedPrefsFactory.providesInformationSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 44:
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.repositoryModule, (MjApi) singletonCImpl.provideMjApiProvider.get(), (GraphQlApi) singletonCImpl.provideGraphQlAPiProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 45:
          return (T) RepositoryModule_ProvideViewerRepositoryFactory.provideViewerRepository(singletonCImpl.repositoryModule, (MangaApi) singletonCImpl.provideMangaApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 46:
          return (T) AppModule_ProvidesViewerNotificationFactory.providesViewerNotification(singletonCImpl.appModule, singletonCImpl.context(), (UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());

          case 47: // com.obtarel.mj.data.prefs.UiSharedPrefs 
          return (T) PrefsModule_ProvidesUiSharedPrefsFactory.providesUiSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 48:
          return (T) AppModule_ProvidesAppShortcutFactory.providesAppShortcut(singletonCImpl.appModule, singletonCImpl.context());

          // An id with no case means the index and the switch have drifted apart. AssertionError
          // carries the bad id, and no fallback value is returned.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
