/*
 * Exposes the latest sanity-check outcome as a read-only state flow, and check() runs the use case
 * in viewModelScope to publish the result.
 */
package com.obtarel.mj2.sanity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SanityCheckViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase
) : ViewModel() {

    /**
     * A null value means no check has finished yet.
     */
    private val _state = MutableStateFlow<SanityCheckType?>(null)
    val state: StateFlow<SanityCheckType?> = _state.asStateFlow()

    fun check() {
        viewModelScope.launch {
            val state = sanityCheckUseCase()
            // Each call to check() replaces the value with the newest outcome.
            _state.update { state }
        }
    }
}
