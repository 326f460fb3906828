/*
 * Casts the three call arguments to RowScope, Composer and Int and passes them, after value and
 * changed, to one of two functions in this package.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Shared body for two row content lambdas; lambdaId picks which one runs.
class RentalContentKtExternalSyntheticLambda15(
    val changed: Int,
    val lambdaId: Int,
    val value: Int?)
    : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Only lambdaId 0 picks the first target; any other value picks the second, and a null
        // value is forwarded unchanged.
        return when (lambdaId) {
            0 -> `$r8$lambda$z24luf_kb7rY_A9CuOjadWOCrSQ`(
                value,
                changed,
                p0 as RowScope,
                p1 as Composer,
                p2 as Int,
            )

            else -> `$r8$lambda$mxwGUvcdAFuyj6LmjUMAO9LZ87w`(
                value,
                changed,
                p0 as RowScope,
                p1 as Composer,
                p2 as Int,
            )
        }
    }
}
