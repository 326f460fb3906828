/*
 * Returns the activity's ViewModelStore on each call, so view models are held by that activity.
 */
package com.obtarel.mj2.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
