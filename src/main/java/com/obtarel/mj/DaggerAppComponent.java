package com.obtarel.mj;

import com.obtarel.mj2.home.featured.FeaturedFragment;
import com.obtarel.mj2.home.featured.FeaturedFragment_MembersInjector;
import com.obtarel.mj2.home.featuredsection.FeaturedSectionFragment;
import com.obtarel.mj2.home.featuredsection.FeaturedSectionFragment_MembersInjector;
import com.obtarel.mj2.home.featuredsection.FeaturedSectionViewModel_Factory;
import com.obtarel.mj2.home.recommended.RecommendedFragment;
import com.obtarel.mj2.home.recommended.RecommendedFragment_MembersInjector;
import com.obtarel.mj2.home.recommended.RecommendedViewModel_Factory;
import com.obtarel.mj2.home.updated.UpdatedFragment;
import com.obtarel.mj2.home.updated.UpdatedFragment_MembersInjector;
import com.obtarel.mj2.home.updated.UpdatedListFragment;
import com.obtarel.mj2.home.updated.UpdatedListFragment_MembersInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.content.Context;
import android.content.SharedPreferences;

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
import com.obtarel.mj.common.logs.FirebaseLogger;
import com.obtarel.mj.common.logs.ReproLogger;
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
import com.obtarel.mj.data.prefs.MyListSharedPrefs;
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
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj.data.repository.MagazineRepository;
import com.obtarel.mj.data.repository.MangaRepository;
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
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.fragments.BaseFragment;
import com.obtarel.mj.fragments.BaseFragment_MembersInjector;
import com.obtarel.mj.fragments.BaseSettingsFragment;
import com.obtarel.mj.fragments.BaseSettingsFragment_MembersInjector;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment_MembersInjector;
import com.obtarel.mj.fragments.SettingsFragment;
import com.obtarel.mj.fragments.SettingsFragment_MembersInjector;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.settings.RemoteConfigSettingsActivity;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.ImageUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.account.AccountActivity_MembersInjector;
import com.obtarel.mj2.account.AccountViewModel_Factory;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment_MembersInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_Factory;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment_MembersInjector;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_Factory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideCheckAllEpisodesCacheFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideCheckLatestEpisodeCacheFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideCreateShareIntentUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideFetchEpisodeListUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertEpisodesUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService_MembersInjector;
import com.obtarel.mj2.home.HomeFragment;
import com.obtarel.mj2.home.HomeFragment_MembersInjector;
import com.obtarel.mj2.home.HomeViewModel_Factory;
import com.obtarel.mj2.home.dialog.ReadAheadDialog;
import com.obtarel.mj2.home.dialog.ReadAheadDialog_MembersInjector;
import com.obtarel.mj2.home.featured.FeaturedViewModel_Factory;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment_MembersInjector;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_Factory;
import com.obtarel.mj2.home.home.CleanIndiesFavUpdatedUseCase_Factory;
import com.obtarel.mj2.home.home.FetchAppBarSettingsUseCase_Factory;
import com.obtarel.mj2.home.home.FetchIndiesOnUseCase_Factory;
import com.obtarel.mj2.home.home.FetchIndiesUpdateUseCase_Factory;
import com.obtarel.mj2.home.home.FetchInformationPopupUseCase_Factory;
import com.obtarel.mj2.home.home.FetchSelectedTabUseCase_Factory;
import com.obtarel.mj2.home.home.FetchStoreOnUseCase_Factory;
import com.obtarel.mj2.home.home.HomeScreenViewModel_Factory;
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase_Factory;
import com.obtarel.mj2.home.home.SaveSelectedTabUseCase_Factory;
import com.obtarel.mj2.home.home.SendLaunchLogsUseCase_Factory;
import com.obtarel.mj2.home.updated.UpdatedViewModel_Factory;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj2.indies.IndiesBaseActivity;
import com.obtarel.mj2.indies.IndiesBaseActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesViewModel_Factory;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesViewerViewModel_Factory;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_Factory;
import com.obtarel.mj2.information.InformationActivity;
import com.obtarel.mj2.information.InformationViewModel_Factory;
import com.obtarel.mj2.launch.MainActivity;
import com.obtarel.mj2.launch.MainActivity_MembersInjector;
import com.obtarel.mj2.launch.MainViewModel_Factory;
import com.obtarel.mj2.logs.kpi.BufferedOutput_Factory;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.logs.kpi.TimberOutput_Factory;
import com.obtarel.mj2.mylist.MyListDialog;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialog_MembersInjector;
import com.obtarel.mj2.mylist.MyListViewModel_Factory;
import com.obtarel.mj2.mymenu.MyMenuActivity;
import com.obtarel.mj2.mymenu.MyMenuActivity_MembersInjector;
import com.obtarel.mj2.mymenu.MyMenuViewModel_Factory;
import com.obtarel.mj2.rental.RentalDialog;
import com.obtarel.mj2.rental.RentalDialog_MembersInjector;
import com.obtarel.mj2.rental.RentalViewModel_Factory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByFreeUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory;
import com.obtarel.mj2.sanity.SanityCheckUseCase;
import com.obtarel.mj2.sanity.SanityCheckUseCase_Factory;
import com.obtarel.mj2.sanity.SanityCheckViewModel_Factory;
import com.obtarel.mj2.search.SearchDialog;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory;
import com.obtarel.mj2.search.SearchDialogViewModel_Factory;
import com.obtarel.mj2.search.SearchDialog_MembersInjector;
import com.obtarel.mj2.store.StoreCleanupUseCase;
import com.obtarel.mj2.store.StoreCleanupUseCase_Factory;
import com.obtarel.mj2.store.WebStoreActivity;
import com.obtarel.mj2.store.WebStoreActivity_MembersInjector;
import com.obtarel.mj2.store.WebStoreViewModel_Factory;
import com.obtarel.mj2.util.EpisodeListViewModelFactoryProvider;
import com.obtarel.mj2.util.HomeViewModelFactoryProvider;
import com.obtarel.mj2.util.NotificationJob;
import com.obtarel.mj2.util.ViewModelFactory;
import com.obtarel.mj2.viewer.ViewerActivity;
import com.obtarel.mj2.viewer.ViewerActivity_MembersInjector;
import com.obtarel.mj2.viewer.ViewerViewModel_Factory;
import com.obtarel.mj2.viewer.usecase.AddViewingHistoryUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.DeleteObsoleteFilesUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeFilesUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchLastPageUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchStoreFlagUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchTapToFlipUseSettingCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchUseVolumeKeyPageTurnUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.FetchViewerPreferredOrientation_Factory;
import com.obtarel.mj2.viewer.usecase.FetchViewerVerticalModeSettingUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.GenerateEndrollWebUrlUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.SetLastPageUseCase_Factory;
import com.obtarel.mj2.viewer.usecase.SetViewerVerticalModeSettingUseCase_Factory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * Dependency graph for the app. The Builder collects modules, and AppComponentImpl wires every
 * provider once at construction. It then serves field injection and the expose* accessors from
 * that wiring.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  /**
   * Instances are obtained only through builder().
   */
  private DaggerAppComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Every setter rejects null right away, so a module
   * that was never set is always null rather than half-set.
   */
  public static final class Builder {
    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private PrefsModule prefsModule;

    private CommonModule commonModule;

    private UseCaseModule useCaseModule;

    private SearchDialogUseCaseModule searchDialogUseCaseModule;

    private MyListDialogUseCaseModule myListDialogUseCaseModule;

    private RentalDialogUseCaseModule rentalDialogUseCaseModule;

    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {}

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder searchDialogUseCaseModule(SearchDialogUseCaseModule searchDialogUseCaseModule) {
      this.searchDialogUseCaseModule = Preconditions.checkNotNull(searchDialogUseCaseModule);
      return this;
    }

    public Builder myListDialogUseCaseModule(MyListDialogUseCaseModule myListDialogUseCaseModule) {
      this.myListDialogUseCaseModule = Preconditions.checkNotNull(myListDialogUseCaseModule);
      return this;
    }

    public Builder rentalDialogUseCaseModule(RentalDialogUseCaseModule rentalDialogUseCaseModule) {
      this.rentalDialogUseCaseModule = Preconditions.checkNotNull(rentalDialogUseCaseModule);
      return this;
    }

    /**
     * AppModule is the only module with no default. checkBuilderRequirement throws if
     * appModule(...) was never called. Every other module that was left unset gets a fresh
     * no-argument instance here. So calling build() twice on one Builder reuses the same module
     * objects but yields two separate graphs, each with its own singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (searchDialogUseCaseModule == null) {
        this.searchDialogUseCaseModule = new SearchDialogUseCaseModule();
      }
      if (myListDialogUseCaseModule == null) {
        this.myListDialogUseCaseModule = new MyListDialogUseCaseModule();
      }
      if (rentalDialogUseCaseModule == null) {
        this.rentalDialogUseCaseModule = new RentalDialogUseCaseModule();
      }
      // Modules are passed to the component only once. Changing a module on the Builder after
      // build() has no effect on the component already returned.
      return new AppComponentImpl(
          applicationContextModule,
          appModule,
          repositoryModule,
          apiModule,
          prefsModule,
          commonModule,
          useCaseModule,
          searchDialogUseCaseModule,
          myListDialogUseCaseModule,
          rentalDialogUseCaseModule);
    }
  }

  /**
   * Holds one Provider field per binding. Fields wrapped in DoubleCheck keep one instance for the
   * life of this component. Plain factory fields create a new object on every get(), as the
   * ViewModel and use-case providers do.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Reference to this component. It is not read anywhere in the shown code.
     */
    private final AppComponentImpl appComponentImpl = this;

    /** The application, which gives the graph its Context. */
    private ApplicationContextModule applicationContextModule;

    Provider<GeneralInfoProvider> providesGeneralInfoProvider;

    Provider<MjDomains> providesMjDomainsProvider;

    Provider<SharedPreferences> provideSharedPreferencesProvider;

    Provider<Context> provideApplicationContextProvider;

    /**
     * Left as a raw Provider. The assignment in initialize orders it after
     * provideTrustManagerProvider, because it is built from that provider.
     */
    Provider provideSSLSocketFactoryProvider;

    Provider provideTrustManagerProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<NetworkUtil> provideNetworkUtilProvider;

    Provider<MjUtil> provideMjUtilProvider;

    Provider providesSharedPrefsProvider;

    Provider providesUserSharedPrefsProvider;

    Provider providesAndroidIdPrefsProvider;

    Provider provideJsonProvider;

    Provider provideMjApiProvider;

    Provider<SystemSharedPrefs> providesSystemSharedPrefsProvider;

    Provider bufferedOutputProvider;

    Provider<SystemRepository> provideSystemRepositoryProvider;

    Provider<KpiLogger> providesKpiLoggerProvider;

    Provider<MjDb> provideMjDbProvider;

    Provider<RemoteConfig> providesRemoteConfigProvider;

    Provider<PostApi> providePostApiProvider;

    Provider<JsonUtil> provideJsonUtilProvider;

    Provider<DatetimeUtil> provideDatetimeUtilProvider;

    Provider<FileUtil> provideFileUtilProvider;

    Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    Provider<ReproLogger> providesReproLoggerProvider;

    Provider mainViewModelProvider;

    Provider providesDebugSharedPrefsProvider;

    Provider<DebugSettingsRepository> provideDebugRepositoryProvider;

    Provider webStoreViewModelProvider;

    Provider<StoreCleanupUseCase> storeCleanupUseCaseProvider;

    Provider<CoroutineScope> provideApplicationScopeProvider;

    Provider providesFirebaseCrashlyticsLoggerProvider;

    Provider provideMangaApiProvider;

    Provider<MangaRepository> provideMangaRepositoryProvider;

    Provider accountViewModelProvider;

    Provider<SanityCheckUseCase> sanityCheckUseCaseProvider;

    Provider<ImageUtil> provideImageUtilProvider;

    Provider provideMagazineApiProvider;

    Provider provideApolloClientProvider;

    Provider provideGraphQlAPiProvider;

    Provider<MagazineRepository> provideMagazineRepositoryProvider;

    Provider featuredDetailsViewModelProvider;

    Provider<FirebaseLogger> providesFirebaseLoggerProvider;

    Provider<UserRepository> provideUserRepositoryProvider;

    Provider sendLaunchLogsUseCaseProvider;

    Provider homeViewModelProvider;

    Provider fetchStoreOnUseCaseProvider;

    Provider fetchIndiesOnUseCaseProvider;

    Provider provideIndiesApiProvider;

    Provider provideIndiesRepositoryProvider;

    Provider providesIndiesSharedPrefsProvider;

    Provider fetchIndiesUpdateUseCaseProvider;

    Provider fetchAppBarSettingsUseCaseProvider;

    Provider fetchSelectedTabUseCaseProvider;

    Provider saveSelectedTabUseCaseProvider;

    Provider provideInformationApiProvider;

    Provider providesInformationSharedPrefsProvider;

    Provider provideInformationRepositoryProvider;

    Provider fetchInformationPopupUseCaseProvider;

    Provider homeScreenViewModelProvider;

    Provider processFirstLaunchUseCaseProvider;

    Provider featuredViewModelProvider;

    Provider updatedViewModelProvider;

    Provider recommendedViewModelProvider;

    Provider featuredSectionViewModelProvider;

    Provider sanityCheckViewModelProvider;

    Provider<UiSharedPrefs> providesUiSharedPrefsProvider;

    Provider providesViewerNotificationProvider;

    Provider providesAppShortcutProvider;

    Provider<ViewerRepository> provideViewerRepositoryProvider;

    Provider provideUpsertFreeRentalStatusUseCaseProvider;

    Provider provideUpsertMovieRentalStatusUseCaseProvider;

    Provider provideUpsertCoinRentalStatusUseCaseProvider;

    Provider provideUpsertEpisodesUseCaseProvider;

    Provider provideDeleteEpisodeFilesUseCaseProvider;

    Provider provideFetchEpisodeByEpisodeIdUseCaseProvider;

    Provider fetchEpisodeFilesUseCaseProvider;

    Provider deleteObsoleteFilesUseCaseProvider;

    Provider provideUpsertRentalTokenUseCaseProvider;

    Provider fetchEpisodeUseCaseProvider;

    Provider generateEndrollWebUrlUseCaseProvider;

    Provider fetchStoreFlagUseCaseProvider;

    Provider provideFetchAllEpisodesUseCaseProvider;

    Provider addViewingHistoryUseCaseProvider;

    Provider provideSetFavoriteMangaUseCaseProvider;

    Provider provideCreateShareIntentUseCaseProvider;

    Provider fetchLastPageUseCaseProvider;

    Provider setLastPageUseCaseProvider;

    Provider fetchViewerVerticalModeSettingUseCaseProvider;

    Provider setViewerVerticalModeSettingUseCaseProvider;

    Provider fetchUseVolumeKeyPageTurnUseCaseProvider;

    Provider fetchTapToFlipUseSettingCaseProvider;

    Provider fetchViewerPreferredOrientationProvider;

    Provider viewerViewModelProvider;

    Provider provideCheckLatestEpisodeCacheProvider;

    Provider provideFetchEpisodeListUseCaseProvider;

    Provider provideUpdateMangaWithHistoryUseCaseProvider;

    Provider episodeListViewModelProvider;

    Provider provideCheckAllEpisodesCacheProvider;

    Provider provideUpdateUpdateSortOrderUseCaseProvider;

    Provider episodeListDetailsViewModelProvider;

    Provider provideFetchSearchResultUseCaseProvider;

    Provider searchDialogViewModelProvider;

    Provider provideFetchMangaHistoryUseCaseProvider;

    Provider provideFetchReadableUseCaseProvider;

    Provider provideFetchFavoriteUseCaseProvider;

    Provider provideFetchReadableCountUseCaseProvider;

    Provider provideRemoveFavoriteUseCaseProvider;

    Provider provideRemoveMangaHistoryUseCaseProvider;

    Provider myListViewModelProvider;

    Provider<MyListSharedPrefs> providesMyListSharedPrefsProvider;

    Provider provideRentSalesEpisodeByFreeUseCaseProvider;

    Provider provideRentSalesEpisodeByCoinUseCaseProvider;

    Provider provideRentSalesEpisodeByMovieUseCaseProvider;

    Provider provideFetchEpisodeRentalStatusUseCaseProvider;

    Provider rentalViewModelProvider;

    Provider cleanIndiesFavUpdatedUseCaseProvider;

    Provider indiesViewModelProvider;

    Provider indiesViewerViewModelProvider;

    Provider indiesWebViewViewModelProvider;

    Provider myMenuViewModelProvider;

    Provider informationViewModelProvider;

    /**
     * initialize must run before initialize2. The second half reads providers assigned in the
     * first, such as fetchEpisodeUseCaseProvider, providesUserSharedPrefsProvider and
     * provideMjDbProvider. Swapping the calls would hand null providers to the factories in
     * initialize2.
     */
    AppComponentImpl(
        ApplicationContextModule applicationContextModuleParam,
        AppModule appModuleParam,
        RepositoryModule repositoryModuleParam,
        ApiModule apiModuleParam,
        PrefsModule prefsModuleParam,
        CommonModule commonModuleParam,
        UseCaseModule useCaseModuleParam,
        SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        RentalDialogUseCaseModule rentalDialogUseCaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(
          appModuleParam,
          repositoryModuleParam,
          apiModuleParam,
          prefsModuleParam,
          commonModuleParam,
          useCaseModuleParam,
          searchDialogUseCaseModuleParam,
          myListDialogUseCaseModuleParam,
          rentalDialogUseCaseModuleParam);
      initialize2(
          appModuleParam,
          repositoryModuleParam,
          apiModuleParam,
          prefsModuleParam,
          commonModuleParam,
          useCaseModuleParam,
          searchDialogUseCaseModuleParam,
          myListDialogUseCaseModuleParam,
          rentalDialogUseCaseModuleParam);
    }

    /**
     * Each call returns a new ViewModelFactory. All of them wrap the same mainViewModelProvider,
     * and a new MainViewModel is built on every get() because that provider is not scoped.
     */
    ViewModelFactory viewModelFactoryOfMainViewModel() {
      return new ViewModelFactory<>(mainViewModelProvider);
    }

    /**
     * Builds a new SanityCheckUseCase on every call, separate from sanityCheckUseCaseProvider.
     * Only the SystemRepository it receives is shared, because that provider is scoped.
     */
    SanityCheckUseCase sanityCheckUseCase() {
      return new SanityCheckUseCase(provideSystemRepositoryProvider.get());
    }

    /**
     * A new BookshelfViewModel and a new SanityCheckUseCase are created for every injected
     * BookshelfActivity. No factory is involved here.
     */
    BookshelfViewModel bookshelfViewModel() {
      return new BookshelfViewModel(sanityCheckUseCase());
    }

    ViewModelFactory viewModelFactoryOfWebStoreViewModel() {
      return new ViewModelFactory<>(webStoreViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfAccountViewModel() {
      return new ViewModelFactory<>(accountViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfFeaturedDetailsViewModel() {
      return new ViewModelFactory<>(featuredDetailsViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfHomeViewModel() {
      return new ViewModelFactory<>(homeViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfHomeScreenViewModel() {
      return new ViewModelFactory<>(homeScreenViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfFeaturedViewModel() {
      return new ViewModelFactory<>(featuredViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfUpdatedViewModel() {
      return new ViewModelFactory<>(updatedViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfSanityCheckViewModel() {
      return new ViewModelFactory<>(sanityCheckViewModelProvider);
    }

    /**
     * Bundles four fresh ViewModelFactory objects. Sanity-check is one of them, so HomeFragment
     * gets its own factory instance, while episode-list screens get a different one from
     * episodeListViewModelFactoryProvider().
     */
    HomeViewModelFactoryProvider homeViewModelFactoryProvider() {
      return new HomeViewModelFactoryProvider(
          viewModelFactoryOfHomeScreenViewModel(),
          viewModelFactoryOfFeaturedViewModel(),
          viewModelFactoryOfUpdatedViewModel(),
          viewModelFactoryOfSanityCheckViewModel());
    }

    ViewModelFactory viewModelFactoryOfViewerViewModel() {
      return new ViewModelFactory<>(viewerViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfEpisodeListViewModel() {
      return new ViewModelFactory<>(episodeListViewModelProvider);
    }

    /**
     * Only the sanity-check factory is wrapped here. The episode-list ViewModel factories are
     * injected separately by the fragments.
     */
    EpisodeListViewModelFactoryProvider episodeListViewModelFactoryProvider() {
      return new EpisodeListViewModelFactoryProvider(viewModelFactoryOfSanityCheckViewModel());
    }

    ViewModelFactory viewModelFactoryOfEpisodeListDetailsViewModel() {
      return new ViewModelFactory<>(episodeListDetailsViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfSearchDialogViewModel() {
      return new ViewModelFactory<>(searchDialogViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfMyListViewModel() {
      return new ViewModelFactory<>(myListViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfRentalViewModel() {
      return new ViewModelFactory<>(rentalViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfIndiesViewModel() {
      return new ViewModelFactory<>(indiesViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfIndiesViewerViewModel() {
      return new ViewModelFactory<>(indiesViewerViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfIndiesWebViewViewModel() {
      return new ViewModelFactory<>(indiesWebViewViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfMyMenuViewModel() {
      return new ViewModelFactory<>(myMenuViewModelProvider);
    }

    ViewModelFactory viewModelFactoryOfInformationViewModel() {
      return new ViewModelFactory<>(informationViewModelProvider);
    }

    /**
     * Wires providers in dependency order. Each factory captures the Provider objects passed to it
     * at create() time. A field that is still null when passed stays null inside that factory, and
     * get() then fails later. So any new binding must be assigned before the first line that
     * passes it along.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final AppModule appModuleParam,
        final RepositoryModule repositoryModuleParam,
        final ApiModule apiModuleParam,
        final PrefsModule prefsModuleParam,
        final CommonModule commonModuleParam,
        final UseCaseModule useCaseModuleParam,
        final SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        final MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        final RentalDialogUseCaseModule rentalDialogUseCaseModuleParam) {
      // DoubleCheck.provider makes the wrapped factory run at most once, on the first get() rather
      // than here. All later calls, from any thread, return that same instance.
      this.providesGeneralInfoProvider =
          DoubleCheck.provider(CommonModule_ProvidesGeneralInfoProviderFactory.create(commonModuleParam));
      this.providesMjDomainsProvider =
          DoubleCheck.provider(CommonModule_ProvidesMjDomainsFactory.create(commonModuleParam));
      this.provideApplicationContextProvider =
          DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam, ApplicationContextModule_ProvideContextFactory.create(applicationContextModule)));
      this.provideSharedPreferencesProvider =
          DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, provideApplicationContextProvider));
      // Assigned before the SSL factory and the OkHttp client because both take this provider as
      // an argument. Moving it below them would pass null. The same trust manager instance reaches
      // both, since it is scoped.
      this.provideTrustManagerProvider =
          DoubleCheck.provider(ApiModule_ProvideTrustManagerFactory.create(apiModuleParam));
      this.provideSSLSocketFactoryProvider =
          DoubleCheck.provider(
              ApiModule_ProvideSSLSocketFactoryFactory.create(
                  apiModuleParam, provideTrustManagerProvider));
      // One scoped client is shared by every API provider, PostApi, JsonUtil, FileUtil and every
      // injected activity or fragment. Changes to its configuration therefore affect all network
      // calls.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              ApiModule_ProvideOkHttpClientFactory.create(
                  apiModuleParam,
                  provideApplicationContextProvider,
                  providesMjDomainsProvider,
                  provideTrustManagerProvider,
                  provideSSLSocketFactoryProvider));
      this.provideNetworkUtilProvider =
          DoubleCheck.provider(
              AppModule_ProvideNetworkUtilFactory.create(appModuleParam, provideApplicationContextProvider));
      this.provideMjUtilProvider =
          DoubleCheck.provider(
              AppModule_ProvideMjUtilFactory.create(
                  appModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider));
      // The prefs wrappers below all derive from this provider, which in turn derives from the raw
      // SharedPreferences. It must therefore follow provideSharedPreferencesProvider and come
      // before every Prefs* factory.
      this.providesSharedPrefsProvider =
          DoubleCheck.provider(PrefsModule_ProvidesSharedPrefsFactory.create(prefsModuleParam, provideSharedPreferencesProvider));
      this.providesUserSharedPrefsProvider =
          DoubleCheck.provider(
              PrefsModule_ProvidesUserSharedPrefsFactory.create(prefsModuleParam, providesSharedPrefsProvider));
      this.providesAndroidIdPrefsProvider =
          DoubleCheck.provider(
              PrefsModule_ProvidesAndroidIdPrefsFactory.create(prefsModuleParam, provideApplicationContextProvider));
      // Shared by the Mj, Manga, Magazine, Indies and Information APIs and by UserRepository. All
      // of them use one serializer instance.
      this.provideJsonProvider = DoubleCheck.provider(ApiModule_ProvideJsonFactory.create(apiModuleParam));
      // Needs the OkHttp client, the domains and the serializer assigned above. The three lines
      // above must stay before this one.
      this.provideMjApiProvider =
          DoubleCheck.provider(
              ApiModule_ProvideMjApiFactory.create(
                  apiModuleParam, provideOkHttpClientProvider, providesMjDomainsProvider, provideJsonProvider));
      this.providesSystemSharedPrefsProvider =
          DoubleCheck.provider(PrefsModule_ProvidesSystemSharedPrefsFactory.create(prefsModuleParam, providesSharedPrefsProvider));
      // provideSystemRepositoryProvider is assigned inside the argument list. Any move of this
      // statement must keep that assignment ahead of every later use: mainViewModelProvider,
      // sanityCheckUseCaseProvider, the selected-tab use cases and
      // processFirstLaunchUseCaseProvider. BufferedOutput itself is unscoped, but KpiLogger below
      // is scoped, so only one BufferedOutput is ever requested through it.
      this.bufferedOutputProvider =
          BufferedOutput_Factory.create(
              provideSystemRepositoryProvider =
                  DoubleCheck.provider(
                      RepositoryModule_ProvideSystemRepositoryFactory.create(
                          repositoryModuleParam,
                          providesUserSharedPrefsProvider,
                          providesAndroidIdPrefsProvider,
                          providesGeneralInfoProvider,
                          provideMjApiProvider,
                          providesSystemSharedPrefsProvider)));
      // TimberOutput_Factory.create() takes no providers. The KpiLogger instance is shared by App,
      // activities, fragments, dialogs and SendLaunchLogsUseCase.
      this.providesKpiLoggerProvider =
          DoubleCheck.provider(
              AppModule_ProvidesKpiLoggerFactory.create(
                  appModuleParam, TimberOutput_Factory.create(), bufferedOutputProvider));
      // One database instance per component. Every use case, dialog and activity that takes MjDb
      // gets this same object.
      this.provideMjDbProvider =
          DoubleCheck.provider(
              AppModule_ProvideMjDbFactory.create(
                  appModuleParam, provideApplicationContextProvider, provideMjUtilProvider));
      this.providesRemoteConfigProvider =
          DoubleCheck.provider(CommonModule_ProvidesRemoteConfigFactory.create(commonModuleParam));
      // Must follow the database, the remote config and the util providers it receives. Like them
      // it is scoped, so every BaseActivity, BaseFragment, settings fragment and the messaging
      // service share one PostApi.
      this.providePostApiProvider =
          DoubleCheck.provider(
              AppModule_ProvidePostApiFactory.create(
                  appModuleParam,
                  provideOkHttpClientProvider,
                  provideSharedPreferencesProvider,
                  provideNetworkUtilProvider,
                  provideMjDbProvider,
                  provideApplicationContextProvider,
                  provideMjUtilProvider,
                  providesRemoteConfigProvider));
      this.provideJsonUtilProvider =
          DoubleCheck.provider(
              AppModule_ProvideJsonUtilFactory.create(
                  appModuleParam,
                  provideOkHttpClientProvider,
                  provideSharedPreferencesProvider,
                  provideMjDbProvider,
                  provideMjUtilProvider));
      this.provideDatetimeUtilProvider =
          DoubleCheck.provider(
              AppModule_ProvideDatetimeUtilFactory.create(appModuleParam, provideApplicationContextProvider));
      this.provideFileUtilProvider =
          DoubleCheck.provider(
              AppModule_ProvideFileUtilFactory.create(
                  appModuleParam, provideOkHttpClientProvider, provideMjUtilProvider));
      this.provideFirebaseAnalyticsProvider =
          DoubleCheck.provider(
              AppModule_ProvideFirebaseAnalyticsFactory.create(appModuleParam, provideApplicationContextProvider, provideMjUtilProvider));
      this.providesReproLoggerProvider =
          DoubleCheck.provider(
              CommonModule_ProvidesReproLoggerFactory.create(commonModuleParam));
      // Not scoped. Each get() through the factory builds a new MainViewModel that reads the
      // scoped singletons above.
      this.mainViewModelProvider =
          MainViewModel_Factory.create(
              provideMjUtilProvider,
              provideSharedPreferencesProvider,
              provideNetworkUtilProvider,
              provideSystemRepositoryProvider,
              providesReproLoggerProvider,
              providesRemoteConfigProvider);
      // The debug prefs provider is assigned inline as the argument. Nothing else in the graph
      // reads providesDebugSharedPrefsProvider, so it only has to exist before this repository is
      // first used.
      this.provideDebugRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideDebugRepositoryFactory.create(
                  repositoryModuleParam,
                  providesDebugSharedPrefsProvider =
                      DoubleCheck.provider(
                          PrefsModule_ProvidesDebugSharedPrefsFactory.create(
                              prefsModuleParam, providesSharedPrefsProvider)))
      );
      // sanityCheckUseCaseProvider is assigned inline here and is not scoped. Account,
      // sanity-check, Indies and MyMenu ViewModels read it later, and each get() creates a new use
      // case. Those later lines depend on this statement running first.
      this.webStoreViewModelProvider =
          WebStoreViewModel_Factory.create(
              sanityCheckUseCaseProvider = SanityCheckUseCase_Factory.create(provideSystemRepositoryProvider)
      );
      // Scoped, so StoreCleanupUseCase and exposeApplicationScope() receive the same
      // CoroutineScope.
      this.provideApplicationScopeProvider =
          DoubleCheck.provider(AppModule_ProvideApplicationScopeFactory.create(appModuleParam));
      // Scoped. Every WebStoreActivity gets the same cleanup use case, and with it the same scope.
      this.storeCleanupUseCaseProvider =
          DoubleCheck.provider(
              StoreCleanupUseCase_Factory.create(
                  provideMjDbProvider, provideFileUtilProvider, provideApplicationScopeProvider));
      this.providesFirebaseCrashlyticsLoggerProvider =
          DoubleCheck.provider(
              CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory.create(commonModuleParam));
      // Takes the Crashlytics logger, unlike the other API providers. That logger must be assigned
      // on the line above.
      this.provideMangaApiProvider =
          DoubleCheck.provider(
              ApiModule_ProvideMangaApiFactory.create(
                  apiModuleParam,
                  provideOkHttpClientProvider,
                  providesMjDomainsProvider,
                  provideJsonProvider,
                  providesFirebaseCrashlyticsLoggerProvider));
      this.provideMangaRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideMangaRepositoryFactory.create(
                  repositoryModuleParam,
                  provideMangaApiProvider,
                  providesUserSharedPrefsProvider,
                  providesAndroidIdPrefsProvider,
                  providesGeneralInfoProvider));
      this.accountViewModelProvider =
          AccountViewModel_Factory.create(sanityCheckUseCaseProvider, provideMangaRepositoryProvider);
      this.provideImageUtilProvider =
          DoubleCheck.provider(AppModule_ProvideImageUtilFactory.create(appModuleParam));
      this.provideMagazineApiProvider =
          DoubleCheck.provider(
              ApiModule_ProvideMagazineApiFactory.create(
                  apiModuleParam,
                  provideOkHttpClientProvider,
                  providesMjDomainsProvider,
                  provideJsonProvider));
      // The Apollo client reuses the shared OkHttp client. The GraphQL API on the next statement
      // must come after it.
      this.provideApolloClientProvider =
          DoubleCheck.provider(
              ApiModule_ProvideApolloClientFactory.create(
                  apiModuleParam, providesMjDomainsProvider, provideOkHttpClientProvider));
      this.provideGraphQlAPiProvider =
          DoubleCheck.provider(ApiModule_ProvideGraphQlAPiFactory.create(apiModuleParam, provideApolloClientProvider));
      this.provideMagazineRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideMagazineRepositoryFactory.create(
                  repositoryModuleParam,
                  provideMagazineApiProvider,
                  provideGraphQlAPiProvider,
                  providesUserSharedPrefsProvider,
                  providesAndroidIdPrefsProvider,
                  providesGeneralInfoProvider));
      this.featuredDetailsViewModelProvider =
          FeaturedDetailsViewModel_Factory.create(provideMagazineRepositoryProvider);
      // Needs provideFirebaseAnalyticsProvider, which is assigned earlier in this method.
      this.providesFirebaseLoggerProvider =
          DoubleCheck.provider(
              CommonModule_ProvidesFirebaseLoggerFactory.create(commonModuleParam, provideFirebaseAnalyticsProvider)
      );
      this.provideUserRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideUserRepositoryFactory.create(
                  repositoryModuleParam,
                  provideMjApiProvider,
                  provideGraphQlAPiProvider,
                  providesSystemSharedPrefsProvider,
                  providesUserSharedPrefsProvider,
                  providesAndroidIdPrefsProvider,
                  providesGeneralInfoProvider,
                  provideJsonProvider));
      // fetchSelectedTabUseCaseProvider is assigned inside the argument. The cast only narrows the
      // type of the assignment expression to the factory type the parameter expects.
      // homeScreenViewModelProvider reads the field later, so this statement must stay above it.
      this.sendLaunchLogsUseCaseProvider =
          SendLaunchLogsUseCase_Factory.create(
              provideSystemRepositoryProvider,
              provideUserRepositoryProvider,
              providesKpiLoggerProvider,
              (FetchSelectedTabUseCase_Factory) (fetchSelectedTabUseCaseProvider = FetchSelectedTabUseCase_Factory.create(provideSystemRepositoryProvider)));
      this.homeViewModelProvider = HomeViewModel_Factory.create(sendLaunchLogsUseCaseProvider);
      this.fetchStoreOnUseCaseProvider =
          FetchStoreOnUseCase_Factory.create(providesSystemSharedPrefsProvider);
      this.fetchIndiesOnUseCaseProvider =
          FetchIndiesOnUseCase_Factory.create(providesSystemSharedPrefsProvider);
      // provideIndiesApiProvider is assigned inline. Only this repository uses it, so it has no
      // other ordering constraint.
      this.provideIndiesRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideIndiesRepositoryFactory.create(
                  repositoryModuleParam,
                  provideIndiesApiProvider =
                      DoubleCheck.provider(
                          ApiModule_ProvideIndiesApiFactory.create(
                              apiModuleParam,
                              provideOkHttpClientProvider,
                              providesMjDomainsProvider,
                              provideJsonProvider)),
                  providesUserSharedPrefsProvider,
                  providesAndroidIdPrefsProvider,
                  providesGeneralInfoProvider));
      // Must come before fetchIndiesUpdateUseCaseProvider here and
      // cleanIndiesFavUpdatedUseCaseProvider in initialize2, which both capture it.
      this.providesIndiesSharedPrefsProvider =
          DoubleCheck.provider(PrefsModule_ProvidesIndiesSharedPrefsFactory.create(prefsModuleParam, providesSharedPrefsProvider)
      );
      this.fetchIndiesUpdateUseCaseProvider =
          FetchIndiesUpdateUseCase_Factory.create(
              provideIndiesRepositoryProvider, providesIndiesSharedPrefsProvider);
      // Composes three unscoped use cases. Each HomeScreenViewModel built gets its own copies.
      this.fetchAppBarSettingsUseCaseProvider =
          FetchAppBarSettingsUseCase_Factory.create(
              fetchStoreOnUseCaseProvider, fetchIndiesOnUseCaseProvider, fetchIndiesUpdateUseCaseProvider);
      this.saveSelectedTabUseCaseProvider = SaveSelectedTabUseCase_Factory.create(provideSystemRepositoryProvider);
      this.provideInformationApiProvider =
          DoubleCheck.provider(
              ApiModule_ProvideInformationApiFactory.create(
                  apiModuleParam,
                  provideOkHttpClientProvider,
                  providesMjDomainsProvider,
                  provideJsonProvider));
      // Assigned before the information repository, which is created inline just below.
      // MyMenuViewModel reads it again in initialize2.
      this.providesInformationSharedPrefsProvider =
          DoubleCheck.provider(PrefsModule_ProvidesInformationSharedPrefsFactory.create(
                  prefsModuleParam, providesSharedPrefsProvider));
      // provideInformationRepositoryProvider is assigned inline. informationViewModelProvider in
      // initialize2 depends on this having already run.
      this.fetchInformationPopupUseCaseProvider =
          FetchInformationPopupUseCase_Factory.create(
              provideInformationRepositoryProvider =
                  DoubleCheck.provider(RepositoryModule_ProvideInformationRepositoryFactory.create(
                          repositoryModuleParam,
                          provideInformationApiProvider,
                          providesUserSharedPrefsProvider,
                          providesAndroidIdPrefsProvider,
                          providesGeneralInfoProvider,
                          providesInformationSharedPrefsProvider))
      );
      // Needs all four providers assigned above. fetchSelectedTabUseCaseProvider only exists
      // because of the inline assignment in sendLaunchLogsUseCaseProvider.
      this.homeScreenViewModelProvider =
          HomeScreenViewModel_Factory.create(
              fetchAppBarSettingsUseCaseProvider,
              fetchSelectedTabUseCaseProvider,
              saveSelectedTabUseCaseProvider,
              fetchInformationPopupUseCaseProvider);
      this.processFirstLaunchUseCaseProvider = ProcessFirstLaunchUseCase_Factory.create(provideSystemRepositoryProvider);
      this.featuredViewModelProvider =
          FeaturedViewModel_Factory.create(
              provideMagazineRepositoryProvider, processFirstLaunchUseCaseProvider);
      this.updatedViewModelProvider =
          UpdatedViewModel_Factory.create(
              provideMagazineRepositoryProvider, providesSystemSharedPrefsProvider);
      this.recommendedViewModelProvider =
          RecommendedViewModel_Factory.create(provideMagazineRepositoryProvider);
      this.featuredSectionViewModelProvider =
          FeaturedSectionViewModel_Factory.create(provideMagazineRepositoryProvider);
      // Reuses the unscoped sanityCheckUseCaseProvider, so each ViewModel gets a new use case.
      this.sanityCheckViewModelProvider = SanityCheckViewModel_Factory.create(sanityCheckUseCaseProvider);
      // The viewer notification below and the viewer settings use cases in initialize2 capture
      // this provider. It must therefore be assigned before both.
      this.providesUiSharedPrefsProvider =
          DoubleCheck.provider(
              PrefsModule_ProvidesUiSharedPrefsFactory.create(prefsModuleParam, providesSharedPrefsProvider)
      );
      this.providesViewerNotificationProvider =
          DoubleCheck.provider(
              AppModule_ProvidesViewerNotificationFactory.create(
                  appModuleParam, provideApplicationContextProvider, providesUiSharedPrefsProvider));
      this.providesAppShortcutProvider =
          DoubleCheck.provider(
              AppModule_ProvidesAppShortcutFactory.create(appModuleParam, provideApplicationContextProvider));
      this.provideViewerRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideViewerRepositoryFactory.create(
                  repositoryModuleParam,
                  provideMangaApiProvider,
                  providesUserSharedPrefsProvider,
                  providesAndroidIdPrefsProvider,
                  providesGeneralInfoProvider));
      // The rental-status, upsert and delete use cases are unscoped. The episode fetchers below
      // each capture the same providers, but they receive separate instances.
      this.provideUpsertFreeRentalStatusUseCaseProvider =
          UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider);
      this.provideUpsertMovieRentalStatusUseCaseProvider =
          UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider);
      this.provideUpsertCoinRentalStatusUseCaseProvider =
          UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider);
      this.provideUpsertEpisodesUseCaseProvider =
          UseCaseModule_ProvideUpsertEpisodesUseCaseFactory.create(useCaseModuleParam, provideMjDbProvider);
      this.provideDeleteEpisodeFilesUseCaseProvider =
          UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory.create(
              useCaseModuleParam, provideFileUtilProvider);
      // Needs the viewer and manga repositories and all five use-case providers assigned above.
      // RentalViewModel reuses this provider in initialize2.
      this.provideFetchEpisodeByEpisodeIdUseCaseProvider =
          UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory.create(
              useCaseModuleParam,
              provideMjDbProvider,
              provideViewerRepositoryProvider,
              provideMangaRepositoryProvider,
              provideUpsertFreeRentalStatusUseCaseProvider,
              provideUpsertMovieRentalStatusUseCaseProvider,
              provideUpsertCoinRentalStatusUseCaseProvider,
              provideUpsertEpisodesUseCaseProvider,
              provideDeleteEpisodeFilesUseCaseProvider);
      this.fetchEpisodeFilesUseCaseProvider =
          FetchEpisodeFilesUseCase_Factory.create(
              provideApplicationContextProvider, provideViewerRepositoryProvider);
      this.deleteObsoleteFilesUseCaseProvider =
          DeleteObsoleteFilesUseCase_Factory.create(provideApplicationContextProvider);
      this.provideUpsertRentalTokenUseCaseProvider =
          UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      // The last binding in the first half. viewerViewModelProvider in initialize2 depends on it.
      this.fetchEpisodeUseCaseProvider =
          FetchEpisodeUseCase_Factory.create(
              provideFetchEpisodeByEpisodeIdUseCaseProvider,
              fetchEpisodeFilesUseCaseProvider,
              deleteObsoleteFilesUseCaseProvider,
              provideUpsertRentalTokenUseCaseProvider);
    }

    /**
     * Continues the wiring. It may read any field set by initialize, but must not be reordered
     * before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(
        final AppModule appModuleParam,
        final RepositoryModule repositoryModuleParam,
        final ApiModule apiModuleParam,
        final PrefsModule prefsModuleParam,
        final CommonModule commonModuleParam,
        final UseCaseModule useCaseModuleParam,
        final SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        final MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        final RentalDialogUseCaseModule rentalDialogUseCaseModuleParam) {
      this.generateEndrollWebUrlUseCaseProvider =
          GenerateEndrollWebUrlUseCase_Factory.create(providesUserSharedPrefsProvider);
      this.fetchStoreFlagUseCaseProvider =
          FetchStoreFlagUseCase_Factory.create(providesSystemSharedPrefsProvider);
      // The same inputs as the episode-list fetcher further down, except that FetchEpisodeList has
      // its own factory. Both the viewer and episode-list-details ViewModels use this provider.
      this.provideFetchAllEpisodesUseCaseProvider =
          UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory.create(
              useCaseModuleParam,
              provideMjDbProvider,
              provideMangaRepositoryProvider,
              provideUpsertFreeRentalStatusUseCaseProvider,
              provideUpsertMovieRentalStatusUseCaseProvider,
              provideUpsertCoinRentalStatusUseCaseProvider,
              provideDeleteEpisodeFilesUseCaseProvider,
              provideUpsertEpisodesUseCaseProvider);
      this.addViewingHistoryUseCaseProvider =
          AddViewingHistoryUseCase_Factory.create(provideViewerRepositoryProvider);
      this.provideSetFavoriteMangaUseCaseProvider =
          UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory.create(
              useCaseModuleParam,
              provideMjDbProvider,
              provideFirebaseAnalyticsProvider,
              providesReproLoggerProvider);
      this.provideCreateShareIntentUseCaseProvider =
          UseCaseModule_ProvideCreateShareIntentUseCaseFactory.create(
              useCaseModuleParam, provideMangaRepositoryProvider);
      this.fetchLastPageUseCaseProvider = FetchLastPageUseCase_Factory.create(provideMjDbProvider);
      this.setLastPageUseCaseProvider = SetLastPageUseCase_Factory.create(provideMjDbProvider);
      this.fetchViewerVerticalModeSettingUseCaseProvider =
          FetchViewerVerticalModeSettingUseCase_Factory.create(providesUiSharedPrefsProvider);
      this.setViewerVerticalModeSettingUseCaseProvider =
          SetViewerVerticalModeSettingUseCase_Factory.create(providesUiSharedPrefsProvider);
      this.fetchUseVolumeKeyPageTurnUseCaseProvider =
          FetchUseVolumeKeyPageTurnUseCase_Factory.create(providesUiSharedPrefsProvider);
      this.fetchTapToFlipUseSettingCaseProvider =
          FetchTapToFlipUseSettingCase_Factory.create(providesUiSharedPrefsProvider);
      this.fetchViewerPreferredOrientationProvider =
          FetchViewerPreferredOrientation_Factory.create(providesUiSharedPrefsProvider);
      // Sixteen unscoped providers are passed. Every new ViewerViewModel gets fresh use-case
      // instances that sit on top of the shared database, prefs and repositories.
      this.viewerViewModelProvider =
          ViewerViewModel_Factory.create(
              providesViewerNotificationProvider,
              providesAppShortcutProvider,
              fetchEpisodeUseCaseProvider,
              generateEndrollWebUrlUseCaseProvider,
              fetchStoreFlagUseCaseProvider,
              provideFetchAllEpisodesUseCaseProvider,
              addViewingHistoryUseCaseProvider,
              provideSetFavoriteMangaUseCaseProvider,
              provideCreateShareIntentUseCaseProvider,
              fetchLastPageUseCaseProvider,
              setLastPageUseCaseProvider,
              fetchViewerVerticalModeSettingUseCaseProvider,
              setViewerVerticalModeSettingUseCaseProvider,
              fetchUseVolumeKeyPageTurnUseCaseProvider,
              fetchTapToFlipUseSettingCaseProvider,
              fetchViewerPreferredOrientationProvider);
      this.provideCheckLatestEpisodeCacheProvider =
          UseCaseModule_ProvideCheckLatestEpisodeCacheFactory.create(
              useCaseModuleParam, provideMangaRepositoryProvider);
      this.provideFetchEpisodeListUseCaseProvider =
          UseCaseModule_ProvideFetchEpisodeListUseCaseFactory.create(
              useCaseModuleParam,
              provideMjDbProvider,
              provideMangaRepositoryProvider,
              provideUpsertFreeRentalStatusUseCaseProvider,
              provideUpsertMovieRentalStatusUseCaseProvider,
              provideUpsertCoinRentalStatusUseCaseProvider,
              provideDeleteEpisodeFilesUseCaseProvider,
              provideUpsertEpisodesUseCaseProvider);
      this.provideUpdateMangaWithHistoryUseCaseProvider =
          UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      // Shares provideSetFavoriteMangaUseCaseProvider, provideCreateShareIntentUseCaseProvider and
      // provideUpsertRentalTokenUseCaseProvider with the viewer. Those providers are unscoped, so
      // the instances are not shared.
      this.episodeListViewModelProvider =
          EpisodeListViewModel_Factory.create(
              provideCheckLatestEpisodeCacheProvider,
              provideFetchEpisodeListUseCaseProvider,
              provideSetFavoriteMangaUseCaseProvider,
              provideCreateShareIntentUseCaseProvider,
              provideUpdateMangaWithHistoryUseCaseProvider,
              provideUpsertRentalTokenUseCaseProvider);
      this.provideCheckAllEpisodesCacheProvider =
          UseCaseModule_ProvideCheckAllEpisodesCacheFactory.create(
              useCaseModuleParam, provideMangaRepositoryProvider);
      this.provideUpdateUpdateSortOrderUseCaseProvider =
          UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory.create(
              useCaseModuleParam, provideMjDbProvider);
      this.episodeListDetailsViewModelProvider =
          EpisodeListDetailsViewModel_Factory.create(
              provideCheckAllEpisodesCacheProvider,
              provideFetchAllEpisodesUseCaseProvider,
              provideUpdateMangaWithHistoryUseCaseProvider,
              provideUpdateUpdateSortOrderUseCaseProvider,
              provideUpsertRentalTokenUseCaseProvider);
      this.provideFetchSearchResultUseCaseProvider =
          SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory.create(
              searchDialogUseCaseModuleParam, provideMjDbProvider);
      this.searchDialogViewModelProvider =
          SearchDialogViewModel_Factory.create(provideFetchSearchResultUseCaseProvider);
      this.provideFetchMangaHistoryUseCaseProvider =
          MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      this.provideFetchReadableUseCaseProvider =
          MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      this.provideFetchFavoriteUseCaseProvider =
          MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMjDbProvider);
      this.provideFetchReadableCountUseCaseProvider =
          MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMangaRepositoryProvider);
      this.provideRemoveFavoriteUseCaseProvider =
          MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMjDbProvider);
      this.provideRemoveMangaHistoryUseCaseProvider =
          MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory.create(
              myListDialogUseCaseModuleParam, provideMangaRepositoryProvider);
      this.myListViewModelProvider =
          MyListViewModel_Factory.create(
              provideFetchMangaHistoryUseCaseProvider,
              provideFetchReadableUseCaseProvider,
              provideFetchFavoriteUseCaseProvider,
              provideFetchReadableCountUseCaseProvider,
              provideRemoveFavoriteUseCaseProvider,
              provideRemoveMangaHistoryUseCaseProvider);
      // Only MyListDialog reads this. It is injected directly rather than passed through
      // MyListViewModel.
      this.providesMyListSharedPrefsProvider =
          DoubleCheck.provider(
              PrefsModule_ProvidesMyListSharedPrefsFactory.create(prefsModuleParam, providesSharedPrefsProvider)
      );
      this.provideRentSalesEpisodeByFreeUseCaseProvider =
          RentalDialogUseCaseModule_ProvideRentSalesEpisodeByFreeUseCaseFactory.create(
              rentalDialogUseCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      this.provideRentSalesEpisodeByCoinUseCaseProvider =
          RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory.create(
              rentalDialogUseCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      this.provideRentSalesEpisodeByMovieUseCaseProvider =
          RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory.create(
              rentalDialogUseCaseModuleParam, provideMjDbProvider, provideMangaRepositoryProvider);
      this.provideFetchEpisodeRentalStatusUseCaseProvider =
          UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory.create(
              useCaseModuleParam, provideMangaRepositoryProvider);
      // Reuses provideFetchEpisodeByEpisodeIdUseCaseProvider from initialize and the scoped user
      // repository.
      this.rentalViewModelProvider =
          RentalViewModel_Factory.create(
              providesUserSharedPrefsProvider,
              provideUserRepositoryProvider,
              provideRentSalesEpisodeByFreeUseCaseProvider,
              provideRentSalesEpisodeByCoinUseCaseProvider,
              provideRentSalesEpisodeByMovieUseCaseProvider,
              provideFetchEpisodeRentalStatusUseCaseProvider,
              provideFetchEpisodeByEpisodeIdUseCaseProvider);
      this.cleanIndiesFavUpdatedUseCaseProvider =
          CleanIndiesFavUpdatedUseCase_Factory.create(providesIndiesSharedPrefsProvider);
      this.indiesViewModelProvider =
          IndiesViewModel_Factory.create(
              sanityCheckUseCaseProvider, cleanIndiesFavUpdatedUseCaseProvider);
      this.indiesViewerViewModelProvider =
          IndiesViewerViewModel_Factory.create(sanityCheckUseCaseProvider);
      this.indiesWebViewViewModelProvider =
          IndiesWebViewViewModel_Factory.create(sanityCheckUseCaseProvider);
      this.myMenuViewModelProvider =
          MyMenuViewModel_Factory.create(
              sanityCheckUseCaseProvider,
              providesUserSharedPrefsProvider,
              providesInformationSharedPrefsProvider,
              providesSystemSharedPrefsProvider,
              provideUserRepositoryProvider);
      // provideInformationRepositoryProvider was assigned inline in initialize. This binding
      // relies on that having already happened.
      this.informationViewModelProvider =
          InformationViewModel_Factory.create(provideInformationRepositoryProvider);
    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(BookshelfActivity bookshelfActivity) {
      injectBookshelfActivity(bookshelfActivity);
    }

    @Override
    public void inject(BookshelfComicsActivity bookshelfComicsActivity) {
      injectBookshelfComicsActivity(bookshelfComicsActivity);
    }

    @Override
    public void inject(ComicsCleanerActivity comicsCleanerActivity) {
      injectComicsCleanerActivity(comicsCleanerActivity);
    }

    @Override
    public void inject(ComicsViewerActivity comicsViewerActivity) {
      injectComicsViewerActivity(comicsViewerActivity);
    }

    @Override
    public void inject(TwitterActivity twitterActivity) {
      injectTwitterActivity(twitterActivity);
    }

    @Override
    public void inject(FacebookActivity facebookActivity) {
      injectFacebookActivity(facebookActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(WebStoreActivity webStoreActivity) {
      injectWebStoreActivity(webStoreActivity);
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(BaseSettingsFragment baseSettingsFragment) {
      injectBaseSettingsFragment(baseSettingsFragment);
    }

    @Override
    public void inject(PortraitComicsViewerFragment portraitComicsViewerFragment) {
      injectPortraitComicsViewerFragment(portraitComicsViewerFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(FeaturedDetailsFragment featuredDetailsFragment) {
      injectFeaturedDetailsFragment(featuredDetailsFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(ViewerActivity viewerActivity) {
      injectViewerActivity(viewerActivity);
    }

    @Override
    public void inject(EpisodeListFragment episodeListFragment) {
      injectEpisodeListFragment(episodeListFragment);
    }

    @Override
    public void inject(EpisodeListDetailsFragment episodeListDetailsFragment) {
      injectEpisodeListDetailsFragment(episodeListDetailsFragment);
    }

    @Override
    public void inject(ReadAheadDialog readAheadDialog) {
      injectReadAheadDialog(readAheadDialog);
    }

    @Override
    public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService(myFirebaseMessagingService);
    }

    @Override
    public void inject(SearchDialog searchDialog) {
      injectSearchDialog(searchDialog);
    }

    @Override
    public void inject(MyListDialog myListDialog) {
      injectMyListDialog(myListDialog);
    }

    @Override
    public void inject(RentalDialog rentalDialog) {
      injectRentalDialog(rentalDialog);
    }

    @Override
    public void inject(FeaturedFragment featuredFragment) {
      injectFeaturedFragment(featuredFragment);
    }

    @Override
    public void inject(UpdatedListFragment updatedListFragment) {
      injectUpdatedListFragment(updatedListFragment);
    }

    @Override
    public void inject(UpdatedFragment updatedFragment) {
      injectUpdatedFragment(updatedFragment);
    }

    @Override
    public void inject(RecommendedFragment recommendedFragment) {
      injectRecommendedFragment(recommendedFragment);
    }

    @Override
    public void inject(FeaturedSectionFragment featuredSectionFragment) {
      injectFeaturedSectionFragment(featuredSectionFragment);
    }

    @Override
    public void inject(com.obtarel.mj2.home.dialog.RentalDialog rentalDialog) {
      injectRentalDialog2(rentalDialog);
    }

    @Override
    public void inject(NotificationJob notificationJob) {
      injectNotificationJob(notificationJob);
    }

    @Override
    public void inject(IndiesBaseActivity indiesBaseActivity) {
      injectIndiesBaseActivity(indiesBaseActivity);
    }

    @Override
    public void inject(IndiesActivity indiesActivity) {
      injectIndiesActivity(indiesActivity);
    }

    @Override
    public void inject(IndiesViewerActivity indiesViewerActivity) {
      injectIndiesViewerActivity(indiesViewerActivity);
    }

    @Override
    public void inject(IndiesWebViewActivity indiesWebViewActivity) {
      injectIndiesWebViewActivity(indiesWebViewActivity);
    }

    @Override
    public void inject(MyMenuActivity myMenuActivity) {
      injectMyMenuActivity(myMenuActivity);
    }

    @Override
    public void inject(InformationActivity informationActivity) {
      injectInformationActivity(informationActivity);
    }

    @Override
    public void inject(RemoteConfigSettingsActivity remoteConfigSettingsActivity) {
      // Do nothing.
    }

    /**
     * Each expose* accessor returns the component's scoped singleton, the same instance that
     * injected classes receive.
     */
    @Override
    public Context exposeAppContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public MjDb exposeMjDb() {
      return provideMjDbProvider.get();
    }

    @Override
    public PostApi exposePostApi() {
      return providePostApiProvider.get();
    }

    @Override
    public FileUtil exposeFileUtil() {
      return provideFileUtilProvider.get();
    }

    @Override
    public JsonUtil exposeJsonUtil() {
      return provideJsonUtilProvider.get();
    }

    @Override
    public NetworkUtil exposeNetworkUtil() {
      return provideNetworkUtilProvider.get();
    }

    @Override
    public KpiLogger exposeKpiLogger() {
      return providesKpiLoggerProvider.get();
    }

    @Override
    public SharedPreferences exposeSharedPreferences() {
      return provideSharedPreferencesProvider.get();
    }

    @Override
    public SystemSharedPrefs exposeSystemSharedPrefs() {
      return providesSystemSharedPrefsProvider.get();
    }

    @Override
    public UiSharedPrefs exposeUiSharedPrefs() {
      return providesUiSharedPrefsProvider.get();
    }

    @Override
    public MagazineRepository exposeMagazineRepository() {
      return provideMagazineRepositoryProvider.get();
    }

    @Override
    public MangaRepository exposeMangaRepository() {
      return provideMangaRepositoryProvider.get();
    }

    @Override
    public ViewerRepository exposeViewerRepository() {
      return provideViewerRepositoryProvider.get();
    }

    @Override
    public SystemRepository exposeSystemRepository() {
      return provideSystemRepositoryProvider.get();
    }

    @Override
    public UserRepository exposeUserRepository() {
      return provideUserRepositoryProvider.get();
    }

    @Override
    public OkHttpClient exposeOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public DatetimeUtil exposeDatetimeUtil() {
      return provideDatetimeUtilProvider.get();
    }

    @Override
    public FirebaseAnalytics exposeFirebaseAnalytics() {
      return provideFirebaseAnalyticsProvider.get();
    }

    @Override
    public MjDomains exposeMjDomains() {
      return providesMjDomainsProvider.get();
    }

    @Override
    public GeneralInfoProvider exposeGeneralInfoProvider() {
      return providesGeneralInfoProvider.get();
    }

    @Override
    public MjUtil exposeMjUtil() {
      return provideMjUtilProvider.get();
    }

    @Override
    public ReproLogger exposeReproLogger() {
      return providesReproLoggerProvider.get();
    }

    @Override
    public CoroutineScope exposeApplicationScope() {
      return provideApplicationScopeProvider.get();
    }

    /**
     * Sets App's fields from scoped providers. The first get() of OkHttp, MjUtil or KpiLogger here
     * builds the whole chain beneath it.
     */
    @CanIgnoreReturnValue
    private App injectApp(App instance) {
      App_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      App_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider.get());
      App_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
      App_MembersInjector.injectGeneralInfoProvider(instance, providesGeneralInfoProvider.get());
      App_MembersInjector.injectMjDomains(instance, providesMjDomainsProvider.get());
      App_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      App_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      return instance;
    }

    /**
     * Shared base-class injection. Every activity subclass below repeats these nine BaseActivity
     * calls before its own fields. A new BaseActivity field must be added to each of those methods
     * as well.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Base fields first, then the MainActivity fields. The ViewModel factory is new for this
     * instance, while the debug repository is the shared one.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      MainActivity_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * bookshelfViewModel() gives each activity its own ViewModel instance, not one held by the
     * component.
     */
    @CanIgnoreReturnValue
    private BookshelfActivity injectBookshelfActivity(BookshelfActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      BookshelfActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      BookshelfActivity_MembersInjector.injectBookshelfViewModel(
          instance, bookshelfViewModel());
      BookshelfActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BookshelfComicsActivity injectBookshelfComicsActivity(
        BookshelfComicsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      BookshelfComicsActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      BookshelfComicsActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ComicsCleanerActivity injectComicsCleanerActivity(ComicsCleanerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      ComicsCleanerActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ComicsViewerActivity injectComicsViewerActivity(ComicsViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      ComicsViewerActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      ComicsViewerActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TwitterActivity injectTwitterActivity(TwitterActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      TwitterActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      TwitterActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FacebookActivity injectFacebookActivity(FacebookActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      FacebookActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      WebViewActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      return instance;
    }

    /**
     * The store cleanup use case is scoped. All WebStoreActivity instances get the same object and
     * the same CoroutineScope.
     */
    @CanIgnoreReturnValue
    private WebStoreActivity injectWebStoreActivity(WebStoreActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      WebStoreActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      WebStoreActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      WebStoreActivity_MembersInjector.injectStoreCleanupUseCase(
          instance, storeCleanupUseCaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      AccountActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      AccountActivity_MembersInjector.injectMjDomains(instance, providesMjDomainsProvider.get());
      AccountActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      AccountActivity_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * BaseFragment is the only base in this file that also receives KpiLogger and ImageUtil.
     * PortraitComicsViewerFragment repeats the same calls.
     */
    @CanIgnoreReturnValue
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Settings fragments get a smaller set, and it goes through BaseSettingsFragment's own
     * injector rather than BaseFragment's.
     */
    @CanIgnoreReturnValue
    private BaseSettingsFragment injectBaseSettingsFragment(BaseSettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(
          instance, provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(
          instance, provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PortraitComicsViewerFragment injectPortraitComicsViewerFragment(
        PortraitComicsViewerFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      PortraitComicsViewerFragment_MembersInjector.injectMjUtil(
          instance, provideMjUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(
          instance, provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(
          instance, provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      SettingsFragment_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      SettingsFragment_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      SettingsFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * These newer screens have no base-class injection here. They receive only their own fields.
     */
    @CanIgnoreReturnValue
    private FeaturedDetailsFragment injectFeaturedDetailsFragment(
        FeaturedDetailsFragment instance) {
      FeaturedDetailsFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectKpiLogger(
          instance, providesKpiLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectFirebaseLogger(
          instance, providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * Two sanity-check factories exist here: one inside homeViewModelFactoryProvider() and one
     * built separately. They wrap the same provider.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      HomeFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      HomeFragment_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      HomeFragment_MembersInjector.injectFirebaseLogger(
          instance, providesFirebaseLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ViewerActivity injectViewerActivity(ViewerActivity instance) {
      ViewerActivity_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      ViewerActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      ViewerActivity_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      ViewerActivity_MembersInjector.injectFirebaseLogger(
          instance, providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * episodeListViewModelFactoryProvider() is called fresh here and in the details fragment, so
     * each fragment holds its own wrapper.
     */
    @CanIgnoreReturnValue
    private EpisodeListFragment injectEpisodeListFragment(EpisodeListFragment instance) {
      EpisodeListFragment_MembersInjector.injectKpiLogger(
          instance, providesKpiLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      EpisodeListFragment_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      EpisodeListFragment_MembersInjector.injectRemoteConfig(
          instance, providesRemoteConfigProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EpisodeListDetailsFragment injectEpisodeListDetailsFragment(
        EpisodeListDetailsFragment instance) {
      EpisodeListDetailsFragment_MembersInjector.injectKpiLogger(
          instance, providesKpiLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectRemoteConfig(
          instance, providesRemoteConfigProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReadAheadDialog injectReadAheadDialog(ReadAheadDialog instance) {
      ReadAheadDialog_MembersInjector.injectDb(instance, provideMjDbProvider.get());
      ReadAheadDialog_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      ReadAheadDialog_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectPrefs(
          instance, provideSharedPreferencesProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPostApi(
          instance, providePostApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchDialog injectSearchDialog(SearchDialog instance) {
      SearchDialog_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      SearchDialog_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      SearchDialog_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      SearchDialog_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyListDialog injectMyListDialog(MyListDialog instance) {
      MyListDialog_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      MyListDialog_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      MyListDialog_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      MyListDialog_MembersInjector.injectMyListSharedPrefs(
          instance, providesMyListSharedPrefsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RentalDialog injectRentalDialog(RentalDialog instance) {
      RentalDialog_MembersInjector.injectMjDomains(instance, providesMjDomainsProvider.get());
      RentalDialog_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      RentalDialog_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      RentalDialog_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      FeaturedFragment_MembersInjector.injectHomeViewModelFactory(
          instance, viewModelFactoryOfHomeViewModel());
      FeaturedFragment_MembersInjector.injectFeaturedViewModelFactory(
          instance, viewModelFactoryOfFeaturedViewModel());
      FeaturedFragment_MembersInjector.injectDebugSettingsRepository(
          instance, provideDebugRepositoryProvider.get());
      FeaturedFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      FeaturedFragment_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      FeaturedFragment_MembersInjector.injectFirebaseLogger(
          instance, providesFirebaseLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdatedListFragment injectUpdatedListFragment(UpdatedListFragment instance) {
      UpdatedListFragment_MembersInjector.injectHomeViewModelFactory(
          instance, viewModelFactoryOfHomeViewModel());
      UpdatedListFragment_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryOfUpdatedViewModel());
      UpdatedListFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      UpdatedListFragment_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private UpdatedFragment injectUpdatedFragment(UpdatedFragment instance) {
      UpdatedFragment_MembersInjector.injectHomeViewModelFactory(
          instance, viewModelFactoryOfHomeViewModel());
      UpdatedFragment_MembersInjector.injectViewModelFactory(
          instance, viewModelFactoryOfUpdatedViewModel());
      UpdatedFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecommendedFragment injectRecommendedFragment(RecommendedFragment instance) {
      RecommendedFragment_MembersInjector.injectHomeViewModelFactory(
          instance, viewModelFactoryOfHomeViewModel());
      RecommendedFragment_MembersInjector.injectViewModelFactory(
          instance, new ViewModelFactory<>(recommendedViewModelProvider));
      RecommendedFragment_MembersInjector.injectDb(instance, provideMjDbProvider.get());
      RecommendedFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      RecommendedFragment_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedSectionFragment injectFeaturedSectionFragment(FeaturedSectionFragment instance) {
      FeaturedSectionFragment_MembersInjector.injectViewModelFactory(
          instance, new ViewModelFactory<>(featuredSectionViewModelProvider));
      FeaturedSectionFragment_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private com.obtarel.mj2.home.dialog.RentalDialog injectRentalDialog2(
        com.obtarel.mj2.home.dialog.RentalDialog instance) {
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectDb(instance, provideMjDbProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectApi(instance, providePostApiProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectUserRepository(
          instance, provideUserRepositoryProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectPrefs(
          instance, provideSharedPreferencesProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectJsonUtil(instance, provideJsonUtilProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      com.obtarel.mj2.home.dialog.RentalDialog_MembersInjector.injectMjDomains(
          instance, providesMjDomainsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationJob injectNotificationJob(NotificationJob instance) {
      return instance;
    }

    /**
     * IndiesBaseActivity adds only ReproLogger. Its subclasses repeat that call and then add their
     * own.
     */
    @CanIgnoreReturnValue
    private IndiesBaseActivity injectIndiesBaseActivity(IndiesBaseActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IndiesActivity injectIndiesActivity(IndiesActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IndiesViewerActivity injectIndiesViewerActivity(IndiesViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      // injectChildReproLogger receives the same ReproLogger instance as the base-class field,
      // since the provider is scoped.
      IndiesViewerActivity_MembersInjector.injectChildReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IndiesWebViewActivity injectIndiesWebViewActivity(IndiesWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(
          instance, providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * Prefs and NetworkUtil are injected both through the BaseActivity fields and through
     * MyMenuActivity's own fields. Both get the same scoped instances.
     */
    @CanIgnoreReturnValue
    private MyMenuActivity injectMyMenuActivity(MyMenuActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      MyMenuActivity_MembersInjector.injectMjDomains(instance, providesMjDomainsProvider.get());
      MyMenuActivity_MembersInjector.injectMjUtil(instance, provideMjUtilProvider.get());
      MyMenuActivity_MembersInjector.injectPrefs(instance, provideSharedPreferencesProvider.get());
      MyMenuActivity_MembersInjector.injectNetworkUtil(instance, provideNetworkUtilProvider.get());
      MyMenuActivity_MembersInjector.injectReproLogger(instance, providesReproLoggerProvider.get());
      MyMenuActivity_MembersInjector.injectKpiLogger(instance, providesKpiLoggerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private InformationActivity injectInformationActivity(InformationActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(
          instance, provideFirebaseAnalyticsProvider.get());
      return instance;
    }
  }
}
