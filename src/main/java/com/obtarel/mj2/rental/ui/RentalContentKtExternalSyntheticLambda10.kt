/*
 * Casts the two call arguments to Composer and Int and passes them, after firstFlag, secondFlag
 * and changed, to one of two functions in this package.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.runtime.Composer

// Shared body for two restart lambdas; lambdaId picks which one runs.
class RentalContentKtExternalSyntheticLambda10(
    val changed: Int,
    val lambdaId: Int,
    val firstFlag: Boolean,
    val secondFlag: Boolean)
    : Function2<Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Only lambdaId 0 picks the first target; every other value, not just 1, picks the second.
        return when (lambdaId) {
            0 -> `$r8$lambda$M8R94q7vas2X_qD_uSxwXVvwRLo`(
                firstFlag,
                secondFlag,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            else -> `$r8$lambda$z4F15Pqco7XAF_9v937_C_SQSM8`(
                firstFlag,
                secondFlag,
                changed,
                p0 as Composer,
                p1 as Int,
            )
        }
    }
}
