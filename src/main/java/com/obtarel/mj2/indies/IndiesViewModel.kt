/*
 * Runs the favorite-update cleanup use case once, when the ViewModel is created. On request, it
 * also runs the sanity check and publishes the result through sanityCheckEvent.
 */
package com.obtarel.mj2.indies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj2.home.home.CleanIndiesFavUpdatedUseCase
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class IndiesViewModel @Inject constructor (
    private val sanityCheckUseCase: SanityCheckUseCase,
    private val cleanIndiesFavUpdateUseCase: CleanIndiesFavUpdatedUseCase,
): ViewModel() {
    /**
     * No replay is configured, so a result emitted while nothing collects is not kept for later
     * collectors.
     */
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent = _sanityCheckEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            cleanIndiesFavUpdateUseCase()
        }
    }

    fun checkForSanity() {
        viewModelScope.launch {
            _sanityCheckEvent.emit(sanityCheckUseCase())
        }
    }
}
