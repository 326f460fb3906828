/*
 * Carries an optional popup title and a count of new arrivals.
 */
package com.obtarel.mj.data.repository.models

data class InformationPopup(val popupTitle: String?, val newArrivalCount: Int)
