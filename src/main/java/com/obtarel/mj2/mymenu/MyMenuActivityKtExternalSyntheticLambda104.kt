/*
 * Calls one of thirty static functions in MyMenuActivityKt, chosen by an integer fixed at
 * construction, and passes each the Function0 captured alongside that integer. Unlike the
 * Composer-taking dispatcher, invoke here takes no arguments, so the stored function is the only
 * input that reaches the target. Both fields are read-only, so an instance always forwards the
 * same function to the same target and returns that target's result as Any?.
 */
package com.obtarel.mj2.mymenu

/**
 * function is typed Function0<*>, so its result type is not fixed here; this class only passes it
 * on and never calls it.
 */
class `MyMenuActivityKt$$ExternalSyntheticLambda104`(
    @JvmField val classId: Int,
    @JvmField val function: Function0<*>
) : Function0<Any?> {

    // Dispatches to the lambda body selected by classId, passing the captured function.
    override fun invoke(): Any? {
        // Copying both fields into locals reads each once; since they are vals, the outcome
        // matches reading them directly.
        val id = classId
        val function = function
        // Example: classId 5 calls the sixth listed target with the stored function.
        return when (id) {
            0 -> MyMenuActivityKt.`$r8$lambda$crlEWQkcwbJb5iSbL9WKJsuFM7k`(function)
            1 -> MyMenuActivityKt.`$r8$lambda$ZxMxg6daPH3PsOoxRWZmYs12u9c`(function)
            2 -> MyMenuActivityKt.`$r8$lambda$kMv_B1nDf48xJkit885FFjBamcQ`(function)
            3 -> MyMenuActivityKt.`$r8$lambda$rqB4XXv7fTMAIrCEfKQGcw2iLfk`(function)
            4 -> MyMenuActivityKt.`$r8$lambda$QAljVcjsWJTSY_Cb9oE4smGkcKQ`(function)
            5 -> MyMenuActivityKt.`$r8$lambda$xNYVacruXfe2Dej1WFI9DSsHmTc`(function)
            6 -> MyMenuActivityKt.`$r8$lambda$g5_YvpsFHOmDGD3zpLZR3KyjmdI`(function)
            7 -> MyMenuActivityKt.`$r8$lambda$y5IwUZF7XubiSN7ZUUn_Y7_q26c`(function)
            8 -> MyMenuActivityKt.`$r8$lambda$n98W_LxAg_IOZAiSzi9EEVzuhX4`(function)
            9 -> MyMenuActivityKt.`$r8$lambda$wuHILhnnSSvJ1lowijFwm4R8rZY`(function)
            10 -> MyMenuActivityKt.`$r8$lambda$jAJD3mHtcBctg77UCS9x1rkmzMg`(function)
            11 -> MyMenuActivityKt.`$r8$lambda$Prlvzu2_ozg_MV5OSs3ITYYXkac`(function)
            12 -> MyMenuActivityKt.`$r8$lambda$Sb6KvPNYUVGsHxWpSuBydTcpkNo`(function)
            13 -> MyMenuActivityKt.`$r8$lambda$GVpAugYjNn_lHr22mQJFLBwM1Rs`(function)
            14 -> MyMenuActivityKt.`$r8$lambda$QwC1Bs5WmoIVQDqCYrk_ml1IjgA`(function)
            15 -> MyMenuActivityKt.`$r8$lambda$fTxZ7R_yclGmNAKWj04s7tOmnXA`(function)
            16 -> MyMenuActivityKt.`$r8$lambda$Ba469e6o8kPOj8iyRomnFvuJVEc`(function)
            17 -> MyMenuActivityKt.`$r8$lambda$hkBWutlgtkFvc_yWhECq_sxy_G4`(function)
            18 -> MyMenuActivityKt.`$r8$lambda$ZuQKfPZyDnBbfqO1Chm23wSiFHU`(function)
            19 -> MyMenuActivityKt.`$r8$lambda$R0vug5PIJrGhOdX3mgqQ3QhQwkg`(function)
            20 -> MyMenuActivityKt.`$r8$lambda$_asSPkN1cKtGQVCl9v3HJUI6j6w`(function)
            21 -> MyMenuActivityKt.`$r8$lambda$Z1tK0RTmksdpUmea4NjAaRYScxg`(function)
            22 -> MyMenuActivityKt.`$r8$lambda$sPQ6HCWi41MDi1Gdkjgg88zA8ho`(function)
            23 -> MyMenuActivityKt.`$r8$lambda$opXMhC9m2oFiFA2VyBjAe29KeBA`(function)
            24 -> MyMenuActivityKt.`$r8$lambda$Isa6xvslQAq3CwLHF7a0RQJsAM8`(function)
            25 -> MyMenuActivityKt.`$r8$lambda$zBSlfD3ZsMDaGQ0H9i8XGPoUHF4`(function)
            26 -> MyMenuActivityKt.`$r8$lambda$BqXbE6zx9KPiIfkQJgQ1aiV_CWg`(function)
            27 -> MyMenuActivityKt.`$r8$lambda$LAPr2YSoH7Vpf0ClTA7PEyRdFeA`(function)
            // Ids above 28 and below 0 all go to the else target, so every id yields a call.
            28 -> MyMenuActivityKt.`$r8$lambda$_wSTOfXoCtlbo5giNahVeFeNd3g`(function)
            else -> MyMenuActivityKt.`$r8$lambda$cGwLzlrYzmySy5cZmhDujhtKxfQ`(function)
        }
    }
}
