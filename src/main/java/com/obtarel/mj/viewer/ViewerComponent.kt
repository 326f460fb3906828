/*
 * Dagger component, limited to one activity's scope, that injects ViewerActivity from ViewerModule
 * and AppComponent's bindings.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.AppComponent
import com.obtarel.mj.util.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [ViewerModule::class], dependencies = [AppComponent::class])
interface ViewerComponent{

    fun inject(activity: ViewerActivity)

}
