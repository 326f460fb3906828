/*
 * Calls one of thirty no-argument static functions chosen by an integer fixed at construction,
 * with targets drawn from seven classes rather than one. Ids cluster by class: 0 and the else case
 * go to MyMenuActivityKt, 1–2 to MyListResultItemPreviews, and 3–10 to ReadableScreenPreviews.
 * 11–13, 14–24 and 25–27 go to the InformationRow, LoggedInContent and LoggedInHeader
 * ComposableSingletons classes, and 28 goes to the MenuRow one. The chosen target's return value
 * is handed back unchanged.
 */
package com.obtarel.mj2.mymenu

import com.obtarel.mj2.mylist.ui.MyListResultItemPreviews
import com.obtarel.mj2.mylist.ui.ReadableScreenPreviews

/**
 * Only classId is stored, so nothing but the id influences which function runs.
 */
class `MyMenuActivityKt$$ExternalSyntheticLambda10`(
    @JvmField val classId: Int
) : Function0<Any?> {

    // Dispatches to the lambda body selected by classId.
    override fun invoke(): Any? {
        // Example: classId 12 reaches the second ComposableSingletons$InformationRowKt target,
        // while classId 14 is the first of eleven ComposableSingletons$LoggedInContentKt cases.
        return when (classId) {
            0 -> MyMenuActivityKt.`$r8$lambda$vOlaGCgpC5l5ngRfUX0W6um4e0c`()
            1 -> MyListResultItemPreviews.`$r8$lambda$6YATWH9rmAvximB6IOsfiZIG9y0`()
            2 -> MyListResultItemPreviews.`$r8$lambda$ly3jShxw9Tz6oVoQ7Uf5eFOBgSg`()
            3 -> ReadableScreenPreviews.`$r8$lambda$rTkrLq_7Hezcx7B2GTcdScns5EM`()
            4 -> ReadableScreenPreviews.`$r8$lambda$A5nAUf1bKi25578__wJ1Ggt15_M`()
            5 -> ReadableScreenPreviews.`$r8$lambda$YNVuJN7PQ25bYGn_TWaNBG30f3k`()
            6 -> ReadableScreenPreviews.`$r8$lambda$_0n8_eNB0L4rd0_5t3wteaNYTjk`()
            7 -> ReadableScreenPreviews.`$r8$lambda$P9PFsbJ9IEvmUvTqBTc0EfAiQoE`()
            8 -> ReadableScreenPreviews.`$r8$lambda$AyHZHatn_L3Ek_GtFRl0rm08FmY`()
            9 -> ReadableScreenPreviews.`$r8$lambda$36DUiGjwJJtZ8AnDXbizJVe8FgU`()
            10 -> ReadableScreenPreviews.`$r8$lambda$URUxgVNKQvfG33cMf1s1kMfV3Pc`()
            11 -> `ComposableSingletons$InformationRowKt`.`$r8$lambda$NMOcIF3rhq1sg4jfyeJLV1Itfxw`()
            12 -> `ComposableSingletons$InformationRowKt`.`$r8$lambda$U8X9cQNP52hqPma94gTZAnkECrI`()
            13 -> `ComposableSingletons$InformationRowKt`.`$r8$lambda$6xkoQkuISA_XwMpw6K8KVWcKcV8`()
            14 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$XLRkXIkeQaaJxYAzRg5oRh3P_Sg`()
            15 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$TVsX2G8eteKdNawBcBRaAmPHyKg`()
            16 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$XN1koJ3o_gj5woxIOE0Bjmk8sAc`()
            17 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$DgayGWdbPYZTZe8agndZO8x5_EI`()
            18 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$wjlID3_95C4leWT2X6SjdS7MWNQ`()
            19 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$vp_ykU6etHQ5ZfAfFnXHb1QtW_U`()
            20 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$6lfJEde_1j8DLNMMfW_IbJ5IRX0`()
            21 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$zmkwirPBtAWMrCMyjCzuOJSAdt8`()
            22 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$lyY2pCLnnvMdeS180wotIWNo6HQ`()
            23 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$xqGBnTH2ZZnCcfOmb75sn_87kMo`()
            24 -> `ComposableSingletons$LoggedInContentKt`.`$r8$lambda$Usif0CwmM2isQyjunIr8jAf5ADU`()
            25 -> `ComposableSingletons$LoggedInHeaderKt`.`$r8$lambda$5kWgPc3EdmnaL5MRzZYf6idX6IM`()
            26 -> `ComposableSingletons$LoggedInHeaderKt`.`$r8$lambda$BnHNwLVB16lChDIp1dWaoAxWd2k`()
            27 -> `ComposableSingletons$LoggedInHeaderKt`.`$r8$lambda$MInKdbu9_8BMHIbQnl_k1O_VboM`()
            // 28 is the last explicit id; 29 and every other unmatched value, negatives included,
            // go to a second MyMenuActivityKt target rather than failing.
            28 -> `ComposableSingletons$MenuRowKt`.`$r8$lambda$SJ4h0xfhwapJSH8iVj4hZKJc0q8`()
            else -> MyMenuActivityKt.`$r8$lambda$pnvmVQBdMGpO5V9GpTsSBRyrTPA`()
        }
    }
}
