/*
 * Adapts ViewerModule.provideViewerContractView to Dagger's Factory interface. get() calls the
 * module every time. DaggerViewerComponent wraps this factory in DoubleCheck so that it holds a
 * single view.
 */
package com.obtarel.mj.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that the binding belongs to ActivityScope, which is why the component caches it.
 */
@ScopeMetadata("com.obtarel.mj.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ViewerModule_ProvideViewerContractViewFactory implements Factory<ViewerContract.View> {
  private final ViewerModule module;

  public ViewerModule_ProvideViewerContractViewFactory(ViewerModule module) {
    this.module = module;
  }

  @Override
  public ViewerContract.View get() {
    return provideViewerContractView(module);
  }

  public static ViewerModule_ProvideViewerContractViewFactory create(ViewerModule module) {
    return new ViewerModule_ProvideViewerContractViewFactory(module);
  }

  public static ViewerContract.View provideViewerContractView(ViewerModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewerContractView());
  }
}
