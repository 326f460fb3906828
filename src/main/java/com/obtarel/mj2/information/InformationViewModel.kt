/*
 * Loads published notices from the repository and exposes the progress as a state flow for the UI
 * to observe. init() moves the state from Init to Loading, then runs the fetch on the IO
 * dispatcher and ends in Failed or Success.
 */
package com.obtarel.mj2.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obtarel.mj.data.repository.InformationRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InformationViewModel @Inject constructor(
    private val informationRepository: InformationRepository
) : ViewModel() {

    private val _state = MutableStateFlow<InformationState>(InformationState.Init)
    val state: StateFlow<InformationState> = _state.asStateFlow()

    /**
     * お知らせの取得
     */
    fun init() {
        viewModelScope.launch {
            _state.value = InformationState.Loading
            // Any exception thrown by the fetch is captured in a Result instead of escaping the
            // coroutine, so a failure becomes the Failed state.
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    informationRepository.fetchPublishedInformation()
                }
            }
            when {
                result.isFailure -> _state.value = InformationState.Failed
                else -> _state.value = InformationState.Success(result.getOrNull() ?: emptyList())
            }
        }
    }
}
