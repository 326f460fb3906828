package com.obtarel.mj;

import android.app.Activity;
import android.content.SharedPreferences;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.home.HomeActivity;
import com.obtarel.mj2.home.HomeActivity_MembersInjector;
import com.obtarel.mj2.home.HomeModule_ProvideHomeContractViewFactory;
import com.obtarel.mj2.home.HomePresenter;
import com.obtarel.mj2.home.ProcessMjSchemeIntentUseCase;
import com.obtarel.mj2.home.home.CheckDiskUsageUseCase;
import com.obtarel.mj2.home.home.CleanDiskUseCase;
import com.obtarel.mj2.home.home.DeleteObsoleteDataUseCase;
import com.obtarel.mj2.home.home.OnAppUpdateUseCase;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj2.indies.IndiesBaseActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.information.InformationActivity;
import com.obtarel.mj2.launch.MainActivity;
import com.obtarel.mj2.launch.MainActivity_MembersInjector;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mymenu.MyMenuActivity;
import com.obtarel.mj2.mymenu.MyMenuActivity_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.DaggerGenerated;

import okhttp3.OkHttpClient;

/**
 * Hilt singleton component holding per-activity injectors; each injector fills one activity's
 * fields from singleton-scoped providers before the activity uses them.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Activity-scoped component: one instance is bound to a single Activity, which only
   * HomeActivity's presenter reads below.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed to the home view factory so the presenter talks back to this exact activity; holding
     * it keeps that activity reachable for as long as this component lives.
     */
    private final Activity activity;

    /**
     * Fills the BaseActivity fields first, then the subclass's own field; the order only matters
     * if a setter reads another field, which these setters are not shown doing.
     */
    @CanIgnoreReturnValue
    private MessageWebViewActivity injectMessageWebViewActivity2(MessageWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // The MjUtil set here is the same singleton instance that other activities receive.
      WebViewActivity_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * Base fields plus a KPI logger for this activity.
     */
    @CanIgnoreReturnValue
    private FacebookActivity injectFacebookActivity2(FacebookActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      FacebookActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      return instance;
    }

    /**
     * Only the BaseActivity fields are set; the activity has no injected members of its own.
     */
    @CanIgnoreReturnValue
    private InformationActivity injectInformationActivity2(InformationActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Same base-only injection as InformationActivity; adding a field to SettingsActivity needs a
     * matching call here.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * HomeActivity gets no BaseActivity fields, so it must not rely on the base-class members that
     * other activities receive.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // HomePresenter and its use cases are built fresh on every injection, not cached, so each
      // HomeActivity instance gets its own presenter tied to its own view. The db, prefs, file
      // util and context handed to the use cases come from the same singleton providers as the
      // activity's own fields.
      HomeActivity_MembersInjector.injectHomePresenter(instance, new HomePresenter(HomeModule_ProvideHomeContractViewFactory.provideHomeContractView(activity), singletonCImpl.provideMjDbProvider.get(), singletonCImpl.providePostApiProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideJsonUtilProvider.get(), singletonCImpl.context(), singletonCImpl.provideOkHttpClientProvider.get(), new OnAppUpdateUseCase(singletonCImpl.provideMjUtilProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideMjDbProvider.get()), new CleanDiskUseCase(singletonCImpl.provideMjDbProvider.get(), singletonCImpl.provideFileUtilProvider.get(), singletonCImpl.context()), new CheckDiskUsageUseCase(singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideFileUtilProvider.get()), singletonCImpl.providesReproLoggerProvider.get()));
      // These fields share the singleton instances already passed into the presenter above, so
      // state changes through either path are seen by both.
      HomeActivity_MembersInjector.injectDb(instance, singletonCImpl.provideMjDbProvider.get());
      HomeActivity_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      HomeActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      HomeActivity_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // A new use case per injection; it takes no dependencies, so nothing is shared across
      // activities.
      HomeActivity_MembersInjector.injectProcessMjSchemeIntentUseCase(instance, new ProcessMjSchemeIntentUseCase());
      // Built per injection like the presenter's use cases, sharing the singleton db and file util
      // with them.
      HomeActivity_MembersInjector.injectDeleteObsoleteDataUseCase(instance, new DeleteObsoleteDataUseCase(singletonCImpl.provideMjDbProvider.get(), singletonCImpl.provideFileUtilProvider.get(), singletonCImpl.context()));
      return instance;
    }

    /**
     * Base fields plus the debug settings repository.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MainActivity_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * Injects prefs and network util twice, once through the BaseActivity setter and once through
     * MyMenuActivity's own setter. Both calls pass the same singleton, so the two fields hold one
     * object.
     */
    @CanIgnoreReturnValue
    private MyMenuActivity injectMyMenuActivity2(MyMenuActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MyMenuActivity_MembersInjector.injectMjDomains(instance, singletonCImpl.providesMjDomainsProvider.get());
      MyMenuActivity_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      // Same singleton SharedPreferences that was stored in mPrefs just above.
      MyMenuActivity_MembersInjector.injectPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      // Same NetworkUtil instance that was stored in mNetworkUtil above.
      MyMenuActivity_MembersInjector.injectNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      MyMenuActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      MyMenuActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
      return instance;
    }

    /**
     * Base fields plus MjUtil and a Repro logger.
     */
    @CanIgnoreReturnValue
    private ComicsViewerActivity injectComicsViewerActivity2(ComicsViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      ComicsViewerActivity_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
      ComicsViewerActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * IndiesBaseActivity's Repro logger comes after the BaseActivity fields; both the web view and
     * viewer indies activities repeat this pattern.
     */
    @CanIgnoreReturnValue
    private IndiesActivity injectIndiesActivity2(IndiesActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * Same injection as IndiesActivity; both share the IndiesBaseActivity logger setter.
     */
    @CanIgnoreReturnValue
    private IndiesWebViewActivity injectIndiesWebViewActivity2(IndiesWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The viewer sets two logger fields, the base one and a child one.
     */
    @CanIgnoreReturnValue
    private IndiesViewerActivity injectIndiesViewerActivity2(IndiesViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      // Fed by the same singleton provider as the base logger above, so both fields refer to one
      // ReproLogger.
      IndiesViewerActivity_MembersInjector.injectChildReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }
  }
}
