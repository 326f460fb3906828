/*
 * Runs the sanity check on request and publishes its result through sanityCheckEvent, a shared
 * flow with no replay.
 */
package com.obtarel.mj2.indies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class IndiesViewerViewModel @Inject constructor (
    private val sanityCheckUseCase: SanityCheckUseCase,
): ViewModel() {
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent = _sanityCheckEvent.asSharedFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so the check is cancelled if the
     * ViewModel is cleared first.
     */
    fun checkForSanity() {
        viewModelScope.launch {
            _sanityCheckEvent.emit(sanityCheckUseCase())
        }
    }
}
