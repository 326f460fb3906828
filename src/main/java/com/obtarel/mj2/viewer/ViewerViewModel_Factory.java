/*
 * Builds ViewerViewModel instances from sixteen dependencies: a notification helper, a shortcut
 * helper, and use cases for episodes, the endroll web URL, the store flag, viewing history,
 * favorites, sharing, the last page and several viewer settings. create captures one provider per
 * dependency. get resolves all sixteen and forwards them to newInstance, which calls the
 * ViewerViewModel constructor in one fixed order. No state is kept besides the providers, so one
 * factory can serve many view-model requests.
 */
package com.obtarel.mj2.viewer;

import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.obtarel.mj2.viewer.usecase.AddViewingHistoryUseCase;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeUseCase;
import com.obtarel.mj2.viewer.usecase.FetchLastPageUseCase;
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase;
import com.obtarel.mj2.viewer.usecase.FetchTapToFlipUseSettingCase;
import com.obtarel.mj2.viewer.usecase.FetchUseVolumeKeyPageTurnUseCase;
import com.obtarel.mj2.viewer.usecase.FetchViewerPreferredOrientation;
import com.obtarel.mj2.viewer.usecase.FetchViewerVerticalModeSettingUseCase;
import com.obtarel.mj2.viewer.usecase.GenerateEndrollWebUrlUseCase;
import com.obtarel.mj2.viewer.usecase.SetLastPageUseCase;
import com.obtarel.mj2.viewer.usecase.SetViewerVerticalModeSettingUseCase;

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
public final class ViewerViewModel_Factory implements Factory<ViewerViewModel> {
  // Typed by the ViewerNotification interface, not ViewerNotificationImpl; which implementation
  // arrives is decided by whatever binding backs this provider.
  private final Provider<ViewerNotification> viewerNotificationProvider;

  // Likewise only the AppShortcut interface is known here.
  private final Provider<AppShortcut> appShortcutProvider;

  // Covers a single episode; the full episode list comes from the provider two fields below.
  private final Provider<FetchEpisodeUseCase> fetchEpisodeUseCaseProvider;

  private final Provider<GenerateEndrollWebUrlUseCase> generateEndrollWebUrlUseCaseProvider;

  private final Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider;

  // Comes from the episodelist package rather than viewer, as do the favorite and share use cases
  // below.
  private final Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider;

  private final Provider<AddViewingHistoryUseCase> addViewingHistoryUseCaseProvider;

  private final Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider;

  // The field name drops the word create that the type and newInstance's parameter use; arguments
  // are matched by position, so the naming gap has no effect.
  private final Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider;

  // The read and write halves of the last-page value are held as separate providers and passed
  // side by side in the same order.
  private final Provider<FetchLastPageUseCase> fetchLastPageUseCaseProvider;

  private final Provider<SetLastPageUseCase> setLastPageUseCaseProvider;

  // Same read/write pairing for the vertical-mode setting.
  private final Provider<FetchViewerVerticalModeSettingUseCase> fetchViewerVerticalModeSettingUseCaseProvider;

  private final Provider<SetViewerVerticalModeSettingUseCase> setViewerVerticalModeSettingUseCaseProvider;

  // This provider, the next one and the orientation provider are read-only; no matching setter use
  // case is injected for them.
  private final Provider<FetchUseVolumeKeyPageTurnUseCase> fetchUseVolumeKeyPageTurnUseCaseProvider;

  private final Provider<FetchTapToFlipUseSettingCase> fetchTapToFlipUseSettingCaseProvider;

  // Unlike its neighbours, the type name has no UseCase suffix, but it is injected the same way.
  private final Provider<FetchViewerPreferredOrientation> fetchViewerPreferredOrientationProvider;

