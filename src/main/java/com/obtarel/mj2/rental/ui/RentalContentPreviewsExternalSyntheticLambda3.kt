/*
 * Routes a call carrying a Composer and an Int to one of sixteen functions on
 * RentalContentPreviews, chosen by lambdaId. Every target gets the stored previews instance and
 * changed value ahead of the two cast arguments, so one class can serve all sixteen.
 */
package com.obtarel.mj2.rental.ui

import androidx.compose.runtime.Composer

// Shared body for the preview restart lambdas; lambdaId picks which one runs.
class RentalContentPreviewsExternalSyntheticLambda3(
    val previews: RentalContentPreviews,
    val changed: Int,
    val lambdaId: Int)
    : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must be a Composer and the second an Int whatever the id; a wrong type
     * fails the cast with ClassCastException.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Ids 0 to 14 each map to their own target, and the order of the branches fixes which
        // function an id reaches, so renumbering a branch changes what an existing instance runs.
        return when (lambdaId) {
            // Example: an instance built with lambdaId 0 calls this first target with its previews
            // and changed, then the composer and the Int it was invoked with.
            0 -> RentalContentPreviews.`$r8$lambda$azgh4a_5kUbZUWN4qYYZRGx3vdo`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            1 -> RentalContentPreviews.`$r8$lambda$WH8zE2MSV9ZcWJpC4dtJMxu3Djg`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            2 -> RentalContentPreviews.`$r8$lambda$J50PfP_utR_c_sbbiaYL4U7jmXU`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            3 -> RentalContentPreviews.`$r8$lambda$irotglToK50PkqVTTpZ6jXZ3SwY`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            4 -> RentalContentPreviews.`$r8$lambda$EaJdPtJ_FhnbsCfeQnJyR9FGE38`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            5 -> RentalContentPreviews.`$r8$lambda$3ucMwBawWIcbfxXtBKAelcOoBsw`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            6 -> RentalContentPreviews.`$r8$lambda$bxNppILVi4TdqNIyCdJGjsIJncw`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            7 -> RentalContentPreviews.`$r8$lambda$S_mIWHSjHoWI3YVZ0vzqGlAwU5E`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            8 -> RentalContentPreviews.`$r8$lambda$3ahFtYU1NU66RU1oPoS1EuaxL_Q`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            9 -> RentalContentPreviews.`$r8$lambda$ieMtTd_yzkNAAzJobiEErTknWQ8`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            10 -> RentalContentPreviews.`$r8$lambda$aRdNmhP7eQaPIuYLFL44Q0K_MVo`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            11 -> RentalContentPreviews.`$r8$lambda$PmmeRFvAATl6e8cNKzodVSwBAL8`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            12 -> RentalContentPreviews.`$r8$lambda$has6GExnrN53hM4TtQl06dYKAM4`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            13 -> RentalContentPreviews.`$r8$lambda$LhT6cU_T9utogtrMbBENRIl_2Sk`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            // Id 14 is the last explicit case; 15 and any value outside 0 to 14, negatives
            // included, fall to the else branch below.
            14 -> RentalContentPreviews.`$r8$lambda$hG19g_29VgwZNUo80DY_R5oNg4k`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )

            else -> RentalContentPreviews.`$r8$lambda$IPdRDFjpZqTBR_ZDSeMfySgRaBY`(
                previews,
                changed,
                p0 as Composer,
                p1 as Int,
            )
        }
    }
}
