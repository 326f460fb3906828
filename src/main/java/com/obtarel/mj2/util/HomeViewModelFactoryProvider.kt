/*
 * Maps four home-screen ViewModel classes to their Dagger-injected factories. Callers pass a Class
 * and get back the matching ViewModelFactory. Any other class raises IllegalStateException.
 */
package com.obtarel.mj2.util

import androidx.lifecycle.ViewModel
import com.obtarel.mj2.home.featured.FeaturedViewModel
import com.obtarel.mj2.home.home.HomeScreenViewModel
import com.obtarel.mj2.home.updated.UpdatedViewModel
import com.obtarel.mj2.sanity.SanityCheckViewModel
import javax.inject.Inject

class HomeViewModelFactoryProvider @Inject constructor(
    private val homeScreenViewModelFactory: ViewModelFactory<HomeScreenViewModel>,
    private val featuredViewModelFactory: ViewModelFactory<FeaturedViewModel>,
    private val updatedViewModelFactory: ViewModelFactory<UpdatedViewModel>,
    private val sanityCheckViewModelFactory: ViewModelFactory<SanityCheckViewModel>
) : ViewModelFactoryProvider {

    override fun <VM : ViewModel> factoryFrom(vmClass: Class<VM>): ViewModelFactory<*> {
        // Matches by Class equality, so only these exact classes resolve; for example,
        // FeaturedViewModel::class.java yields featuredViewModelFactory, while a subclass falls to
        // else and throws.
        return when (vmClass) {
            HomeScreenViewModel::class.java -> homeScreenViewModelFactory
            FeaturedViewModel::class.java -> featuredViewModelFactory
            UpdatedViewModel::class.java -> updatedViewModelFactory
            SanityCheckViewModel::class.java -> sanityCheckViewModelFactory
            else -> throw IllegalStateException("Factory doesn't exist for $vmClass")
        }
    }
}
