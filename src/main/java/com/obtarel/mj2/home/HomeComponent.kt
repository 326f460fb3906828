/*
 * Activity-scoped Dagger component that draws bindings from AppComponent and HomeModule and
 * injects them into HomeActivity.
 */
package com.obtarel.mj2.home

import com.obtarel.mj.AppComponent
import com.obtarel.mj.util.ActivityScope
import dagger.Component

@ActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [HomeModule::class]
)
interface HomeComponent {
    fun inject(activity: HomeActivity)
}
