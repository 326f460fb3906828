/*
 * Dispatches a no-argument call to one of thirty fixed functions picked by an integer tag given at
 * construction, and returns that function's result as Any?. It captures nothing else, so each
 * instance's behaviour depends on classId alone.
 */
package com.obtarel.mj2.mymenu

import com.obtarel.mj2.rental.ui.RentalContentPreviews
import com.obtarel.mj2.sanity.sanityAction26
import com.obtarel.mj2.sanity.sanityAction27
import com.obtarel.mj2.sanity.sanityAction28
import com.obtarel.mj2.sanity.sanityAction29

/**
 * Argument-less lambda that forwards to the body selected by [classId].
 */
class MyMenuActivityLambda8(val classId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Ids group by source: 0 to 9 call functions from this package, 10 to 25 call members of
        // RentalContentPreviews, and 26 to 28 call sanity-package functions.
        return when (classId) {
            0 -> myMenuAction0()
            1 -> myMenuAction1()
            2 -> myMenuAction2()
            3 -> myMenuAction3()
            4 -> myMenuAction4()
            5 -> myMenuAction5()
            6 -> myMenuAction6()
            7 -> myMenuAction7()
            8 -> myMenuAction8()
            9 -> myMenuAction9()
            // From here on, the number in each called name matches its classId; for example, 12
            // calls rentalPreviewAction12 and 27 calls sanityAction27.
            10 -> RentalContentPreviews.rentalPreviewAction10()
            11 -> RentalContentPreviews.rentalPreviewAction11()
            12 -> RentalContentPreviews.rentalPreviewAction12()
            13 -> RentalContentPreviews.rentalPreviewAction13()
            14 -> RentalContentPreviews.rentalPreviewAction14()
            15 -> RentalContentPreviews.rentalPreviewAction15()
            16 -> RentalContentPreviews.rentalPreviewAction16()
            17 -> RentalContentPreviews.rentalPreviewAction17()
            18 -> RentalContentPreviews.rentalPreviewAction18()
            19 -> RentalContentPreviews.rentalPreviewAction19()
            20 -> RentalContentPreviews.rentalPreviewAction20()
            21 -> RentalContentPreviews.rentalPreviewAction21()
            22 -> RentalContentPreviews.rentalPreviewAction22()
            23 -> RentalContentPreviews.rentalPreviewAction23()
            24 -> RentalContentPreviews.rentalPreviewAction24()
            25 -> RentalContentPreviews.rentalPreviewAction25()
            26 -> sanityAction26()
            27 -> sanityAction27()
            // Any other value, such as 29, -1 or 100, reaches the else branch below and calls
            // sanityAction29.
            28 -> sanityAction28()
            else -> sanityAction29()
        }
    }
}
