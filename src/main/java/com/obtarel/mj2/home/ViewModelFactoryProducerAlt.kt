/*
 * A function object that, when invoked, hands back the default ViewModelProvider.Factory of the
 * wrapped activity.
 */
package com.obtarel.mj2.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducerAlt(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
