/*
 * Dagger module that gives the graph the View passed to its constructor, scoped per activity.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.util.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class ViewerModule(val view: ViewerContract.View) {

    @ActivityScope
    @Provides
    fun provideViewerContractView(): ViewerContract.View = view
}
