/*
 * Maps an integer fixed at construction onto one of thirty no-argument static functions, all of
 * them in MyMenuActivityKt, and calls that function when invoked. Nothing is captured besides the
 * integer, and the selected target's return value is passed back unchanged as Any?. The when
 * expression is the whole dispatch table: adding a target means adding a case, and reordering
 * cases changes which target an existing id reaches.
 */
package com.obtarel.mj2.mymenu

/**
 * classId is the only state and is never reassigned, so an instance always reaches the same
 * target.
 */
class `MyMenuActivityKt$$ExternalSyntheticLambda1`(
    @JvmField val classId: Int
) : Function0<Any?> {

    // Dispatches to the lambda body selected by classId.
    override fun invoke(): Any? {
        // Ids 0 through 28 each have their own case; for example, classId 3 reaches the fourth
        // listed target.
        return when (classId) {
            0 -> MyMenuActivityKt.`$r8$lambda$xH9qzRTjHeMdEwayuKrEuukO55Y`()
            1 -> MyMenuActivityKt.`$r8$lambda$NsJMRM6XTyx5IsYqTA13QIjRtrM`()
            2 -> MyMenuActivityKt.`$r8$lambda$7fvJnZKn4ZcedMQ63OgwEfHQb6s`()
            3 -> MyMenuActivityKt.`$r8$lambda$2_SxAdOHta5TKZ3aYqdQ7__NprQ`()
            4 -> MyMenuActivityKt.`$r8$lambda$NP3INOETcBht5gCIndje9HfSYnQ`()
            5 -> MyMenuActivityKt.`$r8$lambda$36YoKQKvPfKiBKQUMOTJ2FTwh9M`()
            6 -> MyMenuActivityKt.`$r8$lambda$w2qn1C_g49CKXrBl1oQIj6PLks4`()
            7 -> MyMenuActivityKt.`$r8$lambda$obxBifQR_yJBvmmWtSNv8sjMmhE`()
            8 -> MyMenuActivityKt.`$r8$lambda$T9ZmeE01WNGz9BeHcoq2KAaI2n0`()
            9 -> MyMenuActivityKt.`$r8$lambda$wsvHf2T2le59U373K5CU_bhqTug`()
            10 -> MyMenuActivityKt.`$r8$lambda$foXQtoGcYAbT2A_wRGesg5gE_9I`()
            11 -> MyMenuActivityKt.`$r8$lambda$4eIULbOzOk17F_RS6wN1KieFzuY`()
            12 -> MyMenuActivityKt.`$r8$lambda$ZZ9EB_0Uhvaka1k07fjjYNPHk0g`()
            13 -> MyMenuActivityKt.`$r8$lambda$m7dksjsHUn9mdxe__lJU0txJJrQ`()
            14 -> MyMenuActivityKt.`$r8$lambda$4G4haqIR3vQ1WdvzxCYGPadpMio`()
            15 -> MyMenuActivityKt.`$r8$lambda$rgcAFnjQLLDLbAhHQAf7ZF_a_2g`()
            16 -> MyMenuActivityKt.`$r8$lambda$vWYvDS_WeTrr1gu7XDt2MtaEjKY`()
            17 -> MyMenuActivityKt.`$r8$lambda$o9lIlHbUtC5PBkAbBO__uscclek`()
            18 -> MyMenuActivityKt.`$r8$lambda$DemeRsEh7REQKA7CV1E6ocw6was`()
            19 -> MyMenuActivityKt.`$r8$lambda$2ZPuLWAB_URu55wuLqTACIWCZCc`()
            20 -> MyMenuActivityKt.`$r8$lambda$JhNPUpABvcgJjxWPor9aeIcIWP4`()
            21 -> MyMenuActivityKt.`$r8$lambda$UxpMrOHLXEU0h7qfa9TlHeVPSOs`()
            22 -> MyMenuActivityKt.`$r8$lambda$hc2CyuRhKZAkWqnhoPze96XeWj0`()
            23 -> MyMenuActivityKt.`$r8$lambda$okKxI3pTKKWqtjeys_AhwI6Rydg`()
            24 -> MyMenuActivityKt.`$r8$lambda$f91l6cgEEIERcnCIKPH6ZohAteg`()
            25 -> MyMenuActivityKt.`$r8$lambda$6ciMcWINpU9_EWes8LnfIUkdhsk`()
            26 -> MyMenuActivityKt.`$r8$lambda$VF3hfRo0vZ_NBRZhkihUrSgFc7E`()
            27 -> MyMenuActivityKt.`$r8$lambda$avrujOzdtLeOP0WYw6J8X2X0_yQ`()
            // Any id not matched above, such as 29, 100 or -1, reaches the else target, so no id
            // makes this when fail.
            28 -> MyMenuActivityKt.`$r8$lambda$_Z2CdSUWjhfh6bq6yg1fXxqDeDo`()
            else -> MyMenuActivityKt.`$r8$lambda$TVYDQCw36Evi_Oo5Wc_3aISTam4`()
        }
    }
}
