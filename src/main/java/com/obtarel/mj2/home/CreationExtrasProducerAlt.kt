/*
 * Returns the CreationExtras from the supplied producer if there is one, falling back to the
 * activity's default view model creation extras.
 */
package com.obtarel.mj2.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducerAlt(private val extrasProducer: (() -> CreationExtras)? = null, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
