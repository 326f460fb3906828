/*
 * Runs a sanity check when asked and publishes its result as a one-off event. Each call to
 * checkForSanity starts a coroutine that calls the use case and then emits the result to whatever
 * is collecting sanityCheckEvent.
 */
package com.obtarel.mj2.indies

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
class IndiesWebViewViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase
) : ViewModel() {

    /**
     * With no replay or buffer, a result emitted while nothing is collecting is dropped, and emit
     * waits until every active collector has taken it.
     */
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent: SharedFlow<SanityCheckType> = _sanityCheckEvent.asSharedFlow()

    fun checkForSanity() {
        // The coroutine is tied to viewModelScope, so a pending check is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            val type = sanityCheckUseCase()
            _sanityCheckEvent.emit(type)
        }
    }
}