  // Private so that create is the only way in; the sixteen arguments are stored untouched and none
  // is checked for null.
  private ViewerViewModel_Factory(Provider<ViewerNotification> viewerNotificationProvider,
      Provider<AppShortcut> appShortcutProvider,
      Provider<FetchEpisodeUseCase> fetchEpisodeUseCaseProvider,
      Provider<GenerateEndrollWebUrlUseCase> generateEndrollWebUrlUseCaseProvider,
      Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider,
      Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider,
      Provider<AddViewingHistoryUseCase> addViewingHistoryUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider,
      Provider<FetchLastPageUseCase> fetchLastPageUseCaseProvider,
      Provider<SetLastPageUseCase> setLastPageUseCaseProvider,
      Provider<FetchViewerVerticalModeSettingUseCase> fetchViewerVerticalModeSettingUseCaseProvider,
      Provider<SetViewerVerticalModeSettingUseCase> setViewerVerticalModeSettingUseCaseProvider,
      Provider<FetchUseVolumeKeyPageTurnUseCase> fetchUseVolumeKeyPageTurnUseCaseProvider,
      Provider<FetchTapToFlipUseSettingCase> fetchTapToFlipUseSettingCaseProvider,
      Provider<FetchViewerPreferredOrientation> fetchViewerPreferredOrientationProvider) {
    this.viewerNotificationProvider = viewerNotificationProvider;
    this.appShortcutProvider = appShortcutProvider;
    this.fetchEpisodeUseCaseProvider = fetchEpisodeUseCaseProvider;
    this.generateEndrollWebUrlUseCaseProvider = generateEndrollWebUrlUseCaseProvider;
    this.fetchStoreFlagUseCaseProvider = fetchStoreFlagUseCaseProvider;
    this.fetchAllEpisodesUseCaseProvider = fetchAllEpisodesUseCaseProvider;
    this.addViewingHistoryUseCaseProvider = addViewingHistoryUseCaseProvider;
    this.setFavoriteMangaUseCaseProvider = setFavoriteMangaUseCaseProvider;
    this.shareIntentUseCaseProvider = shareIntentUseCaseProvider;
    this.fetchLastPageUseCaseProvider = fetchLastPageUseCaseProvider;
    this.setLastPageUseCaseProvider = setLastPageUseCaseProvider;
    this.fetchViewerVerticalModeSettingUseCaseProvider = fetchViewerVerticalModeSettingUseCaseProvider;
    this.setViewerVerticalModeSettingUseCaseProvider = setViewerVerticalModeSettingUseCaseProvider;
    this.fetchUseVolumeKeyPageTurnUseCaseProvider = fetchUseVolumeKeyPageTurnUseCaseProvider;
    this.fetchTapToFlipUseSettingCaseProvider = fetchTapToFlipUseSettingCaseProvider;
    this.fetchViewerPreferredOrientationProvider = fetchViewerPreferredOrientationProvider;
  }

  @Override
  public ViewerViewModel get() {
    // Each call asks every provider once, left to right in parameter order, and builds a new
    // ViewerViewModel; whether a dependency is a shared instance depends on its provider, not on
    // this factory. A null from a provider goes straight to the constructor.
    return newInstance(viewerNotificationProvider.get(), appShortcutProvider.get(), fetchEpisodeUseCaseProvider.get(), generateEndrollWebUrlUseCaseProvider.get(), fetchStoreFlagUseCaseProvider.get(), fetchAllEpisodesUseCaseProvider.get(), addViewingHistoryUseCaseProvider.get(), setFavoriteMangaUseCaseProvider.get(), shareIntentUseCaseProvider.get(), fetchLastPageUseCaseProvider.get(), setLastPageUseCaseProvider.get(), fetchViewerVerticalModeSettingUseCaseProvider.get(), setViewerVerticalModeSettingUseCaseProvider.get(), fetchUseVolumeKeyPageTurnUseCaseProvider.get(), fetchTapToFlipUseSettingCaseProvider.get(), fetchViewerPreferredOrientationProvider.get());
  }

