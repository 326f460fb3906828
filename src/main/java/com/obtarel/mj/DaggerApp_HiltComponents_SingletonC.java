/*
 * Wires the app's objects together as a tree of nested components. A singleton root is built by
 * Builder, an activity-retained child and a service child hang from it, and activity, fragment,
 * view and view-model components sit below those, each holding references to its ancestors.
 * Long-lived objects such as the HTTP client, database, preference wrappers, APIs and repositories
 * come from id-switched providers wrapped in DoubleCheck, so each is built on its first get() and
 * reused after that. Activities, fragments, the application and the messaging service receive
 * those shared objects through member-injector calls. Use cases and view models are built anew on
 * each request from the same shared objects. The root can only be built once an
 * ApplicationContextModule is supplied, because context() and every binding that takes a context
 * read it.
 */
package com.obtarel.mj;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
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
import com.obtarel.mj.data.api.MjApi;
import com.obtarel.mj.data.api.graphql.GraphQlApi;
import com.obtarel.mj.data.api.indies.IndiesApi;
import com.obtarel.mj.data.api.information.InformationApi;
import com.obtarel.mj.data.api.magazine.MagazineApi;
import com.obtarel.mj.data.api.manga.MangaApi;
import com.obtarel.mj.data.prefs.AndroidIdPrefs;
import com.obtarel.mj.data.prefs.DebugSharedPrefs;
import com.obtarel.mj.data.prefs.IndiesSharedPrefs;
import com.obtarel.mj.data.prefs.InformationSharedPrefs;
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
import com.obtarel.mj.data.prefs.SharedPrefs;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj.data.prefs.UserSharedPrefs;
import com.obtarel.mj.data.repository.DebugSettingsRepository;
import com.obtarel.mj.data.repository.IndiesRepository;
import com.obtarel.mj.data.repository.InformationRepository;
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
import com.obtarel.mj.fragments.AdSettingsFragment;
import com.obtarel.mj.fragments.BaseFragment_MembersInjector;
import com.obtarel.mj.fragments.BaseSettingsFragment_MembersInjector;
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment;
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment_MembersInjector;
import com.obtarel.mj.fragments.SettingsFragment;
import com.obtarel.mj.fragments.SettingsFragment_MembersInjector;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.ImageUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.account.AccountActivity_MembersInjector;
import com.obtarel.mj2.account.AccountViewModel;
import com.obtarel.mj2.account.AccountViewModel_HiltModules;
import com.obtarel.mj2.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.billing.BillingViewModel;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.episodelist.EpisodeListActivity;
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment_MembersInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment_MembersInjector;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.episodelist.usecase.CheckAllEpisodesCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.CheckLatestEpisodeCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchEpisodeListUseCase;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateMangaWithHistoryUseCase;
import com.obtarel.mj2.episodelist.usecase.UpdateSortOrderUseCase;
import com.obtarel.mj2.episodelist.usecase.UpsertRentalTokenUseCase;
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
import com.obtarel.mj2.home.HomeActivity;
import com.obtarel.mj2.home.HomeActivity_MembersInjector;
import com.obtarel.mj2.home.HomeFragment;
import com.obtarel.mj2.home.HomeFragment_MembersInjector;
import com.obtarel.mj2.home.HomeModule_ProvideHomeContractViewFactory;
import com.obtarel.mj2.home.HomePresenter;
import com.obtarel.mj2.home.HomeViewModel;
import com.obtarel.mj2.home.HomeViewModel_HiltModules;
import com.obtarel.mj2.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.ProcessMjSchemeIntentUseCase;
import com.obtarel.mj2.home.dialog.ReadAheadDialog;
import com.obtarel.mj2.home.dialog.ReadAheadDialog_MembersInjector;
import com.obtarel.mj2.home.featured.FeaturedViewModel;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment_MembersInjector;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.home.CheckDiskUsageUseCase;
import com.obtarel.mj2.home.home.CleanDiskUseCase;
import com.obtarel.mj2.home.home.CleanIndiesFavUpdatedUseCase;
import com.obtarel.mj2.home.home.DeleteObsoleteDataUseCase;
import com.obtarel.mj2.home.home.FetchAppBarSettingsUseCase;
import com.obtarel.mj2.home.home.FetchIndiesOnUseCase;
import com.obtarel.mj2.home.home.FetchIndiesUpdateUseCase;
import com.obtarel.mj2.home.home.FetchInformationPopupUseCase;
import com.obtarel.mj2.home.home.FetchSelectedTabUseCase;
import com.obtarel.mj2.home.home.FetchStoreOnUseCase;
import com.obtarel.mj2.home.home.HomeScreenViewModel;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.home.OnAppUpdateUseCase;
import com.obtarel.mj2.home.home.ProcessFirstLaunchUseCase;
import com.obtarel.mj2.home.home.SaveSelectedTabUseCase;
import com.obtarel.mj2.home.home.SendLaunchLogsUseCase;
import com.obtarel.mj2.home.updated.UpdatedViewModel;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj2.indies.IndiesBaseActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesViewModel;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity_MembersInjector;
import com.obtarel.mj2.indies.IndiesViewerViewModel;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.indies.IndiesWebViewViewModel;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.information.InformationActivity;
import com.obtarel.mj2.information.InformationViewModel;
import com.obtarel.mj2.information.InformationViewModel_HiltModules;
import com.obtarel.mj2.information.InformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.information.InformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.launch.MainActivity;
import com.obtarel.mj2.launch.MainActivity_MembersInjector;
import com.obtarel.mj2.launch.MainViewModel;
import com.obtarel.mj2.launch.MainViewModel_HiltModules;
import com.obtarel.mj2.launch.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.launch.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.logs.kpi.BufferedOutput;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.logs.kpi.TimberOutput;
import com.obtarel.mj2.mylist.MyListDialog;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialog_MembersInjector;
import com.obtarel.mj2.mylist.MyListViewModel;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase;
import com.obtarel.mj2.mymenu.MyMenuActivity;
import com.obtarel.mj2.mymenu.MyMenuActivity_MembersInjector;
import com.obtarel.mj2.mymenu.MyMenuViewModel;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.rental.RentalDialog;
import com.obtarel.mj2.rental.RentalDialog_MembersInjector;
import com.obtarel.mj2.rental.RentalViewModel;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByCoinUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByFreeUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByMovieUseCase;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByFreeUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory;
import com.obtarel.mj2.sanity.SanityCheckUseCase;
import com.obtarel.mj2.sanity.SanityCheckViewModel;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.search.FetchSearchResultUseCase;
import com.obtarel.mj2.search.SearchDialog;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory;
import com.obtarel.mj2.search.SearchDialogViewModel;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.search.SearchDialog_MembersInjector;
import com.obtarel.mj2.store.StoreCleanupUseCase;
import com.obtarel.mj2.store.WebStoreActivity;
import com.obtarel.mj2.store.WebStoreActivity_MembersInjector;
import com.obtarel.mj2.store.WebStoreViewModel;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.viewer.AppShortcut;
import com.obtarel.mj2.viewer.ViewerActivity;
import com.obtarel.mj2.viewer.ViewerActivity_MembersInjector;
import com.obtarel.mj2.viewer.ViewerNotification;
import com.obtarel.mj2.viewer.ViewerViewModel;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.viewer.usecase.AddViewingHistoryUseCase;
import com.obtarel.mj2.viewer.usecase.DeleteObsoleteFilesUseCase;
import com.obtarel.mj2.viewer.usecase.FetchEpisodeFilesUseCase;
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
import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * Component class holding the application-wide singleton graph; it is annotated as generated, so
 * edits here are lost when the annotation processor runs again.
 *
 * Hilt singleton component holding per-activity injectors; each injector fills one activity's
 * fields from singleton-scoped providers before the activity uses them.
 */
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
public final class DaggerApp_HiltComponents_SingletonC {
  // Private and empty, so this outer class is never instantiated; it only groups the nested
  // component classes and exposes builder().
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Starts building the root component; the 0 passed to Builder is ignored, and only
  // Builder.build() actually creates a SingletonCImpl.
  public static Builder builder() {
    return new Builder(0);
  }

  // Builder for the component attached to a view inside a fragment; it carries the four enclosing
  // components so the result can reach bindings at every outer level.
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Held only so build() can insist it was supplied; ViewWithFragmentCImpl's constructor does
     * not receive the view.
     */
    private View view;

    /**
     * Public constructor reached from FragmentCImpl.viewWithFragmentComponentBuilder(); the
     * trailing int is ignored and the call forwards to the private constructor.
     */
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here at once with a NullPointerException rather than surfacing later in
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view() was never called, so this component cannot exist
      // without its view having been given.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build() returns a new instance that shares the same singleton, retained, activity and
      // fragment components as the builder.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Declares no bindings or inject methods of its own; it only keeps its ancestor components.
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Component created for each view model request; it owns one provider per view model class and
  // builds the use cases those view models need, mixing its own accessors with singletonCImpl's.
  public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into every SwitchingProvider so get() can call this component's use-case accessors,
     * such as sanityCheckUseCase() and fetchEpisodeUseCase().
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Id 0. Like the other twenty provider fields here it is not wrapped in DoubleCheck, so each
     * get() constructs a new AccountViewModel.
     */
    public Provider accountViewModelProvider;

    /**
     * Id 1; each get() builds a new BillingViewModel.
     */
    public Provider billingViewModelProvider;

    /**
     * Id 2; EpisodeListDetailsViewModel, built entirely from singleton-level use-case accessors.
     */
    public Provider episodeListDetailsViewModelProvider;

    /**
     * Id 3; EpisodeListViewModel, also built from singleton-level use-case accessors.
     */
    public Provider episodeListViewModelProvider;

    /**
     * Id 4; FeaturedDetailsViewModel, which needs only the shared MagazineRepository.
     */
    public Provider featuredDetailsViewModelProvider;

    /**
     * Id 5; FeaturedViewModel.
     */
    public Provider featuredViewModelProvider;

    /**
     * Id 6; HomeScreenViewModel, built from four use cases created by this component.
     */
    public Provider homeScreenViewModelProvider;

    /**
     * Id 7; HomeViewModel.
     */
    public Provider homeViewModelProvider;

    /**
     * Id 8; IndiesViewModel.
     */
    public Provider indiesViewModelProvider;

    /**
     * Id 9; IndiesViewerViewModel.
     */
    public Provider indiesViewerViewModelProvider;

    /**
     * Id 10; IndiesWebViewViewModel.
     */
    public Provider indiesWebViewViewModelProvider;

    /**
     * Id 11; InformationViewModel.
     */
    public Provider informationViewModelProvider;

    /**
     * Id 12; MainViewModel, which receives raw shared objects rather than use cases.
     */
    public Provider mainViewModelProvider;

    /**
     * Id 13; MyListViewModel.
     */
    public Provider myListViewModelProvider;

    /**
     * Id 14; MyMenuViewModel.
     */
    public Provider myMenuViewModelProvider;

    /**
     * Id 15; RentalViewModel.
     */
    public Provider rentalViewModelProvider;

    /**
     * Id 16; SanityCheckViewModel.
     */
    public Provider sanityCheckViewModelProvider;

    /**
     * Id 17; SearchDialogViewModel.
     */
    public Provider searchDialogViewModelProvider;

    /**
     * Id 18; UpdatedViewModel.
     */
    public Provider updatedViewModelProvider;

    /**
     * Id 19; ViewerViewModel, the largest constructor here, taking sixteen arguments that mix
     * singleton providers with fresh use cases.
     */
    public Provider viewerViewModelProvider;

    /**
     * Id 20; WebStoreViewModel, the last of the 21 ids.
     */
    public Provider webStoreViewModelProvider;

