package com.obtarel.mj;

import com.obtarel.mj2.home.featured.FeaturedFragment;
import com.obtarel.mj2.home.featuredsection.FeaturedSectionFragment;
import com.obtarel.mj2.home.recommended.RecommendedFragment;
import com.obtarel.mj2.home.updated.UpdatedFragment;
import com.obtarel.mj2.home.updated.UpdatedListFragment;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import android.content.Context;
import android.content.SharedPreferences;

import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.common.GeneralInfoProvider;
import com.obtarel.mj.common.MjDomains;
import com.obtarel.mj.common.logs.ReproLogger;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.prefs.SystemSharedPrefs;
import com.obtarel.mj.data.prefs.UiSharedPrefs;
import com.obtarel.mj.data.repository.MagazineRepository;
import com.obtarel.mj.data.repository.MangaRepository;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.data.repository.SystemRepository;
import com.obtarel.mj.data.repository.UserRepository;
import com.obtarel.mj.data.repository.ViewerRepository;
import com.obtarel.mj.db.MjDb;
import com.obtarel.mj.di.ApplicationScope;
import com.obtarel.mj.fragments.BaseFragment;
import com.obtarel.mj.fragments.BaseSettingsFragment;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment;
import com.obtarel.mj.fragments.SettingsFragment;
import com.obtarel.mj.net.PostApi;
import com.obtarel.mj.settings.RemoteConfigSettingsActivity;
import com.obtarel.mj.util.DatetimeUtil;
import com.obtarel.mj.util.FileUtil;
import com.obtarel.mj.util.JsonUtil;
import com.obtarel.mj.util.MjUtil;
import com.obtarel.mj.util.NetworkUtil;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService;
import com.obtarel.mj2.home.HomeFragment;
import com.obtarel.mj2.home.dialog.ReadAheadDialog;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj2.indies.IndiesBaseActivity;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.information.InformationActivity;
import com.obtarel.mj2.launch.MainActivity;
import com.obtarel.mj2.logs.kpi.KpiLogger;
import com.obtarel.mj2.mylist.MyListDialog;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mymenu.MyMenuActivity;
import com.obtarel.mj2.rental.RentalDialog;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialog;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.store.WebStoreActivity;
import com.obtarel.mj2.util.NotificationJob;
import com.obtarel.mj2.viewer.ViewerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Component;

import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

/**
 * The component is the Singleton scope, so any binding annotated Singleton in these modules is
 * created once per component instance; holding one component for the whole process keeps those
 * shared.
 */
@Component(modules = {ApplicationContextModule.class, AppModule.class,
        RepositoryModule.class, ApiModule.class, PrefsModule.class, CommonModule.class, UseCaseModule.class,
        SearchDialogUseCaseModule.class, MyListDialogUseCaseModule.class, RentalDialogUseCaseModule.class})
@Singleton
public interface AppComponent {
    // The expose methods let code outside this component, such as dependent components or manual
    // lookups, read the same instances the graph builds instead of constructing its own.
    Context exposeAppContext();

    // The ApplicationScope qualifier selects one specific CoroutineScope binding; dropping it here
    // would ask the graph for an unqualified scope, which is a different key.
    @ApplicationScope
    CoroutineScope exposeApplicationScope();

    MagazineRepository exposeMagazineRepository();

    MangaRepository exposeMangaRepository();

    SystemRepository exposeSystemRepository();

    UserRepository exposeUserRepository();

    ViewerRepository exposeViewerRepository();

    UiSharedPrefs exposeUiSharedPrefs();

    SystemSharedPrefs exposeSystemSharedPrefs();

    // Raw SharedPreferences is exposed alongside the two typed wrappers; all three come from the
    // same graph, so callers should not build their own copies.
    SharedPreferences exposeSharedPreferences();

    OkHttpClient exposeOkHttpClient();

    PostApi exposePostApi();

    NetworkUtil exposeNetworkUtil();

    MjUtil exposeMjUtil();

    JsonUtil exposeJsonUtil();

    DatetimeUtil exposeDatetimeUtil();

    FileUtil exposeFileUtil();

    KpiLogger exposeKpiLogger();

    ReproLogger exposeReproLogger();

    MjDb exposeMjDb();

    FirebaseAnalytics exposeFirebaseAnalytics();

    MjDomains exposeMjDomains();

    GeneralInfoProvider exposeGeneralInfoProvider();

    // Each inject overload fills the annotated fields of exactly that declared type; a subclass
    // passed in gets only the fields visible on the parameter type, so every concrete class that
    // needs its own fields needs its own overload.
    void inject(App target);

    void inject(BaseActivity target);

    void inject(BookshelfActivity target);

    void inject(BookshelfComicsActivity target);

    void inject(ComicsCleanerActivity target);

    void inject(ComicsViewerActivity target);

    void inject(FacebookActivity target);

    void inject(TwitterActivity target);

    void inject(WebViewActivity target);

    void inject(AccountActivity target);

    void inject(EpisodeListDetailsFragment target);

    void inject(EpisodeListFragment target);

    void inject(ViewerActivity target);

    void inject(NotificationJob target);

    void inject(MyFirebaseMessagingService target);

    void inject(HomeFragment target);

    void inject(ReadAheadDialog target);

    void inject(FeaturedDetailsFragment target);

    void inject(FeaturedFragment target);

    void inject(UpdatedListFragment target);

    void inject(UpdatedFragment target);

    void inject(RecommendedFragment target);

    void inject(FeaturedSectionFragment target);

    void inject(com.obtarel.mj2.home.dialog.RentalDialog target);

    void inject(IndiesActivity target);

    // IndiesBaseActivity and its subclasses both have overloads; the static type of the argument
    // at the call site decides which one runs.
    void inject(IndiesBaseActivity target);

    void inject(IndiesViewerActivity target);

    void inject(IndiesWebViewActivity target);

    void inject(InformationActivity target);

    void inject(WebStoreActivity target);

    void inject(MainActivity target);

    void inject(SearchDialog target);

    void inject(MyListDialog target);

    void inject(RentalDialog target);

    void inject(MyMenuActivity target);

    // Base classes are listed too so code typed as the base can still be injected with the fields
    // the base declares.
    void inject(BaseFragment target);

    void inject(BaseSettingsFragment target);

    void inject(PortraitComicsViewerFragment target);

    void inject(SettingsFragment target);

    void inject(RemoteConfigSettingsActivity target);
}
