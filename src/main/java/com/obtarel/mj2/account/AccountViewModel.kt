/*
 * Runs a sanity check and emits its SanityCheckType result as a one-off event on a SharedFlow. It
 * also asks the repository to invalidate its caches on the IO dispatcher. Both start in
 * viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.obtarel.mj2.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase,
    private val mangaRepository: MangaRepository
) : ViewModel() {
    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent: SharedFlow<SanityCheckType> = _sanityCheckEvent.asSharedFlow()

    fun checkForSanity() {
        viewModelScope.launch {
            _sanityCheckEvent.emit(sanityCheckUseCase())
        }
    }

    fun invalidateCaches() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                mangaRepository.invalidateCaches()
            }
        }
    }
}