    /**
     * Receives both handles from ViewModelCBuilder.build(); a new component, with new providers,
     * is made for every build.
     */
    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Ancestors are stored before initialize() runs because the SwitchingProviders created there
      // are handed singletonCImpl and activityRetainedCImpl by value; swapping the order would
      // give them nulls.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds a new use case on each call around the shared ViewerRepository (id 45); the cast is
     * needed because the singleton provider fields are raw Provider types whose get() returns
     * Object.
     */
    public final AddViewingHistoryUseCase addViewingHistoryUseCase() {
      return new AddViewingHistoryUseCase((ViewerRepository) singletonCImpl.provideViewerRepositoryProvider.get());
    }

    /**
     * A new use case per call; the IndiesSharedPrefs it receives is the single scoped instance
     * behind id 40.
     */
    public final CleanIndiesFavUpdatedUseCase cleanIndiesFavUpdatedUseCase() {
      return new CleanIndiesFavUpdatedUseCase((IndiesSharedPrefs) singletonCImpl.providesIndiesSharedPrefsProvider.get());
    }

    /**
     * Composes three sub use cases. providesSystemSharedPrefsProvider.get() is called twice, but
     * DoubleCheck returns the same SystemSharedPrefs both times, so the store and indies flags
     * read one object; IndiesRepository and IndiesSharedPrefs are likewise the scoped instances.
     */
    public final FetchAppBarSettingsUseCase fetchAppBarSettingsUseCase() {
      return new FetchAppBarSettingsUseCase(new FetchStoreOnUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get()), new FetchIndiesOnUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get()), new FetchIndiesUpdateUseCase((IndiesRepository) singletonCImpl.provideIndiesRepositoryProvider.get(), (IndiesSharedPrefs) singletonCImpl.providesIndiesSharedPrefsProvider.get()));
    }

    /**
     * Combines a new FetchEpisodeByEpisodeIdUseCase and UpsertRentalTokenUseCase from the
     * singleton accessors with two file use cases built on the application context;
     * singletonCImpl.context() is evaluated twice, once per file use case.
     */
    public final FetchEpisodeUseCase fetchEpisodeUseCase() {
      return new FetchEpisodeUseCase(singletonCImpl.fetchEpisodeByEpisodeIdUseCase(), new FetchEpisodeFilesUseCase(singletonCImpl.context(), (ViewerRepository) singletonCImpl.provideViewerRepositoryProvider.get()), new DeleteObsoleteFilesUseCase(singletonCImpl.context()), singletonCImpl.upsertRentalTokenUseCase());
    }

    /**
     * A new use case per call over the shared InformationRepository (id 41), whose first use also
     * builds InformationApi, InformationSharedPrefs and the id and user preference wrappers.
     */
    public final FetchInformationPopupUseCase fetchInformationPopupUseCase() {
      return new FetchInformationPopupUseCase((InformationRepository) singletonCImpl.provideInformationRepositoryProvider.get());
    }

    /**
     * Reads through the same MjDb instance that setLastPageUseCase() writes through, since both
     * take the single scoped value of id 16.
     */
    public final FetchLastPageUseCase fetchLastPageUseCase() {
      return new FetchLastPageUseCase((MjDb) singletonCImpl.provideMjDbProvider.get());
    }

    /**
     * Also called from sendLaunchLogsUseCase(), which therefore gets its own
     * FetchSelectedTabUseCase instead of sharing the one HomeScreenViewModel receives.
     */
    public final FetchSelectedTabUseCase fetchSelectedTabUseCase() {
      return new FetchSelectedTabUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    /**
     * Wraps the scoped SystemSharedPrefs (id 15), the same object fetchAppBarSettingsUseCase() and
     * UpdatedViewModel read.
     */
    public final FetchStoreFlagUseCase fetchStoreFlagUseCase() {
      return new FetchStoreFlagUseCase((SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());
    }

    /**
     * This accessor, the next three, and setViewerVerticalModeSettingUseCase() all wrap one
     * UiSharedPrefs (id 47), which itself is built over the shared SharedPrefs (id 11).
     */
    public final FetchTapToFlipUseSettingCase fetchTapToFlipUseSettingCase() {
      return new FetchTapToFlipUseSettingCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchUseVolumeKeyPageTurnUseCase fetchUseVolumeKeyPageTurnUseCase() {
      return new FetchUseVolumeKeyPageTurnUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchViewerPreferredOrientation fetchViewerPreferredOrientation() {
      return new FetchViewerPreferredOrientation((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    public final FetchViewerVerticalModeSettingUseCase fetchViewerVerticalModeSettingUseCase() {
      return new FetchViewerVerticalModeSettingUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    /**
     * Wraps the scoped UserSharedPrefs (id 10); used only by ViewerViewModel in case 19.
     */
    public final GenerateEndrollWebUrlUseCase generateEndrollWebUrlUseCase() {
      return new GenerateEndrollWebUrlUseCase((UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get());
    }

    /**
     * Wraps the shared SystemRepository (id 9); only FeaturedViewModel in case 5 requests it.
     */
    public final ProcessFirstLaunchUseCase processFirstLaunchUseCase() {
      return new ProcessFirstLaunchUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    /**
     * Requested by seven view model cases (0, 8, 9, 10, 14, 16 and 20); each receives its own
     * SanityCheckUseCase, but all of them sit over the one scoped SystemRepository.
     */
    public final SanityCheckUseCase sanityCheckUseCase() {
      return new SanityCheckUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    /**
     * Writes through the same SystemRepository that fetchSelectedTabUseCase() reads, so
     * HomeScreenViewModel's saved tab is visible to later reads through any instance of either use
     * case.
     */
    public final SaveSelectedTabUseCase saveSelectedTabUseCase() {
      return new SaveSelectedTabUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get());
    }

    /**
     * Mixes three scoped objects with a fresh FetchSelectedTabUseCase. If KpiLogger (id 8) has not
     * been built yet, its get() also builds SystemRepository first, because KpiLogger's
     * BufferedOutput is constructed over it; the later SystemRepository argument then reuses that
     * instance.
     */
    public final SendLaunchLogsUseCase sendLaunchLogsUseCase() {
      return new SendLaunchLogsUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get(), fetchSelectedTabUseCase());
    }

    /**
     * Writes via the scoped MjDb (id 16), the same database fetchLastPageUseCase() reads from.
     */
    public final SetLastPageUseCase setLastPageUseCase() {
      return new SetLastPageUseCase((MjDb) singletonCImpl.provideMjDbProvider.get());
    }

    /**
     * Pairs with fetchViewerVerticalModeSettingUseCase(); both go through the one UiSharedPrefs
     * instance.
     */
    public final SetViewerVerticalModeSettingUseCase setViewerVerticalModeSettingUseCase() {
      return new SetViewerVerticalModeSettingUseCase((UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());
    }

    // Each provider's id selects the view model that SwitchingProvider creates.
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids here must equal the case labels in SwitchingProvider.get(); giving a field the wrong
      // id would make the view model key in getHiltViewModelMap() yield a different class and fail
      // the cast at its caller.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.episodeListDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.episodeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.featuredDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.featuredViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.indiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.indiesViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.indiesWebViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.informationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.myListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.myMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.rentalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.sanityCheckViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.searchDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.updatedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.viewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.webStoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Hilt's view model factory looks a view model class up in this map and calls get() on the
     * matching provider. Keys are class-name strings taken from the LazyMapKey holder classes, and
     * LazyClassKeyMap resolves a Class lookup by that class's name.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 21 matches the 21 puts below. Adding a view model needs a provider
      // field, a new id in initialize(), a matching case, a put here and an entry in
      // ActivityCImpl.getViewModelKeys().
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(21);
      builder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, accountViewModelProvider);
      builder.put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, billingViewModelProvider);
      builder.put(EpisodeListDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeListDetailsViewModelProvider);
      builder.put(EpisodeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeListViewModelProvider);
      builder.put(FeaturedDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, featuredDetailsViewModelProvider);
      builder.put(FeaturedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, featuredViewModelProvider);
      builder.put(HomeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeScreenViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(IndiesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesViewModelProvider);
      builder.put(IndiesViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesViewerViewModelProvider);
      builder.put(IndiesWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, indiesWebViewViewModelProvider);
      builder.put(InformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, informationViewModelProvider);
      builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      builder.put(MyListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myListViewModelProvider);
      builder.put(MyMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, myMenuViewModelProvider);
      builder.put(RentalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rentalViewModelProvider);
      builder.put(SanityCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sanityCheckViewModelProvider);
      builder.put(SearchDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchDialogViewModelProvider);
      builder.put(UpdatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, updatedViewModelProvider);
      builder.put(ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, viewerViewModelProvider);
      builder.put(WebStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, webStoreViewModelProvider);
      // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so each
      // view model name may be put only once.
      return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so no assisted view model factories are registered; all 21 view
      // models are resolved through getHiltViewModelMap().
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves every view model binding; the integer id alone decides which instance get()
     * builds, which avoids a separate provider class per view model.
     *
     * The id picks which ViewModel to build. Each case returns a new instance, and nothing here
     * caches it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; values 0 to 20 have cases, and anything else lands in the default
       * branch.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch calls the view model's constructor directly, so its arguments are resolved
        // at the moment get() runs rather than when the provider was made; the (T) casts are
        // unchecked and rely on the id matching the key the provider is stored under.
        switch (id) {
          case 0: // com.obtarel.mj2.account.AccountViewModel 
          // Pairs a new SanityCheckUseCase with the scoped MangaRepository (id 31), whose first
          // use also builds MangaApi (id 32) and the crashlytics logger (id 33).
          return (T) new AccountViewModel(viewModelCImpl.sanityCheckUseCase(), (MangaRepository) singletonCImpl.provideMangaRepositoryProvider.get());

          case 1: // com.obtarel.mj2.billing.BillingViewModel 
          // The Application is taken straight from applicationContextModule rather than through
          // the AppModule wrapper behind context(). PostApi (id 17) pulls in the HTTP client,
          // SharedPreferences, NetworkUtil, MjDb, context, MjUtil and RemoteConfig on its first
          // use.
          return (T) new BillingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), (PostApi) singletonCImpl.providePostApiProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get(), (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get(), (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());

          case 2: // com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel 
          // All five use cases come from singletonCImpl accessors, which still build new objects
          // per call; only the MjDb, MangaRepository and FileUtil inside them are shared.
          return (T) new EpisodeListDetailsViewModel(singletonCImpl.checkAllEpisodesCacheUseCase(), singletonCImpl.fetchAllEpisodesUseCase(), singletonCImpl.updateMangaWithHistoryUseCase(), singletonCImpl.updateSortOrderUseCase(), singletonCImpl.upsertRentalTokenUseCase());

          case 3: // com.obtarel.mj2.episodelist.summary.EpisodeListViewModel 
          // Shares use-case types with case 2 (updateMangaWithHistory and upsertRentalToken) but
          // receives separate instances of them, built over the same scoped repository and
          // database.
          return (T) new EpisodeListViewModel(singletonCImpl.checkLatestEpisodeCacheUseCase(), singletonCImpl.fetchEpisodeListUseCase(), singletonCImpl.setFavoriteMangaUseCase(), singletonCImpl.createShareIntentUseCase(), singletonCImpl.updateMangaWithHistoryUseCase(), singletonCImpl.upsertRentalTokenUseCase());

          case 4: // com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel 
          // MagazineRepository (id 34) needs MagazineApi (35) and GraphQlApi (36), and GraphQlApi
          // needs ApolloClient (37); all four are built together on the first request.
          return (T) new FeaturedDetailsViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get());

          case 5: // com.obtarel.mj2.home.featured.FeaturedViewModel 
          // Uses the same MagazineRepository instance as cases 4 and 18, plus a new
          // ProcessFirstLaunchUseCase over SystemRepository.
          return (T) new FeaturedViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get(), viewModelCImpl.processFirstLaunchUseCase());

          case 6: // com.obtarel.mj2.home.home.HomeScreenViewModel 
          // All four use cases come from this component's accessors; the save and fetch
          // selected-tab use cases are separate objects over one SystemRepository.
          return (T) new HomeScreenViewModel(viewModelCImpl.fetchAppBarSettingsUseCase(), viewModelCImpl.fetchSelectedTabUseCase(), viewModelCImpl.saveSelectedTabUseCase(), viewModelCImpl.fetchInformationPopupUseCase());

          case 7: // com.obtarel.mj2.home.HomeViewModel 
          // The only dependency is the launch-log use case, which in turn holds SystemRepository,
          // UserRepository, KpiLogger and its own FetchSelectedTabUseCase.
          return (T) new HomeViewModel(viewModelCImpl.sendLaunchLogsUseCase());

          case 8: // com.obtarel.mj2.indies.IndiesViewModel 
          // Receives a new SanityCheckUseCase and a new CleanIndiesFavUpdatedUseCase over the
          // scoped IndiesSharedPrefs.
          return (T) new IndiesViewModel(viewModelCImpl.sanityCheckUseCase(), viewModelCImpl.cleanIndiesFavUpdatedUseCase());

          case 9: // com.obtarel.mj2.indies.IndiesViewerViewModel 
          // Cases 9, 10, 16 and 20 each take nothing but a newly built SanityCheckUseCase.
          return (T) new IndiesViewerViewModel(viewModelCImpl.sanityCheckUseCase());

          case 10: // com.obtarel.mj2.indies.IndiesWebViewViewModel 
          return (T) new IndiesWebViewViewModel(viewModelCImpl.sanityCheckUseCase());

          case 11: // com.obtarel.mj2.information.InformationViewModel 
          // Takes the scoped InformationRepository directly, the same instance
          // fetchInformationPopupUseCase() wraps for case 6.
          return (T) new InformationViewModel((InformationRepository) singletonCImpl.provideInformationRepositoryProvider.get());

          case 12: // com.obtarel.mj2.launch.MainViewModel 
          // Receives the raw SharedPreferences (id 2), the very instance SharedPrefs (id 11) is
          // built from, together with MjUtil, NetworkUtil, SystemRepository, ReproLogger and
          // RemoteConfig.
          return (T) new MainViewModel((MjUtil) singletonCImpl.provideMjUtilProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get(), (SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get(), (ReproLogger) singletonCImpl.providesReproLoggerProvider.get(), (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());

          case 13: // com.obtarel.mj2.mylist.MyListViewModel 
          // The six arguments come from MyListDialogUseCaseModule factories; the readable-count
          // and manga-history removal use cases depend on MangaRepository only, the favourite ones
          // on MjDb only.
          return (T) new MyListViewModel(singletonCImpl.fetchMangaHistoryUseCase(), singletonCImpl.fetchReadableUseCase(), singletonCImpl.fetchFavoriteUseCase(), singletonCImpl.fetchReadableCountUseCase(), singletonCImpl.removeFavoriteUseCase(), singletonCImpl.removeMangaHistoryUseCase());

          case 14: // com.obtarel.mj2.mymenu.MyMenuViewModel 
          // The three preference wrappers passed here are all built over the same SharedPrefs (id
          // 11), so they share one underlying store.
          return (T) new MyMenuViewModel(viewModelCImpl.sanityCheckUseCase(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (InformationSharedPrefs) singletonCImpl.providesInformationSharedPrefsProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get());

          case 15: // com.obtarel.mj2.rental.RentalViewModel 
          // Seven arguments: two scoped user objects, three rental use cases (free, coin, movie)
          // each over MjDb and MangaRepository, a rental-status fetch and an episode fetch, all
          // new per call.
          return (T) new RentalViewModel((UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (UserRepository) singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.rentSalesEpisodeByFreeUseCase(), singletonCImpl.rentSalesEpisodeByCoinUseCase(), singletonCImpl.rentSalesEpisodeByMovieUseCase(), singletonCImpl.fetchEpisodeRentalStatusUseCase(), singletonCImpl.fetchEpisodeByEpisodeIdUseCase());

          case 16: // com.obtarel.mj2.sanity.SanityCheckViewModel 
          return (T) new SanityCheckViewModel(viewModelCImpl.sanityCheckUseCase());

          case 17: // com.obtarel.mj2.search.SearchDialogViewModel 
          // The search use case is built over MjDb only.
          return (T) new SearchDialogViewModel(singletonCImpl.fetchSearchResultUseCase());

          case 18: // com.obtarel.mj2.home.updated.UpdatedViewModel 
          // Reads both MagazineRepository (id 34) and SystemSharedPrefs (id 15), each the scoped
          // instance.
          return (T) new UpdatedViewModel((MagazineRepository) singletonCImpl.provideMagazineRepositoryProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());

          case 19: // com.obtarel.mj2.viewer.ViewerViewModel 
          // Sixteen arguments in constructor order: two scoped singletons, eleven use cases from
          // this component and three from singletonCImpl; reordering them here without changing
          // the constructor would not compile where types differ but would silently swap
          // same-typed arguments.
          return (T) new ViewerViewModel((ViewerNotification) singletonCImpl.providesViewerNotificationProvider.get(), (AppShortcut) singletonCImpl.providesAppShortcutProvider.get(), viewModelCImpl.fetchEpisodeUseCase(), viewModelCImpl.generateEndrollWebUrlUseCase(), viewModelCImpl.fetchStoreFlagUseCase(), singletonCImpl.fetchAllEpisodesUseCase(), viewModelCImpl.addViewingHistoryUseCase(), singletonCImpl.setFavoriteMangaUseCase(), singletonCImpl.createShareIntentUseCase(), viewModelCImpl.fetchLastPageUseCase(), viewModelCImpl.setLastPageUseCase(), viewModelCImpl.fetchViewerVerticalModeSettingUseCase(), viewModelCImpl.setViewerVerticalModeSettingUseCase(), viewModelCImpl.fetchUseVolumeKeyPageTurnUseCase(), viewModelCImpl.fetchTapToFlipUseSettingCase(), viewModelCImpl.fetchViewerPreferredOrientation());

          case 20: // com.obtarel.mj2.store.WebStoreViewModel 
          return (T) new WebStoreViewModel(viewModelCImpl.sanityCheckUseCase());

          // Reached only for an id outside 0 to 20; throwing AssertionError rather than returning
          // null makes a bad id fail at the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Singleton-scoped component; the use-case accessors below build a fresh use case on every call,
   * while the MjDb and MangaRepository they get come from the shared providers held here.
   *
   * Singleton-scoped implementation: every binding below lives as long as this instance, and it
   * owns the module instances that the factories are called with.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Id 37; the ApolloClient is built from MjDomains and the shared HTTP client and is reached
     * only through GraphQlApi (id 36).
     */
    public Provider provideApolloClientProvider;

    /**
     * Id 27; one CoroutineScope from AppModule for this component's lifetime, handed to
     * StoreCleanupUseCase (id 26).
     */
    public Provider provideApplicationScopeProvider;

    /**
     * Id 20; built from the application context alone and injected into base activities and base
     * fragments.
     */
    public Provider provideDatetimeUtilProvider;

    /**
     * Id 24; a DebugSettingsRepository over DebugSharedPrefs (id 25), injected into several
     * fragments and into MainActivity and ViewerActivity.
     */
    public Provider provideDebugRepositoryProvider;

    /**
     * Id 21; depends on the HTTP client and MjUtil, so its first get() can build MjDomains, the
     * TLS objects, OkHttpClient and MjUtil as well.
     */
    public Provider provideFileUtilProvider;

    /**
     * Id 22; built from context and MjUtil, and also the input to FirebaseLogger (id 28).
     */
    public Provider provideFirebaseAnalyticsProvider;

    /**
     * Id 36; shared by MagazineRepository (id 34) and UserRepository (id 44).
     */
    public Provider provideGraphQlAPiProvider;

    /**
     * Id 29; needs nothing beyond appModule and is injected only into fragments that take the base
     * fragment fields.
     */
    public Provider provideImageUtilProvider;

    /**
     * Id 39; built from the HTTP client, MjDomains and Json, and consumed by IndiesRepository.
     */
    public Provider provideIndiesApiProvider;

    /**
     * Id 38; read by the app-bar settings use case for indies updates.
     */
    public Provider provideIndiesRepositoryProvider;

    /**
     * Id 42; built like the other REST APIs from the HTTP client, MjDomains and Json.
     */
    public Provider provideInformationApiProvider;

    /**
     * Id 41; also takes InformationSharedPrefs (id 43) besides the API and the shared id and info
     * objects.
     */
    public Provider provideInformationRepositoryProvider;

    /**
     * Id 14; one Json instance shared by MjApi, MangaApi, MagazineApi, IndiesApi, InformationApi
     * and UserRepository.
     */
    public Provider provideJsonProvider;

    /**
     * Id 19; built from the HTTP client, SharedPreferences, MjDb and MjUtil.
     */
    public Provider provideJsonUtilProvider;

    /**
     * Id 35; consumed by MagazineRepository.
     */
    public Provider provideMagazineApiProvider;

    /**
     * Id 34; shared by the featured, featured-details and updated view models.
     */
    public Provider provideMagazineRepositoryProvider;

    /**
     * Id 32; the only API that also takes the crashlytics logger, and the source for both
     * MangaRepository and ViewerRepository.
     */
    public Provider provideMangaApiProvider;

    /**
     * Id 31; the repository most episode, rental and my-list use cases are built over.
     */
    public Provider provideMangaRepositoryProvider;

    /**
     * Id 13; used by SystemRepository and UserRepository.
     */
    public Provider provideMjApiProvider;

    /**
     * Id 16; one database for the whole graph, also returned by mjDb() and injected into many
     * screens.
     */
    public Provider provideMjDbProvider;

    /**
     * Id 7; built from context and SharedPreferences, and an input to MjDb, FileUtil,
     * FirebaseAnalytics, JsonUtil and PostApi.
     */
    public Provider provideMjUtilProvider;

    /**
     * Id 6; built from the application context.
     */
    public Provider provideNetworkUtilProvider;

    /**
     * Id 3; the single HTTP client behind every REST API, the Apollo client, FileUtil, JsonUtil
     * and PostApi.
     */
    public Provider provideOkHttpClientProvider;

    /**
     * Id 17; built from eight dependencies, the widest of the singleton bindings.
     */
    public Provider providePostApiProvider;

    /**
     * Id 5; built from the TrustManager and fed into the HTTP client.
     */
    public Provider provideSSLSocketFactoryProvider;

    /**
     * Id 2; the raw SharedPreferences from AppModule, wrapped by SharedPrefs (id 11) and also
     * injected directly into many classes.
     */
    public Provider provideSharedPreferencesProvider;

    /**
     * Id 9; needed by KpiLogger's BufferedOutput, so it is often built as a side effect of the
     * first KpiLogger request.
     */
    public Provider provideSystemRepositoryProvider;

    /**
     * Id 4; read by both the SSLSocketFactory and the HTTP client, and DoubleCheck guarantees they
     * receive the same TrustManager.
     */
    public Provider provideTrustManagerProvider;

    /**
     * Id 44; the repository with the most dependencies, seven in all.
     */
    public Provider provideUserRepositoryProvider;

    /**
     * Id 45; built on MangaApi, so it shares that API instance with MangaRepository.
     */
    public Provider provideViewerRepositoryProvider;

    /**
     * Id 12; built from context and used by every repository except DebugSettingsRepository.
     */
    public Provider providesAndroidIdPrefsProvider;

    /**
     * Id 48; built from context and given to ViewerViewModel.
     */
    public Provider providesAppShortcutProvider;

    /**
     * Id 25; wraps SharedPrefs and is read only by DebugSettingsRepository.
     */
    public Provider providesDebugSharedPrefsProvider;

    /**
     * Id 33; built from commonModule alone and consumed by MangaApi.
     */
    public Provider providesFirebaseCrashlyticsLoggerProvider;

    /**
     * Id 28; wraps FirebaseAnalytics and is injected into HomeFragment, FeaturedDetailsFragment
     * and ViewerActivity.
     */
    public Provider providesFirebaseLoggerProvider;

    /**
     * Id 0; built from commonModule and passed into every repository that takes user and device
     * info.
     */
    public Provider providesGeneralInfoProvider;

    /**
     * Id 40; wraps SharedPrefs and is shared by the indies use cases.
     */
    public Provider providesIndiesSharedPrefsProvider;

    /**
     * Id 43; wraps SharedPrefs and is used by InformationRepository and MyMenuViewModel.
     */
    public Provider providesInformationSharedPrefsProvider;

    /**
     * Id 8; one KpiLogger with a timber output and a buffered output over SystemRepository.
     */
    public Provider providesKpiLoggerProvider;

    /**
     * Id 1; built from commonModule and needed by all network clients and a few screens.
     */
    public Provider providesMjDomainsProvider;

    /**
     * Id 30; wraps SharedPrefs and is injected only into MyListDialog.
     */
    public Provider providesMyListSharedPrefsProvider;

    /**
     * Id 18; built from commonModule, passed to PostApi and MainViewModel and exposed by
     * remoteConfig().
     */
    public Provider providesRemoteConfigProvider;

    /**
     * Id 23; built from commonModule and injected widely.
     */
    public Provider providesReproLoggerProvider;

    /**
     * Id 11; the wrapper that every typed preference class (ids 10, 15, 25, 30, 40, 43, 47) is
     * built over.
     */
    public Provider providesSharedPrefsProvider;

    /**
     * Id 15; wraps SharedPrefs.
     */
    public Provider providesSystemSharedPrefsProvider;

    /**
     * Id 47; wraps SharedPrefs and backs the viewer setting use cases and ViewerViewModel's
     * notification.
     */
    public Provider providesUiSharedPrefsProvider;

    /**
     * Id 10; wraps SharedPrefs and is passed to every repository that takes user info.
     */
    public Provider providesUserSharedPrefsProvider;

    /**
     * Id 46; built from context and UiSharedPrefs.
     */
    public Provider providesViewerNotificationProvider;

    /**
     * Id 26; a single StoreCleanupUseCase, so every WebStoreActivity injection receives the same
     * object.
     */
    public Provider storeCleanupUseCaseProvider;

    /**
     * This self-reference is the component handed to every SwitchingProvider, so factories resolve
     * other bindings through this single instance.
     *
     * The component hands itself to every SwitchingProvider and builder, so all providers
     * created here resolve bindings against this one instance.
     *
     * Holds this same instance; nested providers reach the component through this reference.
     *
     * Self-reference kept so generated code can address the component uniformly as singletonCImpl,
     * the same way nested classes do.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * The module instances are kept so each SwitchingProvider case and use-case accessor can pass
     * them as the first argument to a factory's static method.
     */
    private final CommonModule commonModule;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final ApiModule apiModule;

    private final RepositoryModule repositoryModule;

    private final PrefsModule prefsModule;

    private final UseCaseModule useCaseModule;

    private final MyListDialogUseCaseModule myListDialogUseCaseModule;

    private final RentalDialogUseCaseModule rentalDialogUseCaseModule;

    private final SearchDialogUseCaseModule searchDialogUseCaseModule;

    /**
     * Parameters arrive in alphabetical module order from Builder.build(), which differs from the
     * order the fields are assigned below.
     */
    public SingletonCImpl(ApiModule apiModuleParam, AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        PrefsModule prefsModuleParam, RentalDialogUseCaseModule rentalDialogUseCaseModuleParam,
        RepositoryModule repositoryModuleParam, SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        UseCaseModule useCaseModuleParam) {
      // Modules are stored before initialize() and initialize2() run; those methods only create
      // providers, so no module method runs until the first get().
      this.commonModule = commonModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.apiModule = apiModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.prefsModule = prefsModuleParam;
      this.useCaseModule = useCaseModuleParam;
      this.myListDialogUseCaseModule = myListDialogUseCaseModuleParam;
      this.rentalDialogUseCaseModule = rentalDialogUseCaseModuleParam;
      this.searchDialogUseCaseModule = searchDialogUseCaseModuleParam;

      // Both methods must finish before any provider is used, because each SwitchingProvider case
      // reads other provider fields at get() time and would see null if one were still unassigned.
      initialize(apiModuleParam, appModuleParam, applicationContextModuleParam, commonModuleParam, myListDialogUseCaseModuleParam, prefsModuleParam, rentalDialogUseCaseModuleParam, repositoryModuleParam, searchDialogUseCaseModuleParam, useCaseModuleParam);
      initialize2(apiModuleParam, appModuleParam, applicationContextModuleParam, commonModuleParam, myListDialogUseCaseModuleParam, prefsModuleParam, rentalDialogUseCaseModuleParam, repositoryModuleParam, searchDialogUseCaseModuleParam, useCaseModuleParam);

    }

    // Each provider is scoped through DoubleCheck; the number selects what the SwitchingProvider builds.
    private void initialize(ApiModule apiModuleParam, AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        CommonModule commonModuleParam, MyListDialogUseCaseModule myListDialogUseCaseModuleParam,
        PrefsModule prefsModuleParam, RentalDialogUseCaseModule rentalDialogUseCaseModuleParam,
        RepositoryModule repositoryModuleParam, SearchDialogUseCaseModule searchDialogUseCaseModuleParam,
        UseCaseModule useCaseModuleParam) {
      // DoubleCheck wraps each SwitchingProvider so its case runs once: the first
      // providesGeneralInfoProvider.get() calls CommonModule's factory and every later get()
      // returns that cached object.
      providesGeneralInfoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      providesMjDomainsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      // TrustManager (4) and SSLSocketFactory (5) are assigned before the HTTP client (3),
      // following its dependencies, though ids are read only inside get().
      provideTrustManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      provideSSLSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      provideNetworkUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      provideMjUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      // SharedPrefs (11) is assigned before UserSharedPrefs (10), which is built over it.
      providesSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      providesUserSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      providesAndroidIdPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      provideJsonProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      // Json (14) precedes MjApi (13) in the same dependency-first pattern.
      provideMjApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      providesSystemSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      // SystemRepository (9) is assigned before KpiLogger (8), whose BufferedOutput is constructed
      // over it.
      provideSystemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      providesKpiLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      provideMjDbProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      providesRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      // PostApi (17) follows RemoteConfig (18), one of its eight inputs.
      providePostApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      provideJsonUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      provideDatetimeUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      provideFileUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      providesReproLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      // DebugSharedPrefs (25) is set here while its consumer, DebugRepository (24), is set at the
      // start of initialize2().
      providesDebugSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
    }

    // Creates the scoped providers; each id selects a binding in SwitchingProvider.
    private void initialize2(ApiModule apiModuleParam, AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam, CommonModule commonModuleParam,
        MyListDialogUseCaseModule myListDialogUseCaseModuleParam, PrefsModule prefsModuleParam,
        RentalDialogUseCaseModule rentalDialogUseCaseModuleParam, RepositoryModule repositoryModuleParam,
        SearchDialogUseCaseModule searchDialogUseCaseModuleParam, UseCaseModule useCaseModuleParam) {
      // Completes the singleton providers with ids 24 and 26 to 48; together the two methods
      // assign 49 providers, one for each id from 0 to 48.
      provideDebugRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      // The application scope (27) precedes StoreCleanupUseCase (26), which takes it.
      storeCleanupUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      providesFirebaseLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      provideImageUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      providesMyListSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      // The crashlytics logger (33) and MangaApi (32) come before MangaRepository (31): the
      // repository needs the API, and the API needs the logger.
      providesFirebaseCrashlyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      provideMangaApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      provideMangaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      provideMagazineApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
      // ApolloClient (37) precedes GraphQlApi (36), and both precede MagazineRepository (34).
      provideApolloClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
      provideGraphQlAPiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
      provideMagazineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
      provideIndiesApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
      provideIndiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
      providesIndiesSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      // InformationApi (42) and InformationSharedPrefs (43) are both set before
      // InformationRepository (41).
      provideInformationApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
      providesInformationSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
      provideInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
      provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
      provideViewerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
      // UiSharedPrefs (47) precedes ViewerNotification (46), which is built over it.
      providesUiSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
      providesViewerNotificationProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
      providesAppShortcutProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
    }

    /**
     * Sets seven fields on the application object in a fixed order and returns it. If nothing
     * called get() earlier, these calls are where the HTTP stack, MjUtil and SystemRepository get
     * built.
     */
    @CanIgnoreReturnValue
    private App injectApp2(App app) {
      App_MembersInjector.injectGeneralInfoProvider(app, (GeneralInfoProvider) providesGeneralInfoProvider.get());
      App_MembersInjector.injectMjDomains(app, (MjDomains) providesMjDomainsProvider.get());
      App_MembersInjector.injectPrefs(app, (SharedPreferences) provideSharedPreferencesProvider.get());
      // Resolving the HTTP client (id 3) first gets MjDomains (1), TrustManager (4) and
      // SSLSocketFactory (5); id 5 asks for the TrustManager again and DoubleCheck returns the
      // object id 4 just built.
      App_MembersInjector.injectOkHttpClient(app, (OkHttpClient) provideOkHttpClientProvider.get());
      App_MembersInjector.injectNetworkUtil(app, (NetworkUtil) provideNetworkUtilProvider.get());
      App_MembersInjector.injectMjUtil(app, (MjUtil) provideMjUtilProvider.get());
      // KpiLogger (id 8) builds a BufferedOutput over SystemRepository (9), which pulls
      // UserSharedPrefs (10, via 11 and 2), AndroidIdPrefs (12), GeneralInfoProvider (0), MjApi
      // (13, via 3, 1 and 14) and SystemSharedPrefs (15).
      App_MembersInjector.injectKpiLogger(app, (KpiLogger) providesKpiLoggerProvider.get());
      return app;
    }

    /**
     * Not scoped: each call hands useCaseModule and the shared MangaRepository to the factory and
     * returns whatever the module method creates.
     */
    public final CheckAllEpisodesCacheUseCase checkAllEpisodesCacheUseCase() {
      return UseCaseModule_ProvideCheckAllEpisodesCacheFactory.provideCheckAllEpisodesCache(useCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Same pattern as checkAllEpisodesCacheUseCase(); EpisodeListViewModel is its only caller
     * here.
     */
    public final CheckLatestEpisodeCacheUseCase checkLatestEpisodeCacheUseCase() {
      return UseCaseModule_ProvideCheckLatestEpisodeCacheFactory.provideCheckLatestEpisodeCache(useCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Recomputed on every call: ApplicationContextModule supplies the context and AppModule's
     * factory maps it to the value used wherever a Context is needed; nothing here caches the
     * result.
     */
    public final Context context() {
      return AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule,
          ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built over MangaRepository; EpisodeListViewModel and ViewerViewModel each get their own
     * instance.
     */
    public final CreateShareIntentUseCase createShareIntentUseCase() {
      return UseCaseModule_ProvideCreateShareIntentUseCaseFactory.provideCreateShareIntentUseCase(useCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Assembles five helper use cases inline, four of them over MjDb; provideMjDbProvider.get() is
     * called five times and returns one instance each time. The helpers are new per call and not
     * shared with the other episode accessors.
     */
    public final FetchAllEpisodesUseCase fetchAllEpisodesUseCase() {
      return UseCaseModule_ProvideFetchAllEpisodesUseCaseFactory.provideFetchAllEpisodesUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get(),
          UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory.provideUpsertFreeRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory.provideUpsertMovieRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory.provideUpsertCoinRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory.provideDeleteEpisodeFilesUseCase(useCaseModule,
          (FileUtil) provideFileUtilProvider.get()),
          UseCaseModule_ProvideUpsertEpisodesUseCaseFactory.provideUpsertEpisodesUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()));
    }

    /**
     * Same helpers as fetchAllEpisodesUseCase() plus ViewerRepository, but here upsert-episodes
     * precedes delete-files, matching this factory's parameter order.
     */
    public final FetchEpisodeByEpisodeIdUseCase fetchEpisodeByEpisodeIdUseCase() {
      return UseCaseModule_ProvideFetchEpisodeByEpisodeIdUseCaseFactory.provideFetchEpisodeByEpisodeIdUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (ViewerRepository) provideViewerRepositoryProvider.get(),
          (MangaRepository) provideMangaRepositoryProvider.get(),
          UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory.provideUpsertFreeRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory.provideUpsertMovieRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory.provideUpsertCoinRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertEpisodesUseCaseFactory.provideUpsertEpisodesUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory.provideDeleteEpisodeFilesUseCase(useCaseModule,
          (FileUtil) provideFileUtilProvider.get()));
    }

    /**
     * Argument order matches fetchAllEpisodesUseCase(); only the factory differs, so the two
     * results are separate objects with separate helpers.
     */
    public final FetchEpisodeListUseCase fetchEpisodeListUseCase() {
      return UseCaseModule_ProvideFetchEpisodeListUseCaseFactory.provideFetchEpisodeListUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get(),
          UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory.provideUpsertFreeRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory.provideUpsertMovieRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory.provideUpsertCoinRentalStatusUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()),
          UseCaseModule_ProvideDeleteEpisodeFilesUseCaseFactory.provideDeleteEpisodeFilesUseCase(useCaseModule,
          (FileUtil) provideFileUtilProvider.get()),
          UseCaseModule_ProvideUpsertEpisodesUseCaseFactory.provideUpsertEpisodesUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get()));
    }

    /**
     * Built over MangaRepository alone and used by RentalViewModel.
     */
    public final FetchEpisodeRentalStatusUseCase fetchEpisodeRentalStatusUseCase() {
      return UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory.provideFetchEpisodeRentalStatusUseCase(useCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * The MyListDialogUseCaseModule accessors follow the same rule as the others: a new use case
     * per call over the scoped MjDb and/or MangaRepository.
     */
    public final FetchFavoriteUseCase fetchFavoriteUseCase() {
      return MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory.provideFetchFavoriteUseCase(myListDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get());
    }

    /**
     * Takes both MjDb and MangaRepository.
     */
    public final FetchMangaHistoryUseCase fetchMangaHistoryUseCase() {
      return MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory.provideFetchMangaHistoryUseCase(myListDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Needs only MangaRepository, no database access.
     */
    public final FetchReadableCountUseCase fetchReadableCountUseCase() {
      return MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory.provideFetchReadableCountUseCase(myListDialogUseCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Takes both MjDb and MangaRepository, like the manga-history fetch.
     */
    public final FetchReadableUseCase fetchReadableUseCase() {
      return MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory.provideFetchReadableUseCase(myListDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Built over MjDb only; SearchDialogViewModel is its one caller.
     */
    public final FetchSearchResultUseCase fetchSearchResultUseCase() {
      return SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory.provideFetchSearchResultUseCase(searchDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get());
    }

    /**
     * Returns an empty set, so no Boolean is contributed for this Hilt option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Public entry point; the private injectApp2 returns the instance, and this void override
     * discards it.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns the same database object that every injected MjDb field receives, for code that
     * reaches the component directly.
     */
    @Override
    public MjDb mjDb() {
      return (MjDb) provideMjDbProvider.get();
    }

    /**
     * Same scoped RemoteConfig that PostApi, MainViewModel and the episode-list fragments receive.
     */
    @Override
    public RemoteConfig remoteConfig() {
      return (RemoteConfig) providesRemoteConfigProvider.get();
    }

    /**
     * Built over MjDb; paired with fetchFavoriteUseCase() in MyListViewModel.
     */
    public final RemoveFavoriteUseCase removeFavoriteUseCase() {
      return MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory.provideRemoveFavoriteUseCase(myListDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get());
    }

    /**
     * Built over MangaRepository; paired with fetchMangaHistoryUseCase().
     */
    public final RemoveMangaHistoryUseCase removeMangaHistoryUseCase() {
      return MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory.provideRemoveMangaHistoryUseCase(myListDialogUseCaseModule,
          (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * The three rental accessors share signatures and dependencies and differ only in factory;
     * each returns a new use case.
     */
    public final RentSalesEpisodeByCoinUseCase rentSalesEpisodeByCoinUseCase() {
      return RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory.provideRentSalesEpisodeByCoinUseCase(rentalDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    public final RentSalesEpisodeByFreeUseCase rentSalesEpisodeByFreeUseCase() {
      return RentalDialogUseCaseModule_ProvideRentSalesEpisodeByFreeUseCaseFactory.provideRentSalesEpisodeByFreeUseCase(rentalDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    public final RentSalesEpisodeByMovieUseCase rentSalesEpisodeByMovieUseCase() {
      return RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory.provideRentSalesEpisodeByMovieUseCase(rentalDialogUseCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Each call returns a new builder; the resulting ActivityRetainedCImpl needs a
     * SavedStateHandleHolder before build() succeeds.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    /**
     * Each call returns a new builder that must be given the Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    /**
     * Needs FirebaseAnalytics and ReproLogger besides MjDb; used by EpisodeListViewModel and
     * ViewerViewModel.
     */
    public final SetFavoriteMangaUseCase setFavoriteMangaUseCase() {
      return UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory.provideSetFavoriteMangaUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (FirebaseAnalytics) provideFirebaseAnalyticsProvider.get(),
          (ReproLogger) providesReproLoggerProvider.get());
    }

    /**
     * Takes MjDb and MangaRepository; requested by both episode list view models.
     */
    public final UpdateMangaWithHistoryUseCase updateMangaWithHistoryUseCase() {
      return UseCaseModule_ProvideUpdateMangaWithHistoryUseCaseFactory.provideUpdateMangaWithHistoryUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * Built over MjDb only; used by EpisodeListDetailsViewModel.
     */
    public final UpdateSortOrderUseCase updateSortOrderUseCase() {
      return UseCaseModule_ProvideUpdateUpdateSortOrderUseCaseFactory.provideUpdateUpdateSortOrderUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get());
    }

    /**
     * Used directly by two view models and indirectly through
     * ViewModelCImpl.fetchEpisodeUseCase().
     */
    public final UpsertRentalTokenUseCase upsertRentalTokenUseCase() {
      return UseCaseModule_ProvideUpsertRentalTokenUseCaseFactory.provideUpsertRentalTokenUseCase(useCaseModule,
          (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
    }

    /**
     * One provider class for many bindings; id selects which binding get() produces, so ids must
     * stay distinct per binding.
     *
     * Creates the singleton's dependencies by index.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * An integer from 0 to 48, set once per provider field in initialize() or initialize2().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads its dependencies through the other DoubleCheck providers, so an object
        // built by one case is reused by the next. Calling this get() directly, bypassing its
        // DoubleCheck wrapper, would build a second instance.
        switch (id) {
          case 0: // com.obtarel.mj.common.GeneralInfoProvider 
          // Built from commonModule alone; no other binding is needed.
          return (T) CommonModule_ProvidesGeneralInfoProviderFactory.providesGeneralInfoProvider(singletonCImpl.commonModule);

          case 1: // com.obtarel.mj.common.MjDomains 
          return (T) CommonModule_ProvidesMjDomainsFactory.providesMjDomains(singletonCImpl.commonModule);

          case 2: // android.content.SharedPreferences 
          // Built from context() through AppModule; every preference wrapper ultimately depends on
          // this object.
          return (T) AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.appModule, singletonCImpl.context());

          case 3: // okhttp3.OkHttpClient 
          // Four inputs: context, MjDomains, TrustManager and SSLSocketFactory, the last of which
          // depends on the TrustManager too.
          return (T) ApiModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.context(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (TrustManager) singletonCImpl.provideTrustManagerProvider.get(), (SSLSocketFactory) singletonCImpl.provideSSLSocketFactoryProvider.get());

          case 4: // javax.net.ssl.TrustManager 
          // No inputs besides apiModule; the result is cached by DoubleCheck and shared by the
          // socket factory and HTTP client.
          return (T) ApiModule_ProvideTrustManagerFactory.provideTrustManager(singletonCImpl.apiModule);

          case 5: // javax.net.ssl.SSLSocketFactory 
          // Builds the socket factory from the scoped TrustManager.
          return (T) ApiModule_ProvideSSLSocketFactoryFactory.provideSSLSocketFactory(singletonCImpl.apiModule, (TrustManager) singletonCImpl.provideTrustManagerProvider.get());

          case 6: // com.obtarel.mj.util.NetworkUtil 
          // Built from context only.
          return (T) AppModule_ProvideNetworkUtilFactory.provideNetworkUtil(singletonCImpl.appModule, singletonCImpl.context());

          case 7: // com.obtarel.mj.util.MjUtil 
          // Needs SharedPreferences, so the first MjUtil request also builds id 2 if needed.
          return (T) AppModule_ProvideMjUtilFactory.provideMjUtil(singletonCImpl.appModule, singletonCImpl.context(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          case 8:
          // TimberOutput is created here once, inside the scoped KpiLogger, while BufferedOutput
          // wraps the shared SystemRepository.
          return (T) AppModule_ProvidesKpiLoggerFactory.providesKpiLogger(singletonCImpl.appModule, new TimberOutput(), new BufferedOutput((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get()));

          case 9: // com.obtarel.mj.data.repository.SystemRepository 
          // Five inputs; MjApi among them pulls in the HTTP client, MjDomains and Json.
          return (T) RepositoryModule_ProvideSystemRepositoryFactory.provideSystemRepository(singletonCImpl.repositoryModule, (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (MjApi) singletonCImpl.provideMjApiProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get());

          case 10: // com.obtarel.mj.data.prefs.UserSharedPrefs 
          // Wraps the shared SharedPrefs, so this and the other typed preference wrappers share
          // one underlying store.
          return (T) PrefsModule_ProvidesUserSharedPrefsFactory.providesUserSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 11: // com.obtarel.mj.data.prefs.SharedPrefs 
          // The only binding that wraps the raw SharedPreferences.
          return (T) PrefsModule_ProvidesSharedPrefsFactory.providesSharedPrefs(singletonCImpl.prefsModule, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());

          case 12: // com.obtarel.mj.data.prefs.AndroidIdPrefs 
          // Built from context rather than from SharedPrefs.
          return (T) PrefsModule_ProvidesAndroidIdPrefsFactory.providesAndroidIdPrefs(singletonCImpl.prefsModule, singletonCImpl.context());

          case 13: // com.obtarel.mj.data.api.MjApi 
          // Three inputs: the HTTP client, MjDomains and Json.
          return (T) ApiModule_ProvideMjApiFactory.provideMjApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 14: // kotlinx.serialization.json.Json 
          // Configured entirely by apiModule; no dependencies.
          return (T) ApiModule_ProvideJsonFactory.provideJson(singletonCImpl.apiModule);

          case 15: // com.obtarel.mj.data.prefs.SystemSharedPrefs 
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesSystemSharedPrefsFactory.providesSystemSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 16: // com.obtarel.mj.db.MjDb 
          // Needs MjUtil, so the first database request can build SharedPreferences and MjUtil
          // along the way.
          return (T) AppModule_ProvideMjDbFactory.provideMjDb(singletonCImpl.appModule, singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 17:
          // Eight inputs; RemoteConfig's field is assigned after nothing reads it, since both
          // fields are set before any get() runs.
          return (T) AppModule_ProvidePostApiFactory.providePostApi(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get(), (MjDb) singletonCImpl.provideMjDbProvider.get(), singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get(), (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());

          case 18: // com.obtarel.mj.common.config.RemoteConfig 
          // Built from commonModule alone.
          return (T) CommonModule_ProvidesRemoteConfigFactory.providesRemoteConfig(singletonCImpl.commonModule);

          case 19:
          // Four inputs; like several others it can trigger the HTTP client and database builds.
          return (T) AppModule_ProvideJsonUtilFactory.provideJsonUtil(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (MjDb) singletonCImpl.provideMjDbProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 20:
          // Built from context alone.
          return (T) AppModule_ProvideDatetimeUtilFactory.provideDatetimeUtil(singletonCImpl.appModule, singletonCImpl.context());

          case 21: // com.obtarel.mj.util.FileUtil 
          // Needs the HTTP client and MjUtil.
          return (T) AppModule_ProvideFileUtilFactory.provideFileUtil(singletonCImpl.appModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 22: // com.google.firebase.analytics.FirebaseAnalytics 
          // Needs context and MjUtil.
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.appModule, singletonCImpl.context(), (MjUtil) singletonCImpl.provideMjUtilProvider.get());

          case 23:
          // Built from commonModule alone.
          return (T) CommonModule_ProvidesReproLoggerFactory.providesReproLogger(singletonCImpl.commonModule);

          case 24:
          // Wraps DebugSharedPrefs (id 25).
          return (T) RepositoryModule_ProvideDebugRepositoryFactory.provideDebugRepository(singletonCImpl.repositoryModule, (DebugSharedPrefs) singletonCImpl.providesDebugSharedPrefsProvider.get());

          case 25: // com.obtarel.mj.data.prefs.DebugSharedPrefs 
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesDebugSharedPrefsFactory.providesDebugSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 26: // com.obtarel.mj2.store.StoreCleanupUseCase 
          // Constructed directly rather than through a module factory, with the database, FileUtil
          // and the application scope.
          return (T) new StoreCleanupUseCase((MjDb) singletonCImpl.provideMjDbProvider.get(), (FileUtil) singletonCImpl.provideFileUtilProvider.get(), (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get());

          case 27: // kotlinx.coroutines.CoroutineScope 
          // Built from appModule alone; the scope lives as long as this component.
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope(singletonCImpl.appModule);

          case 28:
          // Wraps FirebaseAnalytics (id 22).
          return (T) CommonModule_ProvidesFirebaseLoggerFactory.providesFirebaseLogger(singletonCImpl.commonModule, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());

          case 29:
          // Built from appModule alone.
          return (T) AppModule_ProvideImageUtilFactory.provideImageUtil(singletonCImpl.appModule);

          case 30:
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesMyListSharedPrefsFactory.providesMyListSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 31:
          // Four inputs: MangaApi plus the user, device-id and general-info objects shared by
          // every repository of this shape.
          return (T) RepositoryModule_ProvideMangaRepositoryFactory.provideMangaRepository(singletonCImpl.repositoryModule, (MangaApi) singletonCImpl.provideMangaApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 32: // com.obtarel.mj.data.api.manga.MangaApi 
          // Adds the crashlytics logger to the usual HTTP client, MjDomains and Json inputs.
          return (T) ApiModule_ProvideMangaApiFactory.provideMangaApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get(), (FirebaseCrashlyticsLogger) singletonCImpl.providesFirebaseCrashlyticsLoggerProvider.get());

          case 33: // com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger 
          // Built from commonModule alone.
          return (T) CommonModule_ProvidesFirebaseCrashlyticsLoggerFactory.providesFirebaseCrashlyticsLogger(singletonCImpl.commonModule);

          case 34:
          // Five inputs; it is the only repository built with both a REST API and GraphQlApi
          // besides UserRepository.
          return (T) RepositoryModule_ProvideMagazineRepositoryFactory.provideMagazineRepository(singletonCImpl.repositoryModule, (MagazineApi) singletonCImpl.provideMagazineApiProvider.get(), (GraphQlApi) singletonCImpl.provideGraphQlAPiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 35: // com.obtarel.mj.data.api.magazine.MagazineApi 
          // Same three inputs as the other REST APIs.
          return (T) ApiModule_ProvideMagazineApiFactory.provideMagazineApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 36: // com.obtarel.mj.data.api.graphql.GraphQlApi 
          // Wraps the scoped ApolloClient.
          return (T) ApiModule_ProvideGraphQlAPiFactory.provideGraphQlAPi(singletonCImpl.apiModule, (ApolloClient) singletonCImpl.provideApolloClientProvider.get());

          case 37: // com.apollographql.apollo.ApolloClient 
          // Built from MjDomains and the shared HTTP client.
          return (T) ApiModule_ProvideApolloClientFactory.provideApolloClient(singletonCImpl.apiModule, (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 38:
          // Same four-input shape as MangaRepository, with IndiesApi.
          return (T) RepositoryModule_ProvideIndiesRepositoryFactory.provideIndiesRepository(singletonCImpl.repositoryModule, (IndiesApi) singletonCImpl.provideIndiesApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 39: // com.obtarel.mj.data.api.indies.IndiesApi 
          // Same three inputs as the other REST APIs.
          return (T) ApiModule_ProvideIndiesApiFactory.provideIndiesApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 40:
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesIndiesSharedPrefsFactory.providesIndiesSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 41:
          // Six inputs: the usual four plus InformationSharedPrefs.
          return (T) RepositoryModule_ProvideInformationRepositoryFactory.provideInformationRepository(singletonCImpl.repositoryModule, (InformationApi) singletonCImpl.provideInformationApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (InformationSharedPrefs) singletonCImpl.providesInformationSharedPrefsProvider.get());

          case 42: // com.obtarel.mj.data.api.information.InformationApi 
          // Same three inputs as the other REST APIs.
          return (T) ApiModule_ProvideInformationApiFactory.provideInformationApi(singletonCImpl.apiModule, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), (MjDomains) singletonCImpl.providesMjDomainsProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 43: // com.obtarel.mj.data.prefs.InformationSharedPrefs 
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesInformationSharedPrefsFactory.providesInformationSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 44:
          // Seven inputs: both MjApi and GraphQlApi, three preference and info objects,
          // GeneralInfoProvider and Json.
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.repositoryModule, (MjApi) singletonCImpl.provideMjApiProvider.get(), (GraphQlApi) singletonCImpl.provideGraphQlAPiProvider.get(), (SystemSharedPrefs) singletonCImpl.providesSystemSharedPrefsProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get(), (Json) singletonCImpl.provideJsonProvider.get());

          case 45:
          // Same four-input shape as MangaRepository, sharing its MangaApi instance.
          return (T) RepositoryModule_ProvideViewerRepositoryFactory.provideViewerRepository(singletonCImpl.repositoryModule, (MangaApi) singletonCImpl.provideMangaApiProvider.get(), (UserSharedPrefs) singletonCImpl.providesUserSharedPrefsProvider.get(), (AndroidIdPrefs) singletonCImpl.providesAndroidIdPrefsProvider.get(), (GeneralInfoProvider) singletonCImpl.providesGeneralInfoProvider.get());

          case 46:
          // Needs context and UiSharedPrefs.
          return (T) AppModule_ProvidesViewerNotificationFactory.providesViewerNotification(singletonCImpl.appModule, singletonCImpl.context(), (UiSharedPrefs) singletonCImpl.providesUiSharedPrefsProvider.get());

          case 47: // com.obtarel.mj.data.prefs.UiSharedPrefs 
          // Wraps SharedPrefs.
          return (T) PrefsModule_ProvidesUiSharedPrefsFactory.providesUiSharedPrefs(singletonCImpl.prefsModule, (SharedPrefs) singletonCImpl.providesSharedPrefsProvider.get());

          case 48:
          // Built from context alone.
          return (T) AppModule_ProvidesAppShortcutFactory.providesAppShortcut(singletonCImpl.appModule, singletonCImpl.context());

          // Reached only for an id outside 0 to 48; it fails loudly rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the SavedStateHandle and ViewModelLifecycle that build() requires; ActivityCImpl
  // creates a new builder for each request.
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both values must be set; a missing one throws IllegalStateException before any
      // ViewModelCImpl exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new ViewModelCImpl with its own 21 providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for the component attached to a view directly inside an activity.
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Stored only so build() can check it was supplied; ViewCImpl does not receive it.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null immediately with a NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was not called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Declares no bindings or inject methods of its own; it only keeps its three ancestor
  // components.
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Builder for the service component; requires the Service before build().
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stored only so build() can check it was supplied; ServiceCImpl is constructed without it.
     */
    private Service service;

    /**
     * Public constructor used by serviceComponentBuilder(); the int is ignored and the call
     * forwards to the private constructor.
     */
    public ServiceCBuilder(SingletonCImpl impl, int i) {
      this(impl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null immediately with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  // Service-level component; it holds only the singleton and reads every service field from it.
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // The messaging service gets the shared SharedPreferences and PostApi; PostApi's first get()
      // may build the HTTP client, MjDb and RemoteConfig if nothing did earlier.
      MyFirebaseMessagingService_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      return instance;
    }
  }

  /**
   * Fragment-level component. It holds its parent components, but every injection shown here reads
   * only from singletonCImpl's providers.
   *
   * Fragment-scoped component: each inject method forwards to a private helper that sets the
   * fragment's fields, and singleton, retained and activity parents are shared with the activity
   * that created it.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Each FragmentCImpl is created by FragmentCBuilder.build() and shares its three ancestors
     * with the activity component that made the builder.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Like the twelve inject methods after it, this override forwards to a private helper and
     * drops the instance that helper returns.
     */
    @Override
    public void injectAdSettingsFragment(AdSettingsFragment adSettingsFragment) {
      injectAdSettingsFragment2(adSettingsFragment);
    }

    @Override
    public void injectIndiesViewerVerticalFragment(
        IndiesViewerVerticalFragment indiesViewerVerticalFragment) {
      injectIndiesViewerVerticalFragment2(indiesViewerVerticalFragment);
    }

    @Override
    public void injectIndiesViewerHorizontalFragment(
        IndiesViewerHorizontalFragment indiesViewerHorizontalFragment) {
      injectIndiesViewerHorizontalFragment2(indiesViewerHorizontalFragment);
    }

    @Override
    public void injectLandscapeComicsViewerFragment(
        LandscapeComicsViewerFragment landscapeComicsViewerFragment) {
      injectLandscapeComicsViewerFragment2(landscapeComicsViewerFragment);
    }

    @Override
    public void injectReadAheadDialog(ReadAheadDialog readAheadDialog) {
      injectReadAheadDialog2(readAheadDialog);
    }

    @Override
    public void injectSearchDialog(SearchDialog searchDialog) {
      injectSearchDialog2(searchDialog);
    }

    @Override
    public void injectEpisodeListFragment(EpisodeListFragment episodeListFragment) {
      injectEpisodeListFragment2(episodeListFragment);
    }

    @Override
    public void injectEpisodeListDetailsFragment(
        EpisodeListDetailsFragment episodeListDetailsFragment) {
      injectEpisodeListDetailsFragment2(episodeListDetailsFragment);
    }

    @Override
    public void injectPortraitComicsViewerFragment(
        PortraitComicsViewerFragment portraitComicsViewerFragment) {
      injectPortraitComicsViewerFragment2(portraitComicsViewerFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectMyListDialog(MyListDialog myListDialog) {
      injectMyListDialog2(myListDialog);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectRentalDialog(RentalDialog rentalDialog) {
      injectRentalDialog2(rentalDialog);
    }

    @Override
    public void injectFeaturedDetailsFragment(FeaturedDetailsFragment featuredDetailsFragment) {
      injectFeaturedDetailsFragment2(featuredDetailsFragment);
    }

    /**
     * Six base settings-fragment fields, the same set and order injectSettingsFragment2 starts
     * with before its three extras.
     */
    @CanIgnoreReturnValue
    private AdSettingsFragment injectAdSettingsFragment2(AdSettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IndiesViewerVerticalFragment injectIndiesViewerVerticalFragment2(
        IndiesViewerVerticalFragment instance) {
      // Eleven base fragment fields in a fixed order; the vertical and horizontal indies viewers
      // receive identical sets, all scoped instances.
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, (ImageUtil) singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Identical field set to injectIndiesViewerVerticalFragment2.
     */
    @CanIgnoreReturnValue
    private IndiesViewerHorizontalFragment injectIndiesViewerHorizontalFragment2(
        IndiesViewerHorizontalFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, (ImageUtil) singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * The same eleven base fragment fields, then MjUtil through PortraitComicsViewerFragment's
     * injector, applied to this LandscapeComicsViewerFragment instance.
     */
    @CanIgnoreReturnValue
    private LandscapeComicsViewerFragment injectLandscapeComicsViewerFragment2(
        LandscapeComicsViewerFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, (ImageUtil) singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      PortraitComicsViewerFragment_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * Three fields: MjDb, KpiLogger and SharedPreferences, all scoped.
     */
    @CanIgnoreReturnValue
    private ReadAheadDialog injectReadAheadDialog2(ReadAheadDialog instance) {
      ReadAheadDialog_MembersInjector.injectDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      ReadAheadDialog_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      ReadAheadDialog_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Four fields; the DebugSettingsRepository it receives is the single instance behind id 24.
     */
    @CanIgnoreReturnValue
    private SearchDialog injectSearchDialog2(SearchDialog instance) {
      SearchDialog_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      SearchDialog_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SearchDialog_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      SearchDialog_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * Five fields, the same set and order as EpisodeListDetailsFragment's.
     */
    @CanIgnoreReturnValue
    private EpisodeListFragment injectEpisodeListFragment2(EpisodeListFragment instance) {
      EpisodeListFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      EpisodeListFragment_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      EpisodeListFragment_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      EpisodeListFragment_MembersInjector.injectRemoteConfig(instance, (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());
      return instance;
    }

    /**
     * Five fields, mirroring injectEpisodeListFragment2.
     */
    @CanIgnoreReturnValue
    private EpisodeListDetailsFragment injectEpisodeListDetailsFragment2(
        EpisodeListDetailsFragment instance) {
      EpisodeListDetailsFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      EpisodeListDetailsFragment_MembersInjector.injectRemoteConfig(instance, (RemoteConfig) singletonCImpl.providesRemoteConfigProvider.get());
      return instance;
    }

    /**
     * The eleven base fragment fields plus MjUtil, the same sequence the landscape viewer
     * receives.
     */
    @CanIgnoreReturnValue
    private PortraitComicsViewerFragment injectPortraitComicsViewerFragment2(
        PortraitComicsViewerFragment instance) {
      BaseFragment_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseFragment_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      BaseFragment_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseFragment_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseFragment_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseFragment_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseFragment_MembersInjector.injectMImageUtil(instance, (ImageUtil) singletonCImpl.provideImageUtilProvider.get());
      BaseFragment_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseFragment_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      PortraitComicsViewerFragment_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * Six base settings fields first, then MjUtil, ReproLogger and DebugSettingsRepository from
     * SettingsFragment's own injector.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseSettingsFragment_MembersInjector.injectApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseSettingsFragment_MembersInjector.injectNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseSettingsFragment_MembersInjector.injectDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      SettingsFragment_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      SettingsFragment_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      SettingsFragment_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * The only injection that receives MyListSharedPrefs (id 30).
     */
    @CanIgnoreReturnValue
    private MyListDialog injectMyListDialog2(MyListDialog instance) {
      MyListDialog_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MyListDialog_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      MyListDialog_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      MyListDialog_MembersInjector.injectMyListSharedPrefs(instance, (MyListSharedPrefs) singletonCImpl.providesMyListSharedPrefsProvider.get());
      return instance;
    }

    /**
     * Four fields; HomeFragment is one of three classes that receive FirebaseLogger.
     */
    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      HomeFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      HomeFragment_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      HomeFragment_MembersInjector.injectFirebaseLogger(instance, (FirebaseLogger) singletonCImpl.providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * Four fields, including MjDomains, which few fragments take.
     */
    @CanIgnoreReturnValue
    private RentalDialog injectRentalDialog2(RentalDialog instance) {
      RentalDialog_MembersInjector.injectMjDomains(instance, (MjDomains) singletonCImpl.providesMjDomainsProvider.get());
      RentalDialog_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      RentalDialog_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      RentalDialog_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * Four fields, the same set and order HomeFragment receives.
     */
    @CanIgnoreReturnValue
    private FeaturedDetailsFragment injectFeaturedDetailsFragment2(FeaturedDetailsFragment instance) {
      FeaturedDetailsFragment_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      FeaturedDetailsFragment_MembersInjector.injectFirebaseLogger(instance, (FirebaseLogger) singletonCImpl.providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * Delegates to the activity component, so view models requested from a fragment resolve
     * through the same key map and a ViewModelCBuilder over the same singleton and retained
     * components.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder carrying this fragment component as the innermost ancestor.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }
  }

  // Builder for the fragment component; requires the Fragment before build().
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Stored only so build() can check it was supplied; FragmentCImpl is constructed without it.
     */
    private Fragment fragment;

    // Accessible entry point; the int argument is ignored.
    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null immediately with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was never called; otherwise returns a new
      // FragmentCImpl each time.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Collects module instances for the root component; any module left unset except
  // ApplicationContextModule gets a default instance in build().
  public static final class Builder {
    /**
     * The only module with no default; build() fails without it.
     */
    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private ApiModule apiModule;

    private AppModule appModule;

    private CommonModule commonModule;

    private MyListDialogUseCaseModule myListDialogUseCaseModule;

    private PrefsModule prefsModule;

    private RentalDialogUseCaseModule rentalDialogUseCaseModule;

    private SearchDialogUseCaseModule searchDialogUseCaseModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    // Accessible entry point; the int argument is ignored.
    public Builder(int unused) {
      this();
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected immediately with a NullPointerException; calling a setter twice
      // keeps the last value, and the same holds for every setter below.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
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

    public Builder searchDialogUseCaseModule(SearchDialogUseCaseModule searchDialogUseCaseModule) {
      this.searchDialogUseCaseModule = Preconditions.checkNotNull(searchDialogUseCaseModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Fills unset modules with new default instances, checks the one required module, and hands
     * all ten to SingletonCImpl.
     */
    public App_HiltComponents.SingletonC build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Placed after the first two defaults are filled in; a missing ApplicationContextModule
      // throws IllegalStateException here and no component is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      if (myListDialogUseCaseModule == null) {
        this.myListDialogUseCaseModule = new MyListDialogUseCaseModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (rentalDialogUseCaseModule == null) {
        this.rentalDialogUseCaseModule = new RentalDialogUseCaseModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (searchDialogUseCaseModule == null) {
        this.searchDialogUseCaseModule = new SearchDialogUseCaseModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      // Arguments follow alphabetical module order to line up with SingletonCImpl's constructor
      // parameters.
      return new SingletonCImpl(apiModule, appModule, applicationContextModule, commonModule, myListDialogUseCaseModule, prefsModule, rentalDialogUseCaseModule, repositoryModule, searchDialogUseCaseModule, useCaseModule);
    }
  }

  // Component for state that outlives a single activity instance; it holds the singleton and a
  // scoped lifecycle provider.
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Wrapped in DoubleCheck, so repeated getActivityRetainedLifecycle() calls return one
     * lifecycle object for this component.
     */
    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Created by ActivityRetainedCBuilder.build() after a SavedStateHandleHolder has been
     * supplied.
     */
    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The only provider this component creates; its SwitchingProvider always uses id 0.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder that shares this retained component with every activity
      // component it builds.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A single-case provider that builds the retained lifecycle on its first get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        // The id is fixed at 0, so get() always takes the lifecycle branch.
        this.id = 0;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Needs no inputs; the result is cached by the DoubleCheck wrapper around this provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Unreachable with the fixed id of 0 but kept for symmetry with the other providers.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the activity-retained component; requires a SavedStateHandleHolder before build().
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    // Accessible entry point; the int argument is ignored.
    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int unused) {
      // Forwards to the private constructor, which only stores the singleton.
      this(singletonCImpl);
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Rejects null immediately with a NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder() was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Activity-scoped component; the inject helpers below fill an activity's fields from singleton
   * providers.
   *
   * Activity-scoped component: one instance is bound to a single Activity, which only
   * HomeActivity's presenter reads below.
   *
   * Activity-scoped component. It keeps references to its singleton and activity-retained parents
   * so child builders for view models, views and fragments can reach bindings at every enclosing
   * scope.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Nine base activity fields, then MjUtil, MjDomains, KpiLogger and ReproLogger from
     * AccountActivity's own injector.
     */
    @CanIgnoreReturnValue
    private AccountActivity injectAccountActivity2(AccountActivity instance) {
      // The nine BaseActivity_MembersInjector calls starting here recur, in this order, in most
      // activity helpers below; HomeActivity and ViewerActivity use their own injectors instead.
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      AccountActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      AccountActivity_MembersInjector.injectMjDomains(instance, (MjDomains) singletonCImpl.providesMjDomainsProvider.get());
      AccountActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      AccountActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * Receives only the nine base activity fields.
     */
    @CanIgnoreReturnValue
    private AdsSettingsActivity injectAdsSettingsActivity2(AdsSettingsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * The nine base fields, then MjUtil, a view model and ReproLogger.
     */
    @CanIgnoreReturnValue
    private BookshelfActivity injectBookshelfActivity2(BookshelfActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      BookshelfActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      // The BookshelfViewModel is constructed here with a new SanityCheckUseCase rather than taken
      // from getHiltViewModelMap(), so each injection yields a separate view model object.
      BookshelfActivity_MembersInjector.injectBookshelfViewModel(instance, new BookshelfViewModel(new SanityCheckUseCase((SystemRepository) singletonCImpl.provideSystemRepositoryProvider.get())));
      BookshelfActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus MjUtil and ReproLogger.
     */
    @CanIgnoreReturnValue
    private BookshelfComicsActivity injectBookshelfComicsActivity2(BookshelfComicsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      BookshelfComicsActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      BookshelfComicsActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus MjUtil.
     */
    @CanIgnoreReturnValue
    private ComicsCleanerActivity injectComicsCleanerActivity2(ComicsCleanerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      ComicsCleanerActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * The nine base fields, then MjUtil through WebViewActivity's injector, the same call
     * injectWebViewActivity2 makes.
     */
    @CanIgnoreReturnValue
    private MessageWebViewActivity injectMessageWebViewActivity2(MessageWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      WebViewActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus KpiLogger.
     */
    @CanIgnoreReturnValue
    private FacebookActivity injectFacebookActivity2(FacebookActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      FacebookActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      return instance;
    }

    /**
     * Receives only the nine base activity fields.
     */
    @CanIgnoreReturnValue
    private InformationActivity injectInformationActivity2(InformationActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Receives only the nine base activity fields.
     */
    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      return instance;
    }

    /**
     * Uses HomeActivity's own injector and no base activity fields; the presenter is built first,
     * then six more fields.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      // Builds a new HomePresenter with eleven arguments: the view contract from the stored
      // activity, six scoped singletons, context, three new use cases and ReproLogger; MjDb is
      // fetched four times in this line and is one instance each time.
      HomeActivity_MembersInjector.injectHomePresenter(instance, new HomePresenter(HomeModule_ProvideHomeContractViewFactory.provideHomeContractView(activity), (MjDb) singletonCImpl.provideMjDbProvider.get(), (PostApi) singletonCImpl.providePostApiProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (JsonUtil) singletonCImpl.provideJsonUtilProvider.get(), singletonCImpl.context(), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), new OnAppUpdateUseCase((MjUtil) singletonCImpl.provideMjUtilProvider.get(), (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (MjDb) singletonCImpl.provideMjDbProvider.get()), new CleanDiskUseCase((MjDb) singletonCImpl.provideMjDbProvider.get(), (FileUtil) singletonCImpl.provideFileUtilProvider.get(), singletonCImpl.context()), new CheckDiskUsageUseCase((SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get(), (FileUtil) singletonCImpl.provideFileUtilProvider.get()), (ReproLogger) singletonCImpl.providesReproLoggerProvider.get()));
      HomeActivity_MembersInjector.injectDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      HomeActivity_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      HomeActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      HomeActivity_MembersInjector.injectFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      // This use case takes no dependencies, so it is constructed directly.
      HomeActivity_MembersInjector.injectProcessMjSchemeIntentUseCase(instance, new ProcessMjSchemeIntentUseCase());
      // A new use case over MjDb, FileUtil and context, separate from the presenter's
      // CleanDiskUseCase.
      HomeActivity_MembersInjector.injectDeleteObsoleteDataUseCase(instance, new DeleteObsoleteDataUseCase((MjDb) singletonCImpl.provideMjDbProvider.get(), (FileUtil) singletonCImpl.provideFileUtilProvider.get(), singletonCImpl.context()));
      return instance;
    }

    /**
     * The nine base fields plus DebugSettingsRepository.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MainActivity_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      return instance;
    }

    /**
     * The nine base fields, then six from MyMenuActivity's injector.
     */
    @CanIgnoreReturnValue
    private MyMenuActivity injectMyMenuActivity2(MyMenuActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      MyMenuActivity_MembersInjector.injectMjDomains(instance, (MjDomains) singletonCImpl.providesMjDomainsProvider.get());
      MyMenuActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      // MyMenuActivity's own injector sets SharedPreferences and, next, NetworkUtil again; they
      // receive the same instances the base injector set just above.
      MyMenuActivity_MembersInjector.injectPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      MyMenuActivity_MembersInjector.injectNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      MyMenuActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      MyMenuActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus MjUtil and ReproLogger.
     */
    @CanIgnoreReturnValue
    private ComicsViewerActivity injectComicsViewerActivity2(ComicsViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      ComicsViewerActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      ComicsViewerActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus ReproLogger through IndiesBaseActivity's injector.
     */
    @CanIgnoreReturnValue
    private IndiesActivity injectIndiesActivity2(IndiesActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * Same field set as injectIndiesActivity2.
     */
    @CanIgnoreReturnValue
    private IndiesWebViewActivity injectIndiesWebViewActivity2(IndiesWebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields, ReproLogger through IndiesBaseActivity's injector, and a second
     * ReproLogger field below.
     */
    @CanIgnoreReturnValue
    private IndiesViewerActivity injectIndiesViewerActivity2(IndiesViewerActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      IndiesBaseActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      // Receives the same ReproLogger instance as the line above, since both come from the scoped
      // id 23.
      IndiesViewerActivity_MembersInjector.injectChildReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus KpiLogger and MjUtil.
     */
    @CanIgnoreReturnValue
    private TwitterActivity injectTwitterActivity2(TwitterActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      TwitterActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      TwitterActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    /**
     * Uses ViewerActivity's own injector only; four fields matching those HomeFragment receives.
     */
    @CanIgnoreReturnValue
    private ViewerActivity injectViewerActivity2(ViewerActivity instance) {
      ViewerActivity_MembersInjector.injectDebugSettingsRepository(instance, (DebugSettingsRepository) singletonCImpl.provideDebugRepositoryProvider.get());
      ViewerActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      ViewerActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      ViewerActivity_MembersInjector.injectFirebaseLogger(instance, (FirebaseLogger) singletonCImpl.providesFirebaseLoggerProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus ReproLogger, KpiLogger and StoreCleanupUseCase.
     */
    @CanIgnoreReturnValue
    private WebStoreActivity injectWebStoreActivity2(WebStoreActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      WebStoreActivity_MembersInjector.injectReproLogger(instance, (ReproLogger) singletonCImpl.providesReproLoggerProvider.get());
      WebStoreActivity_MembersInjector.injectKpiLogger(instance, (KpiLogger) singletonCImpl.providesKpiLoggerProvider.get());
      // StoreCleanupUseCase is scoped (id 26), so every WebStoreActivity instance receives the
      // same object.
      WebStoreActivity_MembersInjector.injectStoreCleanupUseCase(instance, (StoreCleanupUseCase) singletonCImpl.storeCleanupUseCaseProvider.get());
      return instance;
    }

    /**
     * The nine base fields plus MjUtil, the same tail injectMessageWebViewActivity2 adds.
     */
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectMPrefs(instance, (SharedPreferences) singletonCImpl.provideSharedPreferencesProvider.get());
      BaseActivity_MembersInjector.injectMOkHttpClient(instance, (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());
      BaseActivity_MembersInjector.injectMPostApi(instance, (PostApi) singletonCImpl.providePostApiProvider.get());
      BaseActivity_MembersInjector.injectMJsonUtil(instance, (JsonUtil) singletonCImpl.provideJsonUtilProvider.get());
      BaseActivity_MembersInjector.injectMDatetimeUtil(instance, (DatetimeUtil) singletonCImpl.provideDatetimeUtilProvider.get());
      BaseActivity_MembersInjector.injectMNetworkUtil(instance, (NetworkUtil) singletonCImpl.provideNetworkUtilProvider.get());
      BaseActivity_MembersInjector.injectMFileUtil(instance, (FileUtil) singletonCImpl.provideFileUtilProvider.get());
      BaseActivity_MembersInjector.injectMDb(instance, (MjDb) singletonCImpl.provideMjDbProvider.get());
      BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, (FirebaseAnalytics) singletonCImpl.provideFirebaseAnalyticsProvider.get());
      WebViewActivity_MembersInjector.injectMjUtil(instance, (MjUtil) singletonCImpl.provideMjUtilProvider.get());
      return instance;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder over this activity's singleton and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectTwitterActivity(TwitterActivity twitterActivity) {
      // Like each inject override after it, this forwards to its private helper and ignores the
      // returned instance.
      injectTwitterActivity2(twitterActivity);
    }

    @Override
    public void injectAdsSettingsActivity(AdsSettingsActivity adsSettingsActivity) {
      injectAdsSettingsActivity2(adsSettingsActivity);
    }

    @Override
    public void injectFacebookActivity(FacebookActivity facebookActivity) {
      injectFacebookActivity2(facebookActivity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectComicsCleanerActivity(ComicsCleanerActivity comicsCleanerActivity) {
      injectComicsCleanerActivity2(comicsCleanerActivity);
    }

    @Override
    public void injectComicsViewerActivity(ComicsViewerActivity comicsViewerActivity) {
      injectComicsViewerActivity2(comicsViewerActivity);
    }

    @Override
    public void injectIndiesActivity(IndiesActivity indiesActivity) {
      injectIndiesActivity2(indiesActivity);
    }

    @Override
    public void injectIndiesViewerActivity(IndiesViewerActivity indiesViewerActivity) {
      injectIndiesViewerActivity2(indiesViewerActivity);
    }

    @Override
    public void injectIndiesWebViewActivity(IndiesWebViewActivity indiesWebViewActivity) {
      injectIndiesWebViewActivity2(indiesWebViewActivity);
    }

    @Override
    public void injectMessageWebViewActivity(MessageWebViewActivity messageWebViewActivity) {
      injectMessageWebViewActivity2(messageWebViewActivity);
    }

    @Override
    public void injectViewerActivity(ViewerActivity viewerActivity) {
      injectViewerActivity2(viewerActivity);
    }

    @Override
    public void injectWebStoreActivity(WebStoreActivity webStoreActivity) {
      injectWebStoreActivity2(webStoreActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectAccountActivity(AccountActivity accountActivity) {
      injectAccountActivity2(accountActivity);
    }

    @Override
    public void injectBookshelfActivity(BookshelfActivity bookshelfActivity) {
      injectBookshelfActivity2(bookshelfActivity);
    }

    @Override
    public void injectBookshelfComicsActivity(
        BookshelfComicsActivity bookshelfComicsActivity) {
      injectBookshelfComicsActivity2(bookshelfComicsActivity);
    }

    /**
     * EpisodeListActivity has no members to inject from this graph, so the override does nothing.
     */
    @Override
    public void injectEpisodeListActivity(EpisodeListActivity episodeListActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectInformationActivity(InformationActivity informationActivity) {
      injectInformationActivity2(informationActivity);
    }

    @Override
    public void injectMyMenuActivity(MyMenuActivity myMenuActivity) {
      injectMyMenuActivity2(myMenuActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, pairing the view model key map with a fresh
      // ViewModelCBuilder over the same singleton and retained components.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call returns a new builder carrying this activity component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new FragmentCBuilder; the private three-argument constructor is
      // reachable because both classes are nested in the same outer class.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 21 class names in the same order as ViewModelCImpl.getHiltViewModelMap(),
      // keyed by the KeyModule holders; each value is whatever that view model's
      // KeyModule.provide() returns.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(21).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillingViewModel_HiltModules.KeyModule.provide()).put(EpisodeListDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeListDetailsViewModel_HiltModules.KeyModule.provide()).put(EpisodeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeListViewModel_HiltModules.KeyModule.provide()).put(FeaturedDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeaturedDetailsViewModel_HiltModules.KeyModule.provide()).put(FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeaturedViewModel_HiltModules.KeyModule.provide()).put(HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeScreenViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(IndiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesViewModel_HiltModules.KeyModule.provide()).put(IndiesViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesViewerViewModel_HiltModules.KeyModule.provide()).put(IndiesWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesWebViewViewModel_HiltModules.KeyModule.provide()).put(InformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InformationViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyListViewModel_HiltModules.KeyModule.provide()).put(MyMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyMenuViewModel_HiltModules.KeyModule.provide()).put(RentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RentalViewModel_HiltModules.KeyModule.provide()).put(SanityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SanityCheckViewModel_HiltModules.KeyModule.provide()).put(SearchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchDialogViewModel_HiltModules.KeyModule.provide()).put(UpdatedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UpdatedViewModel_HiltModules.KeyModule.provide()).put(ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ViewerViewModel_HiltModules.KeyModule.provide()).put(WebStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebStoreViewModel_HiltModules.KeyModule.provide()).build());
    }
  }

  // Builder for the activity component; requires the Activity before build().
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    // Accessible entry point; the int argument is ignored.
    public ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int unused) {
      // Forwards to the private constructor, which stores the two ancestor components.
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null immediately with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The activity passed here is the one injectHomeActivity2 later hands to HomeModule's
      // factory.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
