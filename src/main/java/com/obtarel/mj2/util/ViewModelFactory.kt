/*
 * Generic factory that delegates creation to a Dagger Provider, so the ViewModel's own injected
 * constructor builds each instance.
 */
package com.obtarel.mj2.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory<VM : ViewModel> @Inject constructor(
    private val viewModel: Provider<VM>
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so callers must pair this factory with the VM it was built for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel.get() as T
}