  // This parameter list must stay in step with the constructor, get and newInstance. Because all
  // sixteen types differ, a misordered argument fails to compile rather than wiring the wrong use
  // case.
  public static ViewerViewModel_Factory create(
      Provider<ViewerNotification> viewerNotificationProvider,
      Provider<AppShortcut> appShortcutProvider,
      Provider<FetchEpisodeUseCase> fetchEpisodeUseCaseProvider,
      Provider<GenerateEndrollWebUrlUseCase> generateEndrollWebUrlUseCaseProvider,
      Provider<FetchStoreFlagUseCase> fetchStoreFlagUseCaseProvider,
      Provider<FetchAllEpisodesUseCase> fetchAllEpisodesUseCaseProvider,
      Provider<AddViewingHistoryUseCase> addViewingHistoryUseCaseProvider,
      Provider<SetFavoriteMangaUseCase> setFavoriteMangaUseCaseProvider,
      Provider<CreateShareIntentUseCase> shareIntentUseCaseProvider,
      Provider<FetchLastPageUseCase> fetchLastPageUseCaseProvider,
      Provider<SetLastPageUseCase> setLastPageUseCaseProvider,
      Provider<FetchViewerVerticalModeSettingUseCase> fetchViewerVerticalModeSettingUseCaseProvider,
      Provider<SetViewerVerticalModeSettingUseCase> setViewerVerticalModeSettingUseCaseProvider,
      Provider<FetchUseVolumeKeyPageTurnUseCase> fetchUseVolumeKeyPageTurnUseCaseProvider,
      Provider<FetchTapToFlipUseSettingCase> fetchTapToFlipUseSettingCaseProvider,
      Provider<FetchViewerPreferredOrientation> fetchViewerPreferredOrientationProvider) {
    return new ViewerViewModel_Factory(viewerNotificationProvider, appShortcutProvider, fetchEpisodeUseCaseProvider, generateEndrollWebUrlUseCaseProvider, fetchStoreFlagUseCaseProvider, fetchAllEpisodesUseCaseProvider, addViewingHistoryUseCaseProvider, setFavoriteMangaUseCaseProvider, shareIntentUseCaseProvider, fetchLastPageUseCaseProvider, setLastPageUseCaseProvider, fetchViewerVerticalModeSettingUseCaseProvider, setViewerVerticalModeSettingUseCaseProvider, fetchUseVolumeKeyPageTurnUseCaseProvider, fetchTapToFlipUseSettingCaseProvider, fetchViewerPreferredOrientationProvider);
  }

  // Lets callers that already hold all sixteen dependencies build the view model without
  // providers. get funnels through here, so a change to the ViewerViewModel constructor means
  // changing this method, get, create and the private constructor together.
  public static ViewerViewModel newInstance(ViewerNotification viewerNotification,
      AppShortcut appShortcut, FetchEpisodeUseCase fetchEpisodeUseCase,
      GenerateEndrollWebUrlUseCase generateEndrollWebUrlUseCase,
      FetchStoreFlagUseCase fetchStoreFlagUseCase,
      FetchAllEpisodesUseCase fetchAllEpisodesUseCase,
      AddViewingHistoryUseCase addViewingHistoryUseCase,
      SetFavoriteMangaUseCase setFavoriteMangaUseCase,
      CreateShareIntentUseCase createShareIntentUseCase,
      FetchLastPageUseCase fetchLastPageUseCase, SetLastPageUseCase setLastPageUseCase,
      FetchViewerVerticalModeSettingUseCase fetchViewerVerticalModeSettingUseCase,
      SetViewerVerticalModeSettingUseCase setViewerVerticalModeSettingUseCase,
      FetchUseVolumeKeyPageTurnUseCase fetchUseVolumeKeyPageTurnUseCase,
      FetchTapToFlipUseSettingCase fetchTapToFlipUseSettingCase,
      FetchViewerPreferredOrientation fetchViewerPreferredOrientation) {
    // A plain constructor call with no caching, so two calls give two distinct view models.
    return new ViewerViewModel(viewerNotification, appShortcut, fetchEpisodeUseCase, generateEndrollWebUrlUseCase, fetchStoreFlagUseCase, fetchAllEpisodesUseCase, addViewingHistoryUseCase, setFavoriteMangaUseCase, createShareIntentUseCase, fetchLastPageUseCase, setLastPageUseCase, fetchViewerVerticalModeSettingUseCase, setViewerVerticalModeSettingUseCase, fetchUseVolumeKeyPageTurnUseCase, fetchTapToFlipUseSettingCase, fetchViewerPreferredOrientation);
  }
}
