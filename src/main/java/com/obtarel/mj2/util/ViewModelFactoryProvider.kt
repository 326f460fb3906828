/*
 * Lets composables obtain ViewModels through a provider held in a CompositionLocal. viewModel()
 * reads the current provider, picks the factory for the reified type, and hands it to the Compose
 * viewModel helper. If nothing is provided, DummyViewModelFactoryProvider makes every lookup
 * throw.
 */
package com.obtarel.mj2.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel

interface ViewModelFactoryProvider {
    fun <VM : ViewModel> factoryFrom(vmClass: Class<VM>): ViewModelFactory<*>
}

/**
 * A static CompositionLocal recomposes the whole subtree when its provided value changes, instead
 * of tracking individual readers.
 */
val LocalViewModelFactoryProvider =
    staticCompositionLocalOf<ViewModelFactoryProvider> { DummyViewModelFactoryProvider }

inline fun <reified VM : ViewModel> ViewModelFactoryProvider.factoryFrom(): ViewModelFactory<*> {
    return factoryFrom(VM::class.java)
}

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM {
    val factoryProvider = LocalViewModelFactoryProvider.current
    val factory = factoryProvider.factoryFrom<VM>()

    // The Compose helper reuses an existing instance from the current ViewModelStoreOwner, so the
    // factory runs only when none exists yet.
    val viewModel: VM = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = factory
    )

    return viewModel
}
