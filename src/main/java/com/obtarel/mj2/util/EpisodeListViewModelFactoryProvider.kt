/*
 * Supplies ViewModel factories for a screen whose only known ViewModel is SanityCheckViewModel,
 * returning the injected factory for that class.
 */
package com.obtarel.mj2.util

import androidx.lifecycle.ViewModel
import com.obtarel.mj2.sanity.SanityCheckViewModel
import javax.inject.Inject

class EpisodeListViewModelFactoryProvider @Inject constructor(
    private val sanityCheckViewModelFactory: ViewModelFactory<SanityCheckViewModel>
) : ViewModelFactoryProvider {

    override fun <VM : ViewModel> factoryFrom(vmClass: Class<VM>): ViewModelFactory<*> {
        // Compares Class objects for equality, so a subclass of SanityCheckViewModel does not
        // match and reaches the throw.
        return if (vmClass == SanityCheckViewModel::class.java) {
            sanityCheckViewModelFactory
        } else {
            throw IllegalStateException("Factory doesn't exist for $vmClass")
        }
    }
}
