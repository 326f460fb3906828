/*
 * Factory for ViewerPresenter that holds one Provider per constructor argument. get() calls every
 * provider once, in constructor order, and hands the results to newInstance, which calls the
 * thirteen-argument constructor. The static create method is an alternative to the constructor.
 * DaggerViewerComponent calls the ViewerPresenter constructor directly rather than through this
 * class. Both places must match the constructor's argument order whenever it changes.
 */
package com.obtarel.mj.viewer;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerPresenter_Factory implements Factory<ViewerPresenter> {
  /**
   * Whether repeated get() calls return the same view depends on the provider passed in. A
   * DoubleCheck-wrapped module factory, as used by the component, returns one view.
   */
  private final Provider<ViewerContract.View> viewProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<KpiLogger> kpiLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ViewerNotification> viewerNotificationProvider;

  private final Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider;

  /**
   * This use case has its own dependency tree: repositories, the database and five helper use
   * cases. Resolving it through this provider may be the costliest step in get().
   */
  private final Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider;

  private final Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider;

  private final Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider;

  private final Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider;

  /**
   * The constructor signature mirrors ViewerPresenter's constructor one-to-one, with each argument
   * wrapped in a Provider.
   */
  public ViewerPresenter_Factory(Provider<ViewerContract.View> viewProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PostApi> apiProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ViewerNotification> viewerNotificationProvider,
      Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider,
      Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider) {
    // Providers are stored without null checks. A null provider fails only when get() dereferences
    // it.
    this.viewProvider = viewProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.apiProvider = apiProvider;
    this.kpiLoggerProvider = kpiLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.viewerNotificationProvider = viewerNotificationProvider;
    this.fetchStoreFlagUseCaseProvider = fetchStoreFlagUseCaseProvider;
    this.fetchEpisodeByEpisodeIdUseCaseProvider = fetchEpisodeByEpisodeIdUseCaseProvider;
    this.setFavoriteMangaUseCaseProvider = setFavoriteMangaUseCaseProvider;
    this.generateShareEpisodeIntentUseCaseProvider = generateShareEpisodeIntentUseCaseProvider;
    this.toggleViewerFullscreenUseCaseProvider = toggleViewerFullscreenUseCaseProvider;
  }

  @Override
  public ViewerPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order. If
    // one throws, the later ones are never called and no presenter is built. Nothing is cached, so
    // each get() yields a new presenter.
    return newInstance(viewProvider.get(), dbProvider.get(), prefsProvider.get(), fileUtilProvider.get(), apiProvider.get(), kpiLoggerProvider.get(), firebaseAnalyticsProvider.get(), viewerNotificationProvider.get(), fetchStoreFlagUseCaseProvider.get(), fetchEpisodeByEpisodeIdUseCaseProvider.get(), setFavoriteMangaUseCaseProvider.get(), generateShareEpisodeIntentUseCaseProvider.get(), toggleViewerFullscreenUseCaseProvider.get());
  }

  public static ViewerPresenter_Factory create(Provider<ViewerContract.View> viewProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PostApi> apiProvider,
      Provider<KpiLogger> kpiLoggerProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ViewerNotification> viewerNotificationProvider,
      Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider,
      Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider) {
    // Equivalent to the constructor. It exists so callers can build the factory through a static
    // method.
    return new ViewerPresenter_Factory(viewProvider, dbProvider, prefsProvider, fileUtilProvider, apiProvider, kpiLoggerProvider, firebaseAnalyticsProvider, viewerNotificationProvider, fetchStoreFlagUseCaseProvider, fetchEpisodeByEpisodeIdUseCaseProvider, setFavoriteMangaUseCaseProvider, generateShareEpisodeIntentUseCaseProvider, toggleViewerFullscreenUseCaseProvider);
  }

  /**
   * Lets callers that already have concrete values skip the providers. The component's own
   * presenter construction does the same thing inline.
   */
  public static ViewerPresenter newInstance(ViewerContract.View view, MjDb db,
      SharedPreferences prefs, FileUtil fileUtil, PostApi api, KpiLogger kpiLogger,
      FirebaseAnalytics firebaseAnalytics, ViewerNotification viewerNotification,
      FetchStoreFlagUseCase fetchStoreFlagUseCase,
      FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase,
      SetFavoriteMangaUseCase setFavoriteMangaUseCase,
      GenerateShareEpisodeIntentUseCase generateShareEpisodeIntentUseCase,
      ToggleViewerFullscreenUseCase toggleViewerFullscreenUseCase) {
    // All thirteen parameter types differ, so a reordering mistake between here and the
    // constructor would fail to compile rather than silently swap values.
    return new ViewerPresenter(view, db, prefs, fileUtil, api, kpiLogger, firebaseAnalytics, viewerNotification, fetchStoreFlagUseCase, fetchEpisodeByEpisodeIdUseCase, setFavoriteMangaUseCase, generateShareEpisodeIntentUseCase, toggleViewerFullscreenUseCase);
  }
}
