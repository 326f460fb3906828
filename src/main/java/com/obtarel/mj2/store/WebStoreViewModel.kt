/*
 * Runs the sanity check use case in viewModelScope, so the work is cancelled with the ViewModel,
 * and publishes each result as a one-shot event for the screen to collect.
 */
package com.obtarel.mj2.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebStoreViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and a result emitted while nobody collects is lost.
     */
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent: SharedFlow<SanityCheckType> = _sanityCheckEvent.asSharedFlow()

    fun checkForSanity() {
        viewModelScope.launch {
            val sanityType = sanityCheckUseCase()
            _sanityCheckEvent.emit(sanityType)
        }
    }
}
