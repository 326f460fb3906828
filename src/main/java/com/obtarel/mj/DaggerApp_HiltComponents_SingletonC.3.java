package com.obtarel.mj;

import android.content.Context;
import android.content.SharedPreferences;
import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj.viewer.FetchEpisodeByEpisodeIdUseCase;
import com.obtarel.mj2.episodelist.FetchEpisodeRentalStatusUseCase;
import com.obtarel.mj2.episodelist.usecase.CheckAllEpisodesCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.CheckLatestEpisodeCacheUseCase;
import com.obtarel.mj2.episodelist.usecase.CreateShareIntentUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchAllEpisodesUseCase;
import com.obtarel.mj2.episodelist.usecase.FetchEpisodeListUseCase;
import com.obtarel.mj2.episodelist.usecase.SetFavoriteMangaUseCase;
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
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertCoinRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertEpisodesUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertFreeRentalStatusUseCaseFactory;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule_ProvideUpsertMovieRentalStatusUseCaseFactory;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory;
import com.obtarel.mj2.mylist.usecase.FetchFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.FetchMangaHistoryUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableCountUseCase;
import com.obtarel.mj2.mylist.usecase.FetchReadableUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveFavoriteUseCase;
import com.obtarel.mj2.mylist.usecase.RemoveMangaHistoryUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByCoinUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByFreeUseCase;
import com.obtarel.mj2.rental.usecase.RentSalesEpisodeByMovieUseCase;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByCoinUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByFreeUseCaseFactory;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule_ProvideRentSalesEpisodeByMovieUseCaseFactory;
import com.obtarel.mj2.search.FetchSearchResultUseCase;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Set;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
        public Provider provideApolloClientProvider;
        public Provider provideApplicationScopeProvider;
        public Provider provideDebugRepositoryProvider;
        public Provider provideFileUtilProvider;
        public Provider provideFirebaseAnalyticsProvider;
        public Provider provideGraphQlAPiProvider;
        public Provider provideImageUtilProvider;
        public Provider provideIndiesApiProvider;
        public Provider provideIndiesRepositoryProvider;
        public Provider provideInformationApiProvider;
        public Provider provideInformationRepositoryProvider;
        public Provider provideMagazineApiProvider;
        public Provider provideMagazineRepositoryProvider;
        public Provider provideMangaApiProvider;
        public Provider provideMangaRepositoryProvider;
        public Provider provideMjDbProvider;
        public Provider provideMjUtilProvider;
        public Provider provideNetworkUtilProvider;
        public Provider provideOkHttpClientProvider;
        public Provider provideSharedPreferencesProvider;
        public Provider provideUserRepositoryProvider;
        public Provider provideViewerRepositoryProvider;
        public Provider providesAppShortcutProvider;
        public Provider providesFirebaseCrashlyticsLoggerProvider;
        public Provider providesFirebaseLoggerProvider;
        public Provider providesGeneralInfoProvider;
        public Provider providesIndiesSharedPrefsProvider;
        public Provider providesInformationSharedPrefsProvider;
        public Provider providesKpiLoggerProvider;
        public Provider providesMjDomainsProvider;
        public Provider providesMyListSharedPrefsProvider;
        public Provider providesReproLoggerProvider;
        public Provider providesUiSharedPrefsProvider;
        public Provider providesViewerNotificationProvider;
        public Provider storeCleanupUseCaseProvider;
        /**
         * The component hands itself to every SwitchingProvider and builder, so all providers
         * created here resolve bindings against this one instance.
         */
        private final SingletonCImpl singletonCImpl = this;
        private final AppModule appModule;
        private final ApplicationContextModule applicationContextModule;
        private final UseCaseModule useCaseModule;
        private final MyListDialogUseCaseModule myListDialogUseCaseModule;
        private final RentalDialogUseCaseModule rentalDialogUseCaseModule;
        private final SearchDialogUseCaseModule searchDialogUseCaseModule;

        // Creates the scoped providers; each id selects a binding in SwitchingProvider.
        private void initialize2(ApiModule apiModuleParam, AppModule appModuleParam,
                ApplicationContextModule applicationContextModuleParam, CommonModule commonModuleParam,
                MyListDialogUseCaseModule myListDialogUseCaseModuleParam, PrefsModule prefsModuleParam,
                RentalDialogUseCaseModule rentalDialogUseCaseModuleParam, RepositoryModule repositoryModuleParam,
                SearchDialogUseCaseModule searchDialogUseCaseModuleParam, UseCaseModule useCaseModuleParam) {
            // Each provider is wrapped in DoubleCheck, so the binding behind it is created at most
            // once per component and the same instance is returned on every later get(), even
            // across threads.
            provideDebugRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
            provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
            storeCleanupUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
            providesFirebaseLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
            provideImageUtilProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
            providesMyListSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
            providesFirebaseCrashlyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
            // The manga API provider is assigned before the manga repository provider, which is a
            // field other bindings read when they are resolved.
            provideMangaApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
            provideMangaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
            provideMagazineApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
            // The Apollo client provider is assigned before the GraphQL API provider, and both
            // before the magazine repository provider.
            provideApolloClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
            provideGraphQlAPiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
            provideMagazineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
            // The indies API provider is assigned before the indies repository provider, which
            // follows it.
            provideIndiesApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
            provideIndiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
            providesIndiesSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
            // The information API and information shared-prefs providers are both assigned before
            // the information repository provider.
            provideInformationApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
            providesInformationSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
            provideInformationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
            provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
            provideViewerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
            // The UI shared-prefs provider is assigned before the viewer notification provider,
            // which follows it.
            providesUiSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
            providesViewerNotificationProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
            providesAppShortcutProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
        }

        @CanIgnoreReturnValue
        private App injectApp2(App app) {
            App_MembersInjector.injectGeneralInfoProvider(app, (GeneralInfoProvider) providesGeneralInfoProvider.get());
            App_MembersInjector.injectMjDomains(app, (MjDomains) providesMjDomainsProvider.get());
            App_MembersInjector.injectPrefs(app, (SharedPreferences) provideSharedPreferencesProvider.get());
            App_MembersInjector.injectOkHttpClient(app, (OkHttpClient) provideOkHttpClientProvider.get());
            App_MembersInjector.injectNetworkUtil(app, (NetworkUtil) provideNetworkUtilProvider.get());
            App_MembersInjector.injectMjUtil(app, (MjUtil) provideMjUtilProvider.get());
            App_MembersInjector.injectKpiLogger(app, (KpiLogger) providesKpiLoggerProvider.get());
            return app;
        }

        /**
         * Use cases like this one are not scoped: each call builds a new use case object. Only the
         * repository passed into it is shared, because it comes from a DoubleCheck provider.
         */
        public final CheckAllEpisodesCacheUseCase checkAllEpisodesCacheUseCase() {
            return UseCaseModule_ProvideCheckAllEpisodesCacheFactory.provideCheckAllEpisodesCache(useCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

        public final CheckLatestEpisodeCacheUseCase checkLatestEpisodeCacheUseCase() {
            return UseCaseModule_ProvideCheckLatestEpisodeCacheFactory.provideCheckLatestEpisodeCache(useCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

        /**
         * The application Context from ApplicationContextModule is passed through AppModule, so
         * callers get whatever AppModule returns for it.
         */
        public final Context context() {
            return AppModule_ProvideApplicationContextFactory.provideApplicationContext(appModule,
                    ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        public final CreateShareIntentUseCase createShareIntentUseCase() {
            return UseCaseModule_ProvideCreateShareIntentUseCaseFactory.provideCreateShareIntentUseCase(useCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

        /**
         * The upsert and delete helper use cases are built anew for this call only and are not
         * reused by other use cases. Every MjDb argument comes from the same scoped provider, so
         * all of them share one database instance.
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
         * Argument order here differs from the other episode fetchers: the delete-files use case
         * comes last rather than before the episode upsert. It must keep matching the factory
         * method's parameter order.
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
         * The helpers are built in the same order as in fetchAllEpisodesUseCase, and every call
         * creates a fresh set of them.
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

        public final FetchEpisodeRentalStatusUseCase fetchEpisodeRentalStatusUseCase() {
            return UseCaseModule_ProvideFetchEpisodeRentalStatusUseCaseFactory.provideFetchEpisodeRentalStatusUseCase(useCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

        public final FetchFavoriteUseCase fetchFavoriteUseCase() {
            return MyListDialogUseCaseModule_ProvideFetchFavoriteUseCaseFactory.provideFetchFavoriteUseCase(myListDialogUseCaseModule,
                    (MjDb) provideMjDbProvider.get());
        }

        public final FetchMangaHistoryUseCase fetchMangaHistoryUseCase() {
            return MyListDialogUseCaseModule_ProvideFetchMangaHistoryUseCaseFactory.provideFetchMangaHistoryUseCase(myListDialogUseCaseModule,
                    (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
        }

        public final FetchReadableCountUseCase fetchReadableCountUseCase() {
            return MyListDialogUseCaseModule_ProvideFetchReadableCountUseCaseFactory.provideFetchReadableCountUseCase(myListDialogUseCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

        public final FetchReadableUseCase fetchReadableUseCase() {
            return MyListDialogUseCaseModule_ProvideFetchReadableUseCaseFactory.provideFetchReadableUseCase(myListDialogUseCaseModule,
                    (MjDb) provideMjDbProvider.get(), (MangaRepository) provideMangaRepositoryProvider.get());
        }

        public final FetchSearchResultUseCase fetchSearchResultUseCase() {
            return SearchDialogUseCaseModule_ProvideFetchSearchResultUseCaseFactory.provideFetchSearchResultUseCase(searchDialogUseCaseModule,
                    (MjDb) provideMjDbProvider.get());
        }

        /**
         * Returning an empty set means no module has contributed a value for this Hilt flag, so
         * the default fragment-context behavior applies.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        @Override
        public void injectApp(App app) {
            // injectApp2 returns the App only for chaining, so its result can be ignored here.
            injectApp2(app);
        }

        @Override
        public MjDb mjDb() {
            // This exposes the scoped database, the same instance the use cases in this component
            // receive.
            return (MjDb) provideMjDbProvider.get();
        }

        public final RemoveFavoriteUseCase removeFavoriteUseCase() {
            return MyListDialogUseCaseModule_ProvideRemoveFavoriteUseCaseFactory.provideRemoveFavoriteUseCase(myListDialogUseCaseModule,
                    (MjDb) provideMjDbProvider.get());
        }

        public final RemoveMangaHistoryUseCase removeMangaHistoryUseCase() {
            return MyListDialogUseCaseModule_ProvideRemoveMangaHistoryUseCaseFactory.provideRemoveMangaHistoryUseCase(myListDialogUseCaseModule,
                    (MangaRepository) provideMangaRepositoryProvider.get());
        }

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

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // The 0 is the id passed to the builder along with this component. It does not index
            // SwitchingProvider.
            return new ActivityRetainedCBuilder(singletonCImpl, 0);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder is returned on each call. Each one produces its own service component
            // tied to this singleton.
            return new ServiceCBuilder(singletonCImpl, 0);
        }

        /**
         * Analytics and the Repro logger come from providers that initialize2 does not assign, so
         * they must be set elsewhere before this is called.
         */
        public final SetFavoriteMangaUseCase setFavoriteMangaUseCase() {
            return UseCaseModule_ProvideSetFavoriteMangaUseCaseFactory.provideSetFavoriteMangaUseCase(useCaseModule,
                    (MjDb) provideMjDbProvider.get(), (FirebaseAnalytics) provideFirebaseAnalyticsProvider.get(),
                    (ReproLogger) providesReproLoggerProvider.get());
        }
    }
}
