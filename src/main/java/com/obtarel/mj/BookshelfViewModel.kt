/*
 * Runs a sanity check in a coroutine and publishes its result as LiveData for observers.
 */
package com.obtarel.mj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class BookshelfViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase
) : ViewModel() {
    /**
     * Only this class writes it; observers get it read-only through getSanityCheckEvent.
     */
    private val _sanityCheckEvent = MutableLiveData<SanityCheckType>()

    fun checkForSanity() {
        // Work in viewModelScope is cancelled when the ViewModel is cleared, so a late result is
        // then never delivered.
        viewModelScope.launch {
            val result = sanityCheckUseCase.invoke()
            // Setting value needs the main thread, which holds because viewModelScope resumes on
            // the main dispatcher.
            _sanityCheckEvent.value = result
        }
    }

    fun getSanityCheckEvent(): LiveData<SanityCheckType> = _sanityCheckEvent
}
