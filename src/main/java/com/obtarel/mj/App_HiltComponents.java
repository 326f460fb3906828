/*
 * Declares the Hilt component tree for the app: SingletonC is the root, and each other nested
 * abstract class is a subcomponent created through a builder that its parent exposes. The tree
 * runs from SingletonC to ActivityRetainedC and ServiceC, from ActivityRetainedC to ActivityC and
 * ViewModelC, from ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. Each
 * link is a nested builder module that names the child in its subcomponents and binds the child's
 * Builder to the matching Hilt builder interface. The injector interfaces a component implements
 * decide which application, activities, fragments or services it can inject.
 */
package com.obtarel.mj;

import com.obtarel.mj.common.CommonModule;
import com.obtarel.mj.data.api.ApiModule;
import com.obtarel.mj.data.prefs.PrefsModule;
import com.obtarel.mj.data.repository.RepositoryModule;
import com.obtarel.mj.fragments.AdSettingsFragment_GeneratedInjector;
import com.obtarel.mj.fragments.IndiesViewerHorizontalFragment_GeneratedInjector;
import com.obtarel.mj.fragments.IndiesViewerVerticalFragment_GeneratedInjector;
import com.obtarel.mj.fragments.LandscapeComicsViewerFragment_GeneratedInjector;
import com.obtarel.mj.fragments.PortraitComicsViewerFragment_GeneratedInjector;
import com.obtarel.mj.fragments.SettingsFragment_GeneratedInjector;
import com.obtarel.mj.settings.RemoteConfigSettingsActivity;
import com.obtarel.mj2.account.AccountActivity_GeneratedInjector;
import com.obtarel.mj2.account.AccountViewModel_HiltModules;
import com.obtarel.mj2.billing.BillingViewModel_HiltModules;
import com.obtarel.mj2.episodelist.EpisodeListActivity_GeneratedInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsFragment_GeneratedInjector;
import com.obtarel.mj2.episodelist.details.EpisodeListDetailsViewModel_HiltModules;
import com.obtarel.mj2.episodelist.summary.EpisodeListFragment_GeneratedInjector;
import com.obtarel.mj2.episodelist.summary.EpisodeListViewModel_HiltModules;
import com.obtarel.mj2.episodelist.usecase.UseCaseModule;
import com.obtarel.mj2.fcm.MyFirebaseMessagingService_GeneratedInjector;
import com.obtarel.mj2.home.HomeActivity_GeneratedInjector;
import com.obtarel.mj2.home.HomeFragment_GeneratedInjector;
import com.obtarel.mj2.home.HomeModule;
import com.obtarel.mj2.home.HomeViewModel_HiltModules;
import com.obtarel.mj2.home.dialog.ReadAheadDialog_GeneratedInjector;
import com.obtarel.mj2.home.featured.FeaturedViewModel_HiltModules;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsFragment_GeneratedInjector;
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsViewModel_HiltModules;
import com.obtarel.mj2.home.home.HomeScreenViewModel_HiltModules;
import com.obtarel.mj2.home.updated.UpdatedViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesActivity_GeneratedInjector;
import com.obtarel.mj2.indies.IndiesViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesViewerActivity_GeneratedInjector;
import com.obtarel.mj2.indies.IndiesViewerViewModel_HiltModules;
import com.obtarel.mj2.indies.IndiesWebViewActivity_GeneratedInjector;
import com.obtarel.mj2.indies.IndiesWebViewViewModel_HiltModules;
import com.obtarel.mj2.information.InformationActivity_GeneratedInjector;
import com.obtarel.mj2.information.InformationViewModel_HiltModules;
import com.obtarel.mj2.launch.MainActivity_GeneratedInjector;
import com.obtarel.mj2.launch.MainViewModel_HiltModules;
import com.obtarel.mj2.mylist.MyListDialogUseCaseModule;
import com.obtarel.mj2.mylist.MyListDialog_GeneratedInjector;
import com.obtarel.mj2.mylist.MyListViewModel_HiltModules;
import com.obtarel.mj2.mymenu.MyMenuActivity_GeneratedInjector;
import com.obtarel.mj2.mymenu.MyMenuViewModel_HiltModules;
import com.obtarel.mj2.rental.RentalDialog_GeneratedInjector;
import com.obtarel.mj2.rental.RentalViewModel_HiltModules;
import com.obtarel.mj2.rental.usecase.RentalDialogUseCaseModule;
import com.obtarel.mj2.sanity.SanityCheckViewModel_HiltModules;
import com.obtarel.mj2.search.SearchDialogUseCaseModule;
import com.obtarel.mj2.search.SearchDialogViewModel_HiltModules;
import com.obtarel.mj2.search.SearchDialog_GeneratedInjector;
import com.obtarel.mj2.store.WebStoreActivity_GeneratedInjector;
import com.obtarel.mj2.store.WebStoreViewModel_HiltModules;
import com.obtarel.mj2.util.NotificationJob;
import com.obtarel.mj2.viewer.ViewerActivity_GeneratedInjector;
import com.obtarel.mj2.viewer.ViewerViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private, so the holder is never instantiated and only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf of the tree, reached only from FragmentC. It adds no modules or injectors of its own, so
   * it only passes on bindings inherited from its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Callers never name this Builder directly; ViewWithFragmentCBuilderModule exposes it as
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component created from ActivityC. It implements one injector per injectable
   * fragment or dialog, so a fragment missing from this list has no inject method. Installing
   * ViewWithFragmentCBuilderModule is what lets the ViewWithFragmentComponentBuilderEntryPoint
   * hand out ViewWithFragmentC builders for views inside these fragments.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AdSettingsFragment_GeneratedInjector,
      IndiesViewerHorizontalFragment_GeneratedInjector,
      IndiesViewerVerticalFragment_GeneratedInjector,
      LandscapeComicsViewerFragment_GeneratedInjector,
      PortraitComicsViewerFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      EpisodeListDetailsFragment_GeneratedInjector,
      EpisodeListFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      ReadAheadDialog_GeneratedInjector,
      FeaturedDetailsFragment_GeneratedInjector,
      MyListDialog_GeneratedInjector,
      RentalDialog_GeneratedInjector,
      SearchDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this to FragmentComponentBuilder, and FragmentComponentManager
     * fetches it through ActivityC's FragmentComponentBuilderEntryPoint, so an ActivityC must
     * exist before any FragmentC.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component created from ActivityC. It differs from ViewWithFragmentC, which hangs
   * below FragmentC, even though both carry ViewScoped; a view therefore sees fragment bindings
   * only in the fragment branch.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed as ViewComponentBuilder by ViewCBuilderModule and reached through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds each ViewModel's BindsModule, whose bindings reach HiltViewModelFactory through
   * ViewModelFactoriesEntryPoint. The matching KeyModules sit in ActivityRetainedC instead. Both
   * lists currently name the same 21 ViewModels, and a ViewModel needs an entry in each.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          BillingViewModel_HiltModules.BindsModule.class,
          EpisodeListDetailsViewModel_HiltModules.BindsModule.class,
          EpisodeListViewModel_HiltModules.BindsModule.class,
          FeaturedDetailsViewModel_HiltModules.BindsModule.class,
          FeaturedViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IndiesViewModel_HiltModules.BindsModule.class,
          IndiesViewerViewModel_HiltModules.BindsModule.class,
          IndiesWebViewViewModel_HiltModules.BindsModule.class,
          InformationViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyListViewModel_HiltModules.BindsModule.class,
          MyMenuViewModel_HiltModules.BindsModule.class,
          RentalViewModel_HiltModules.BindsModule.class,
          SanityCheckViewModel_HiltModules.BindsModule.class,
          SearchDialogViewModel_HiltModules.BindsModule.class,
          UpdatedViewModel_HiltModules.BindsModule.class,
          ViewerViewModel_HiltModules.BindsModule.class,
          WebStoreViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule in ActivityRetainedC binds this to ViewModelComponentBuilder.
    // Because ViewModelC is a child of ActivityRetainedC rather than ActivityC, ViewModels cannot
    // see activity-scoped bindings such as those from HomeModule.
    @Subcomponent.Builder
    public abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component created from ActivityRetainedC. Its modules attach FragmentC and
   * ViewC as children and add activity bindings. HomeModule is the only app module installed at
   * this level, so its bindings reach the activities injected here and the fragments and views
   * below them, but not ViewModels or services.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HomeModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AdsSettingsActivity_GeneratedInjector,
      BookshelfActivity_GeneratedInjector,
      BookshelfComicsActivity_GeneratedInjector,
      ComicsCleanerActivity_GeneratedInjector,
      ComicsViewerActivity_GeneratedInjector,
      FacebookActivity_GeneratedInjector,
      MessageWebViewActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      TwitterActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      AccountActivity_GeneratedInjector,
      EpisodeListActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      IndiesActivity_GeneratedInjector,
      IndiesViewerActivity_GeneratedInjector,
      IndiesWebViewActivity_GeneratedInjector,
      InformationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MyMenuActivity_GeneratedInjector,
      WebStoreActivity_GeneratedInjector,
      ViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this to ActivityComponentBuilder. ActivityComponentManager
    // reaches it through ActivityRetainedC's ActivityComponentBuilderEntryPoint, so the retained
    // component has to be built first.
    @Subcomponent.Builder
    public abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Parent of both ActivityC and ViewModelC, which is why the ViewModel KeyModules and the
   * SavedStateHandle module are installed here. The activity-level factory entry points can then
   * see which ViewModels to build through ViewModelC, and each ViewModelC receives its saved state
   * from this level.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          BillingViewModel_HiltModules.KeyModule.class,
          EpisodeListDetailsViewModel_HiltModules.KeyModule.class,
          EpisodeListViewModel_HiltModules.KeyModule.class,
          FeaturedDetailsViewModel_HiltModules.KeyModule.class,
          FeaturedViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IndiesViewModel_HiltModules.KeyModule.class,
          IndiesViewerViewModel_HiltModules.KeyModule.class,
          IndiesWebViewViewModel_HiltModules.KeyModule.class,
          InformationViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyListViewModel_HiltModules.KeyModule.class,
          MyMenuViewModel_HiltModules.KeyModule.class,
          RentalViewModel_HiltModules.KeyModule.class,
          SanityCheckViewModel_HiltModules.KeyModule.class,
          SearchDialogViewModel_HiltModules.KeyModule.class,
          UpdatedViewModel_HiltModules.KeyModule.class,
          ViewerViewModel_HiltModules.KeyModule.class,
          WebStoreViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound through ActivityRetainedCBuilderModule in SingletonC and fetched through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component built directly from SingletonC. It implements only the
   * MyFirebaseMessagingService injector and sees singleton bindings, but nothing from the activity
   * branch.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this to ServiceComponentBuilder, which ServiceComponentManager
     * fetches through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component. Its modules form the app-wide graph, so bindings from AppModule, such as the
   * KpiLogger and ViewerNotification factories, and from ApiModule, PrefsModule, RepositoryModule
   * and the use-case modules are visible to every subcomponent. Carrying both the jakarta and
   * javax Singleton annotations lets bindings scoped with either form live here. Its entry points
   * let NotificationJob and RemoteConfigSettingsActivity pull bindings without member injection.
   */
  @Component(
      modules = {
          ApiModule.class,
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          CommonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyListDialogUseCaseModule.class,
          PrefsModule.class,
          RentalDialogUseCaseModule.class,
          RepositoryModule.class,
          SearchDialogUseCaseModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      NotificationJob.NotificationJobEntryPoint,
      RemoteConfigSettingsActivity.RemoteConfigEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC. Naming ViewWithFragmentC in subcomponents makes it FragmentC's child,
   * and DisableInstallInCheck allows the module to lack an InstallIn annotation.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the child's own Builder under the Hilt interface type, so code that knows only
     * ViewWithFragmentComponentBuilder can create the subcomponent; without it Dagger rejects the
     * graph.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of every activity component.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager ask for a FragmentComponentBuilder and receive FragmentC's
     * builder.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC next to FragmentCBuilderModule, so ViewC and FragmentC are siblings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Backs ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so all ViewModelC instances for an activity
   * share the retained parent.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory create a ViewModelC from a plain ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Backs ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets SingletonC's ActivityRetainedComponentBuilderEntryPoint return this builder under the
     * Hilt interface type.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a branch of their own that skips the activity
   * components.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Backs SingletonC's ServiceComponentBuilderEntryPoint; without it ServiceComponentManager
     * would have no builder to fetch.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
