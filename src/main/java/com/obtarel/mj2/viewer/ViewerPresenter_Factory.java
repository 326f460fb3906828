/*
 * Builds ViewerPresenter objects for a Dagger dependency graph from twelve providers, one for each
 * presenter dependency. The constructor and the static create method only store the providers.
 * Each get() call then asks every provider for a value and passes the results to newInstance,
 * which calls the ViewerPresenter constructor. The only state is the final provider fields, and
 * nothing is cached between calls.
 */
package com.obtarel.mj2.viewer;

import android.content.SharedPreferences;

import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.kpi.KPI;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
import com.obtarel.mj.viewer.ViewerNotification;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() call runs the ViewerPresenter constructor again, so every call returns a new
 * presenter, though providers may hand the same dependency objects to several presenters.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerPresenter_Factory implements Factory<ViewerPresenter> {
  /**
   * All provider fields are final and set only in the constructor; the factory reads them but
   * never replaces them.
   */
  private final Provider<ViewerContract.View> viewProvider;

  private final Provider<MjDb> dbProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<PostApi> apiProvider;

  private final Provider<KPI> kpiProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ViewerNotification> viewerNotificationProvider;

  private final Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider;

  private final Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider;

  private final Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider;

  private final Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider;

  public ViewerPresenter_Factory(Provider<ViewerContract.View> viewProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PostApi> apiProvider,
      Provider<KPI> kpiProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ViewerNotification> viewerNotificationProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider,
      Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider) {
    // Only references are stored here, so no dependency is created until get() is first called.
    this.viewProvider = viewProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.apiProvider = apiProvider;
    this.kpiProvider = kpiProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.viewerNotificationProvider = viewerNotificationProvider;
    this.fetchEpisodeByEpisodeIdUseCaseProvider = fetchEpisodeByEpisodeIdUseCaseProvider;
    this.setFavoriteMangaUseCaseProvider = setFavoriteMangaUseCaseProvider;
    this.generateShareEpisodeIntentUseCaseProvider = generateShareEpisodeIntentUseCaseProvider;
    this.toggleViewerFullscreenUseCaseProvider = toggleViewerFullscreenUseCaseProvider;
  }

  /**
   * The view comes from viewProvider at call time, so a presenter built by a later call gets
   * whatever view that provider returns then.
   */
  @Override
  public ViewerPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order. If one throws, the providers after it are not called and no presenter is built.
    return newInstance(viewProvider.get(), dbProvider.get(), prefsProvider.get(), fileUtilProvider.get(), apiProvider.get(), kpiProvider.get(), firebaseAnalyticsProvider.get(), viewerNotificationProvider.get(), fetchEpisodeByEpisodeIdUseCaseProvider.get(), setFavoriteMangaUseCaseProvider.get(), generateShareEpisodeIntentUseCaseProvider.get(), toggleViewerFullscreenUseCaseProvider.get());
  }

  /**
   * The arguments go to the constructor in the same order. Each parameter has a distinct Provider
   * type, so passing them in the wrong order fails to compile instead of silently mixing up
   * dependencies.
   */
  public static ViewerPresenter_Factory create(Provider<ViewerContract.View> viewProvider,
      Provider<MjDb> dbProvider, Provider<SharedPreferences> prefsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PostApi> apiProvider,
      Provider<KPI> kpiProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ViewerNotification> viewerNotificationProvider,
      Provider<FetchEpisodeByEpisodeIdUseCase> fetchEpisodeByEpisodeIdUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<GenerateShareEpisodeIntentUseCase> generateShareEpisodeIntentUseCaseProvider,
      Provider<ToggleViewerFullscreenUseCase> toggleViewerFullscreenUseCaseProvider) {
    return new ViewerPresenter_Factory(viewProvider, dbProvider, prefsProvider, fileUtilProvider, apiProvider, kpiProvider, firebaseAnalyticsProvider, viewerNotificationProvider, fetchEpisodeByEpisodeIdUseCaseProvider, setFavoriteMangaUseCaseProvider, generateShareEpisodeIntentUseCaseProvider, toggleViewerFullscreenUseCaseProvider);
  }

  /**
   * Unlike get(), this takes ready-made dependencies and skips the providers. It adds no checks of
   * its own, so a null argument is passed to the ViewerPresenter constructor as is.
   */
  public static ViewerPresenter newInstance(ViewerContract.View view, MjDb db,
      SharedPreferences prefs, FileUtil fileUtil, PostApi api, KPI kpi,
      FirebaseAnalytics firebaseAnalytics, ViewerNotification viewerNotification,
      FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase,
      SetFavoriteMangaUseCase setFavoriteMangaUseCase,
      GenerateShareEpisodeIntentUseCase generateShareEpisodeIntentUseCase,
      ToggleViewerFullscreenUseCase toggleViewerFullscreenUseCase) {
    return new ViewerPresenter(view, db, prefs, fileUtil, api, kpi, firebaseAnalytics, viewerNotification, fetchEpisodeByEpisodeIdUseCase, setFavoriteMangaUseCase, generateShareEpisodeIntentUseCase, toggleViewerFullscreenUseCase);
  }
}
