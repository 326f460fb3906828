/*
 * Activity scoped Dagger component that combines AppComponent's exposed bindings with ViewerModule
 * to inject ViewerActivity.
 */
package com.obtarel.mj2.viewer

import com.obtarel.mj.AppComponent
import com.obtarel.mj.util.ActivityScope

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ViewerModule::class])

interface ViewerComponent {
    fun inject(activity: ViewerActivity)
}
