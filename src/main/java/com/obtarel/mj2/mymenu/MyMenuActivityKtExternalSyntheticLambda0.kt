/*
 * Routes a two-argument call to one of thirteen static target functions spread over seven classes,
 * picked by an integer fixed when the object is built. Each invocation casts its two untyped
 * arguments to a Composer and an Int, then hands them to the chosen target together with the
 * stored function, and returns whatever that target returns. The object holds no mutable state of
 * its own.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.runtime.Composer
import com.obtarel.mj2.episodelist.details.ui.EpisodeListDetailsScreenKt
import com.obtarel.mj2.episodelist.summary.ui.EpisodeListScreenKt
import com.obtarel.mj2.home.featureddetails.ui.FeaturedDetailsAppBarKt
import com.obtarel.mj2.home.featureddetails.ui.FeaturedDetailsScreenKt
import com.obtarel.mj2.information.InformationActivity
import com.obtarel.mj2.sanity.SanityCheckDialogsKt

/**
 * classId selects the target, and function is forwarded to it as the first argument; both are
 * fixed at construction and exposed as plain fields.
 */
class `MyMenuActivityKt$$ExternalSyntheticLambda0`(
    @JvmField val classId: Int,
    @JvmField val function: Function0<*>
) : Function2<Any?, Any?, Any?> {

    // Dispatches to the composable lambda body selected by classId.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val id = classId
        // A value that is not a Composer, including null, makes this cast throw before any target
        // runs.
        val composer = composerArg as Composer
        // The second argument must likewise be a non-null Int, arriving boxed because of the
        // Function2 signature.
        val changed = changedArg as Int
        val function = function
        // Example: classId 7 forwards to the second InformationActivity target, while classId 4
        // and 5 reach two different targets in FeaturedDetailsScreenKt.
        return when (id) {
            0 -> MyMenuActivityKt.`$r8$lambda$Wnq5Vzt962CFndZFw71l7gTeMyw`(function, composer, changed)
            1 -> EpisodeListDetailsScreenKt.`$r8$lambda$_U0MH79Mu6YRQtxgcZW7GCOgTeA`(function, composer, changed)
            2 -> EpisodeListScreenKt.`$r8$lambda$bzbe6mdoGnul86eaUOTP0d4i1tc`(function, composer, changed)
            3 -> FeaturedDetailsAppBarKt.`$r8$lambda$XrK8Gci0vq_sJ9D8_gfUp4PpDwE`(function, composer, changed)
            4 -> FeaturedDetailsScreenKt.`$r8$lambda$UbmSBdAhz3___KPxP2RmzbVUJyE`(function, composer, changed)
            5 -> FeaturedDetailsScreenKt.`$r8$lambda$NXxzMcEMNQ9RZlQkf10RR7pJHi4`(function, composer, changed)
            6 -> InformationActivity.`$r8$lambda$8nTK5JRo2gCN9aBvVf7lZw0f7zU`(function, composer, changed)
            7 -> InformationActivity.`$r8$lambda$qlr6N0S1UGBGT3htT40odgynqjI`(function, composer, changed)
            8 -> MyMenuActivityKt.`$r8$lambda$uBRWpKP2ykRZOTbgCF1o2RoNsW0`(function, composer, changed)
            9 -> SanityCheckDialogsKt.`$r8$lambda$txQ61hQKdy___Qfgyd_diwNKUO0`(function, composer, changed)
            10 -> SanityCheckDialogsKt.`$r8$lambda$_3JHSRoIjxwDLbZSTkasWVBS_QA`(function, composer, changed)
            // Id 11 is the last explicit case; 12 and any other unmatched value, negatives
            // included, fall through to the else target in SanityCheckDialogsKt.
            11 -> SanityCheckDialogsKt.`$r8$lambda$oPLY6MHCmvdDUCkxdHX2aRP1N_Q`(function, composer, changed)
            else -> SanityCheckDialogsKt.`$r8$lambda$9lDy36s4ZPhDcmVxC1URU_2eWjY`(function, composer, changed)
        }
    }
}
