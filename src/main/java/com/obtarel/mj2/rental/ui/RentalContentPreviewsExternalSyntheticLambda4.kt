/*
 * Turns a one-argument call into a call to one of thirty functions, chosen by lambdaId. Ids 0 to
 * 23 reach RentalContentPreviews with the argument cast to Float, id 24 reaches the search bar
 * holder with a String, and ids 25 to 28 and the else branch reach the search dialog holder with a
 * String or a Long.
 */
package com.obtarel.mj2.rental.ui

import com.obtarel.mj2.search.ui.`ComposableSingletons$SearchBarKt`
import com.obtarel.mj2.search.ui.`ComposableSingletons$SearchDialogContentKt`

// Shared body for single-argument lambdas; lambdaId picks which one runs.
class RentalContentPreviewsExternalSyntheticLambda4(val lambdaId: Int) : Function1<Any?, Any?> {
    /**
     * The type the argument must have depends on the id, so whoever builds an instance must pass
     * matching values; a mismatched or null argument fails the cast instead of being converted.
     */
    override fun invoke(p0: Any?): Any? {
        return when (lambdaId) {
            // Example: lambdaId 3 casts its argument to Float and hands it to the fourth target; a
            // boxed Int such as 3 is not widened and fails with ClassCastException.
            0 -> RentalContentPreviews.`$r8$lambda$0Jn88_t1V__DT6NK51RHkAN6hy0`(p0 as Float)
            1 -> RentalContentPreviews.`$r8$lambda$XEK20yYRo0gT_sa1j5uNYDMPxrM`(p0 as Float)
            2 -> RentalContentPreviews.`$r8$lambda$6KDfyFSW3VxRORwEf0Tam5U8c_Q`(p0 as Float)
            3 -> RentalContentPreviews.`$r8$lambda$6JDvLWckb9Fj_jsR2_FTPvtAvbg`(p0 as Float)
            4 -> RentalContentPreviews.`$r8$lambda$E_KDO2wyBYkZAOJnUsGzGhVd1KE`(p0 as Float)
            5 -> RentalContentPreviews.`$r8$lambda$55LM7hP6qqQdYluqAOXRbsEXkoA`(p0 as Float)
            6 -> RentalContentPreviews.`$r8$lambda$oYgYfwQLD7HZj94By_qT0NKWoSY`(p0 as Float)
            7 -> RentalContentPreviews.`$r8$lambda$iCOcnzMFg86oifvt9irrDkcHOJI`(p0 as Float)
            8 -> RentalContentPreviews.`$r8$lambda$FVisa0TnYghLngaRWZ_xYkJpV1E`(p0 as Float)
            9 -> RentalContentPreviews.`$r8$lambda$C3Yf7NI9Ss4VK3UhqZWIYOaX4_w`(p0 as Float)
            10 -> RentalContentPreviews.`$r8$lambda$kqnnWKbFMmh4ZfqwKNnKqJShi5c`(p0 as Float)
            11 -> RentalContentPreviews.`$r8$lambda$jCgwgDVesK_3o5De0FBrHwrhgAo`(p0 as Float)
            12 -> RentalContentPreviews.`$r8$lambda$3w0Vmg0bK2rl6hC7XVB1SzrOT7I`(p0 as Float)
            13 -> RentalContentPreviews.`$r8$lambda$DGwOue_3FTVJWpczywB0ArqwWB0`(p0 as Float)
            14 -> RentalContentPreviews.`$r8$lambda$gVvooR5q6SmeZ9rChgiDzJnxzmA`(p0 as Float)
            15 -> RentalContentPreviews.`$r8$lambda$0uObKRr60i0i5gDJOxeFrhRHrP4`(p0 as Float)
            16 -> RentalContentPreviews.`$r8$lambda$k1z1iqkdWnTxzjKTgjjekpMFxQk`(p0 as Float)
            17 -> RentalContentPreviews.`$r8$lambda$qH0e2GdZqE7D7qIR7s92FDYXO2U`(p0 as Float)
            18 -> RentalContentPreviews.`$r8$lambda$ef_y3uHoVAlf1_12biE7rhvn1ww`(p0 as Float)
            19 -> RentalContentPreviews.`$r8$lambda$UIIDkh5XZEV4vVgsgqgkGuLBkNQ`(p0 as Float)
            20 -> RentalContentPreviews.`$r8$lambda$KqCoQUIade_A8ItUtcEo_6X63h4`(p0 as Float)
            21 -> RentalContentPreviews.`$r8$lambda$rSyh5MP_HACihJnOroxzOPfoUpU`(p0 as Float)
            22 -> RentalContentPreviews.`$r8$lambda$fkkKMnvnDR_5_dS__JBeXCq0a0w`(p0 as Float)
            23 -> RentalContentPreviews.`$r8$lambda$hB646nVMCykK7Ot__QFPYQ3aZ7Y`(p0 as Float)
            // From here the targets live in the search package rather than on
            // RentalContentPreviews.
            24 -> `ComposableSingletons$SearchBarKt`.`$r8$lambda$zJCZNYWYOoEIFHg6O8WfrPnSnZ0`(p0 as String)
            25 -> `ComposableSingletons$SearchDialogContentKt`.`$r8$lambda$Mox9gT0z39umGwn7Zbdz3XaHxE0`(p0 as String)
            26 -> `ComposableSingletons$SearchDialogContentKt`.`$r8$lambda$cg5YxS1gzVIDjq6kTBDnKeBQ2o4`(p0 as String)
            // Only ids 27 and 28 take a Long; any id above 28 or below 0 falls to the String
            // branch at the end.
            27 -> `ComposableSingletons$SearchDialogContentKt`.`$r8$lambda$u9XNonjgVkKR3aNfFeyC4dx4URU`(p0 as Long)
            28 -> `ComposableSingletons$SearchDialogContentKt`.`$r8$lambda$Yl_VkcTl3BR3Ul3YSrqeZ6qRzP4`(p0 as Long)
            else -> `ComposableSingletons$SearchDialogContentKt`.`$r8$lambda$by5Eu5pCqwztLzrSCM2APDZnZcI`(p0 as String)
        }
    }
}
