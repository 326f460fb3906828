/*
 * Supplies the viewer's contract view by calling provideViewerContractView on the ViewerModule it
 * holds. The scope metadata marks the binding as activity scoped, yet this factory calls the
 * module on every get. The single-instance behaviour comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.obtarel.mj2.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
    // A null returned by the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideViewerContractView());
  }
}
