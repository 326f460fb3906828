/*
 * Drives a menu screen's UI state and a one-shot sanity event. init() reads a stored token, an on
 * flag and an information badge count. It then moves _state through Abroad or BeforeLoading, and
 * then Loading, ending in Failed or Success after fetching coin data. checkForSanity() runs the
 * sanity use case and sends its result on sanityCheckEvent. The two paths share no state.
 */
package com.obtarel.mj2.mymenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.mj.data.prefs.InformationSharedPrefs
import com.obtarel.mj.data.prefs.SystemSharedPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.UserRepository
import com.obtarel.mj2.sanity.SanityCheckType
import com.obtarel.mj2.sanity.SanityCheckUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyMenuViewModel @Inject constructor(
    private val sanityCheckUseCase: SanityCheckUseCase,
    private val userSharedPrefs: UserSharedPrefs,
    private val informationSharedPrefs: InformationSharedPrefs,
    private val systemSharedPrefs: SystemSharedPrefs,
    private val userRepository: UserRepository,
) : ViewModel() {
    private val _state = MutableStateFlow<MyMenuState>(MyMenuState.Init)
    val state: StateFlow<MyMenuState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, so the
     * screen must be collecting before checkForSanity() runs.
     */
    private val _sanityCheckEvent = MutableSharedFlow<SanityCheckType>()
    val sanityCheckEvent: SharedFlow<SanityCheckType> = _sanityCheckEvent.asSharedFlow()

    fun checkForSanity() {
        viewModelScope.launch {
            val sanityCheckType = sanityCheckUseCase()
            _sanityCheckEvent.emit(sanityCheckType)
        }
    }

    /**
     * Each call starts a new IO coroutine, so repeated calls can interleave their writes to
     * _state.
     */
    fun init() {
        viewModelScope.launch(Dispatchers.IO) {
            val token = userSharedPrefs.fetchMjToken()
            // Only a stored value of exactly 1 counts as on; any other value ends in Abroad
            // without looking at the token.
            val auserOn = systemSharedPrefs.fetchAuserOn() == 1
            // A missing count is shown as 0.
            val informationBadgeCount = informationSharedPrefs.fetchInformationBadgeCount() ?: 0
            if (!auserOn) {
                // 海外アクセス時
                _state.value = MyMenuState.Abroad(informationBadgeCount = informationBadgeCount)
                return@launch
            }
            _state.value =
                MyMenuState.BeforeLoading(
                    isLoggedIn = token != null,
                    informationBadgeCount = informationBadgeCount
                )
            if (token == null) {
                // 未ログイン時
                return@launch
            }
            // StateFlow keeps only the latest value, so a collector may never see BeforeLoading
            // and get Loading directly.
            _state.value = MyMenuState.Loading
            // A failed coin product call is not fatal: hasCoinSale falls back to false and loading
            // goes on.
            val coinProductStatus = userRepository.getCoinProductStatus(token).getOrNull()
            val hasCoinSale = coinProductStatus?.second?.hasCoinSale ?: false
            val userStatusResult = userRepository.getAuserStatus(token)
            // Only the user status call decides between Failed and Success; Failed still carries
            // hasCoinSale from the call above.
            if (userStatusResult.isFailure) {
                // 失敗時
                _state.value = MyMenuState.Failed(
                    hasCoinSale = hasCoinSale,
                    informationBadgeCount = informationBadgeCount
                )
                return@launch
            }
            // This cannot throw, since a failure has already returned.
            val userStatus = userStatusResult.getOrThrow()
            val normalCoin = userStatus.normalCoin
            val bonusCoin = userStatus.bonusCoin
            // 成功時
            _state.value = MyMenuState.Success(hasCoinSale, normalCoin, bonusCoin,informationBadgeCount)
        }
    }
}
