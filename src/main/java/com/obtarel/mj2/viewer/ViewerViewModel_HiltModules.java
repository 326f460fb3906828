/*
 * Registers ViewerViewModel with Hilt's view-model support through two modules: BindsModule puts
 * the instance into the view-model map in ViewModelComponent, and KeyModule records its class key
 * in the key set in ActivityRetainedComponent.
 */
package com.obtarel.mj2.viewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ViewerViewModel.class
)
public final class ViewerViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private ViewerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ViewerViewModel.class)
    public abstract ViewModel binds(ViewerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ViewerViewModel.class)
    public static boolean provide() {
      // The value is a constant true; what the key set collects is the entry's key,
      // ViewerViewModel's class.
      return true;
    }
  }
}
