/*
 * Hilt module in the activity component that supplies HomeContract.View by casting the current
 * Activity. Injecting it into an activity that does not implement the interface fails with
 * ClassCastException.
 */
package com.obtarel.mj2.home

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object HomeModule {
    @Provides
    fun provideHomeContractView(activity: Activity): HomeContract.View =
        activity as HomeContract.View
}
