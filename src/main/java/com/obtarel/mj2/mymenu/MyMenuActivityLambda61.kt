/*
 * Routes one captured no-argument callback to one of thirty handler functions chosen by an integer
 * tag, and returns whatever that handler returns. The handlers come from this package and from the
 * rental and search UI packages, and each one receives the same callback object. The tag is fixed
 * at construction, so a given instance always calls the same handler.
 */
package com.obtarel.mj2.mymenu

import com.obtarel.mj2.rental.ui.rentalAction20
import com.obtarel.mj2.rental.ui.rentalAction21
import com.obtarel.mj2.rental.ui.rentalAction22
import com.obtarel.mj2.rental.ui.rentalAction23
import com.obtarel.mj2.rental.ui.rentalAction24
import com.obtarel.mj2.rental.ui.rentalAction25
import com.obtarel.mj2.rental.ui.rentalAction26
import com.obtarel.mj2.rental.ui.rentalAction27
import com.obtarel.mj2.search.ui.searchDialogAction28
import com.obtarel.mj2.search.ui.searchResultAction

/**
 * Wraps a single callback and forwards it to the lambda body selected by [classId].
 */
class MyMenuActivityLambda61(val classId: Int, val function: Function0<Unit>) : Function0<Any?> {

    override fun invoke(): Any? {
        // Reads the property once into a local, so every branch passes the same reference.
        val function = function
        // Ids 0 to 28 map one to one; for example, classId 5 calls navigateToSanityTestsAction
        // with the callback.
        return when (classId) {
            0 -> dispatchMyMenuAction(function)
            1 -> navigateToSearchResultAction(function)
            2 -> navigateToMyRentalsAction(function)
            3 -> navigateToRentalDialogAction(function)
            4 -> viewMyBooksAction(function)
            5 -> navigateToSanityTestsAction(function)
            6 -> importPlaintextAction(function)
            7 -> exportSamplePlaintextAction(function)
            8 -> exportBooksToPlaintextAction(function)
            9 -> resetBookStoreAction(function)
            10 -> pickItemAction(function)
            11 -> syncNowAction(function)
            12 -> resetTestDataAction(function)
            13 -> useRealApiAction(function)
            14 -> useMockApiAction(function)
            15 -> signOutAction(function)
            16 -> requestPermissionAction(function)
            17 -> navigateToAutoSyncAction(function)
            18 -> onBatteryDischargingAction(function)
            19 -> onBatteryChargingAction(function)
            20 -> rentalAction20(function)
            21 -> rentalAction21(function)
            22 -> rentalAction22(function)
            23 -> rentalAction23(function)
            24 -> rentalAction24(function)
            25 -> rentalAction25(function)
            26 -> rentalAction26(function)
            27 -> rentalAction27(function)
            // Any value not listed, including negatives and anything above 28, falls through to
            // searchResultAction, so an unknown id never throws here.
            28 -> searchDialogAction28(function)
            else -> searchResultAction(function)
        }
    }
}
