/*
 * Holds the load states of the information list. Success carries the loaded entries, which may be
 * empty. Failed carries no error detail.
 */
package com.obtarel.mj2.information

import com.obtarel.mj.data.repository.models.Information

/**
 * State of the information list: Init until the first load starts.
 */
sealed class InformationState {
    object Init : InformationState()
    object Loading : InformationState()
    data class Success(val result: List<Information>) : InformationState()
    object Failed : InformationState()
}
