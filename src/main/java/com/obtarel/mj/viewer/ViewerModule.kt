/*
 * Dagger module that supplies the View passed to its constructor to the activity-scoped graph.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.util.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ViewerModule (val view : ViewerContract.View){

    @Provides
    @ActivityScope
    fun provideViewerContractView() : ViewerContract.View = view
}
