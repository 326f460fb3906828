/*
 * A function object handing back the wrapped activity's own ViewModelStore whenever it is invoked.
 */
package com.obtarel.mj2.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducerAlt(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
