package com.obtarel.mj;

import android.app.Activity;
import com.obtarel.mj2.account.AccountActivity;
import com.obtarel.mj2.account.AccountViewModel_HiltModules;
import com.obtarel.mj2.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.episodelist.EpisodeListActivity;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.HomeActivity;
import com.obtarel.mj2.home.HomeViewModel_HiltModules;
import com.obtarel.mj2.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesActivity;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesViewerActivity;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.indies.IndiesWebViewActivity;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.information.InformationActivity;
import com.obtarel.mj2.information.InformationViewModel_HiltModules;
import com.obtarel.mj2.information.InformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.launch.MainActivity;
import com.obtarel.mj2.launch.MainViewModel_HiltModules;
import com.obtarel.mj2.launch.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.mymenu.MyMenuActivity;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.store.WebStoreActivity;
import com.obtarel.mj2.store.WebStoreActivity_MembersInjector;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obtarel.mj2.viewer.ViewerActivity;
import com.obtarel.mj2.viewer.ViewerActivity_MembersInjector;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Activity-scoped component. It keeps references to its singleton and activity-retained parents
   * so child builders for view models, views and fragments can reach bindings at every enclosing
   * scope.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Self-reference passed into child builders so views and fragments attach to this activity
     * component rather than creating a new one.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Injection order follows the class hierarchy: the shared BaseActivity fields are filled
         * first, then the fields declared on TwitterActivity itself. Each get() resolves through
         * the singleton component, so every activity receives the same instances that
         * SingletonCImpl's providers hand out. The instance is returned only for chaining; the
         * public inject method ignores it.
         */
        @CanIgnoreReturnValue
        private TwitterActivity injectTwitterActivity2(TwitterActivity instance) {
          BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
          BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
          BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
          BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
          BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
          BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
          BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
          BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
          BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
          TwitterActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
          TwitterActivity_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
          return instance;
        }

        /**
         * Unlike the other activities shown, ViewerActivity receives no BaseActivity fields here,
         * only its own four dependencies, so it cannot read any of the base fields after
         * injection.
         */
        @CanIgnoreReturnValue
        private ViewerActivity injectViewerActivity2(ViewerActivity instance) {
          ViewerActivity_MembersInjector.injectDebugSettingsRepository(instance, singletonCImpl.provideDebugRepositoryProvider.get());
          ViewerActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
          ViewerActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
          ViewerActivity_MembersInjector.injectFirebaseLogger(instance, singletonCImpl.providesFirebaseLoggerProvider.get());
          return instance;
        }

        /**
         * The base fields come first and the store-specific loggers and cleanup use case after;
         * both sets come from the singleton component and are shared with every other activity.
         */
        @CanIgnoreReturnValue
        private WebStoreActivity injectWebStoreActivity2(WebStoreActivity instance) {
          BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
          BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
          BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
          BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
          BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
          BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
          BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
          BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
          BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
          WebStoreActivity_MembersInjector.injectReproLogger(instance, singletonCImpl.providesReproLoggerProvider.get());
          WebStoreActivity_MembersInjector.injectKpiLogger(instance, singletonCImpl.providesKpiLoggerProvider.get());
          WebStoreActivity_MembersInjector.injectStoreCleanupUseCase(instance, singletonCImpl.storeCleanupUseCaseProvider.get());
          return instance;
        }

        /**
         * Same base-field sequence as the other BaseActivity subclasses, followed by the one field
         * WebViewActivity declares itself.
         */
        @CanIgnoreReturnValue
        private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
          BaseActivity_MembersInjector.injectMPrefs(instance, singletonCImpl.provideSharedPreferencesProvider.get());
          BaseActivity_MembersInjector.injectMOkHttpClient(instance, singletonCImpl.provideOkHttpClientProvider.get());
          BaseActivity_MembersInjector.injectMPostApi(instance, singletonCImpl.providePostApiProvider.get());
          BaseActivity_MembersInjector.injectMJsonUtil(instance, singletonCImpl.provideJsonUtilProvider.get());
          BaseActivity_MembersInjector.injectMDatetimeUtil(instance, singletonCImpl.provideDatetimeUtilProvider.get());
          BaseActivity_MembersInjector.injectMNetworkUtil(instance, singletonCImpl.provideNetworkUtilProvider.get());
          BaseActivity_MembersInjector.injectMFileUtil(instance, singletonCImpl.provideFileUtilProvider.get());
          BaseActivity_MembersInjector.injectMDb(instance, singletonCImpl.provideMjDbProvider.get());
          BaseActivity_MembersInjector.injectMFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalyticsProvider.get());
          WebViewActivity_MembersInjector.injectMjUtil(instance, singletonCImpl.provideMjUtilProvider.get());
          return instance;
        }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, so every view model component gets its own scope while
      // sharing this activity's retained parent.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public void injectTwitterActivity(TwitterActivity twitterActivity) {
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
     * This override is deliberately empty: nothing is written into EpisodeListActivity by this
     * component, so any field injection that activity relies on must arrive some other way.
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
      // The key map and a fresh ViewModelCBuilder are handed over together: the factory consults
      // the keys to decide whether a requested view model is Hilt-managed, and uses the builder to
      // create a view-model-scoped component for it. A view model missing from getViewModelKeys is
      // not created through this path even if its modules exist.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built from this activity share its singleton, retained and activity parents.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments are parented to this activity component, so fragment bindings can depend on
      // activity-scoped ones.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The map is keyed by class-name strings, not Class objects, so a view model class is only
      // loaded when its key is looked up. The expected size of 21 matches the 21 put calls; keep
      // the two in step when a view model is added or removed. ImmutableMap.build rejects
      // duplicate keys, so registering the same view model twice fails here at runtime instead of
      // one entry silently winning.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(21).put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide()).put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillingViewModel_HiltModules.KeyModule.provide()).put(EpisodeListDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeListDetailsViewModel_HiltModules.KeyModule.provide()).put(EpisodeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EpisodeListViewModel_HiltModules.KeyModule.provide()).put(FeaturedDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeaturedDetailsViewModel_HiltModules.KeyModule.provide()).put(FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeaturedViewModel_HiltModules.KeyModule.provide()).put(HomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeScreenViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(IndiesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesViewModel_HiltModules.KeyModule.provide()).put(IndiesViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesViewerViewModel_HiltModules.KeyModule.provide()).put(IndiesWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IndiesWebViewViewModel_HiltModules.KeyModule.provide()).put(InformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InformationViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MyListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyListViewModel_HiltModules.KeyModule.provide()).put(MyMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyMenuViewModel_HiltModules.KeyModule.provide()).put(RentalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RentalViewModel_HiltModules.KeyModule.provide()).put(SanityCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SanityCheckViewModel_HiltModules.KeyModule.provide()).put(SearchDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchDialogViewModel_HiltModules.KeyModule.provide()).put(UpdatedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UpdatedViewModel_HiltModules.KeyModule.provide()).put(ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ViewerViewModel_HiltModules.KeyModule.provide()).put(WebStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WebStoreViewModel_HiltModules.KeyModule.provide()).build());
    }
  }

    /**
     * Collects the Activity binding before the activity component is built; the two parent
     * components are fixed when the builder is constructed.
     */
    public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private Activity activity;

      private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // A null activity is rejected immediately instead of failing later during build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public App_HiltComponents.ActivityC build() {
        // Calling build without first calling activity(...) throws IllegalStateException naming
        // Activity, so a component never exists without its activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
      }
    }
}
