/*
 * Default provider holding no factories; every lookup throws IllegalStateException naming the
 * requested class.
 */
package com.obtarel.mj2.util

import androidx.lifecycle.ViewModel

object DummyViewModelFactoryProvider : ViewModelFactoryProvider {
    override fun <VM : ViewModel> factoryFrom(vmClass: Class<VM>): ViewModelFactory<*> {
        throw IllegalStateException("Factory doesn't exist for $vmClass")
    }
}
