/*
 * Selects one of thirty static functions in MyMenuActivityKt by an integer set at construction and
 * calls it with the Function0 stored next to that integer. It has the same shape as the Lambda104
 * dispatcher but its own set of targets, so the same id there and here reaches different
 * functions. The target's return value comes back unchanged as Any?, and the instance keeps no
 * mutable state.
 */
package com.obtarel.mj2.mymenu

/**
 * Both fields are public and final; any Int is accepted as classId, but only the listed values
 * pick a specific target.
 */
class `MyMenuActivityKt$$ExternalSyntheticLambda16`(
    @JvmField val classId: Int,
    @JvmField val function: Function0<*>
) : Function0<Any?> {

    // Dispatches to the lambda body selected by classId, passing the captured function.
    override fun invoke(): Any? {
        // The local copies read the fields once, and nothing here changes them between reads.
        val id = classId
        val function = function
        // Ids 0 to 28 map one-to-one onto the listed targets; for example, classId 0 reaches the
        // first and 28 the twenty-ninth.
        return when (id) {
            0 -> MyMenuActivityKt.`$r8$lambda$RPllD9nXyk3c0yqt8FSDcBcTuI4`(function)
            1 -> MyMenuActivityKt.`$r8$lambda$BNv0kpJmkc8tyAzb4yIxzYtasD8`(function)
            2 -> MyMenuActivityKt.`$r8$lambda$STxY93c1YMQI5wN_YSn4v4pDYtY`(function)
            3 -> MyMenuActivityKt.`$r8$lambda$hXp4AiW0sOrCinCAfIZt0kOV53E`(function)
            4 -> MyMenuActivityKt.`$r8$lambda$9tX2hTCXri0_3j4RhabxjFa57mo`(function)
            5 -> MyMenuActivityKt.`$r8$lambda$vxBA7PgCLabomTbQ_qZOltUwCYE`(function)
            6 -> MyMenuActivityKt.`$r8$lambda$vpqMP1dowNeEUADUGyoTAXrNlFM`(function)
            7 -> MyMenuActivityKt.`$r8$lambda$mQE8XLqhZZKak_VWOxfocBa2jHg`(function)
            8 -> MyMenuActivityKt.`$r8$lambda$H8qNkYgcEHxm_TIYTbvoAfMeFII`(function)
            9 -> MyMenuActivityKt.`$r8$lambda$TS_yfEXMQ_lXVLOHbQqsgqQSy4A`(function)
            10 -> MyMenuActivityKt.`$r8$lambda$PkFLiHlHOEpDzLupIfdyN_RWsWM`(function)
            11 -> MyMenuActivityKt.`$r8$lambda$lo__7QoHrGrJVnp2F70w7mrtyuA`(function)
            12 -> MyMenuActivityKt.`$r8$lambda$BeHkCZipkFYFwVCHC_02fXJC1rw`(function)
            13 -> MyMenuActivityKt.`$r8$lambda$cLlDwIPLTRepExOLTe4H5qfFc_w`(function)
            14 -> MyMenuActivityKt.`$r8$lambda$pX8By8yGh3ZJEEl_t0vlgFeSybE`(function)
            15 -> MyMenuActivityKt.`$r8$lambda$x3L44gwFYCRycCKPIGCj3sFf_sc`(function)
            16 -> MyMenuActivityKt.`$r8$lambda$cMlbyyZL3Jekyqi3KRSDRVKZgHU`(function)
            17 -> MyMenuActivityKt.`$r8$lambda$XXmV85MNyP9J8lAaj5bg8ku84Ig`(function)
            18 -> MyMenuActivityKt.`$r8$lambda$CU62IUF37ew7Qr__2m_rNdl1aWw`(function)
            19 -> MyMenuActivityKt.`$r8$lambda$dLXfZHsc5vge1_LdJUazpi2DkHM`(function)
            20 -> MyMenuActivityKt.`$r8$lambda$5Sx18vKITgS2JQPb2loNjVDNqhE`(function)
            21 -> MyMenuActivityKt.`$r8$lambda$aLY2_uVW2kmF3FfzXMhKL9_LFmI`(function)
            22 -> MyMenuActivityKt.`$r8$lambda$KdHcIgZ1k72KCqVSbQqrJlcu7CU`(function)
            23 -> MyMenuActivityKt.`$r8$lambda$WJRsnRC3Pqcdp89uzUW2nexiRM4`(function)
            24 -> MyMenuActivityKt.`$r8$lambda$w0dIFPW4F4H2w2_W4Rmmd8LDqHk`(function)
            25 -> MyMenuActivityKt.`$r8$lambda$BYDyWtR2veFJEZBIkVz3TresuBk`(function)
            26 -> MyMenuActivityKt.`$r8$lambda$MSQLtvhAzV79bmqz8kcHFtw5E8I`(function)
            27 -> MyMenuActivityKt.`$r8$lambda$_04CV8h0_aoFhYhmcXHDGGHmdZ8`(function)
            // Anything past 28, or negative, falls to the else target instead of raising an error.
            28 -> MyMenuActivityKt.`$r8$lambda$4wGIsMD8rlSqSfWq7RMXlK_jZkA`(function)
            else -> MyMenuActivityKt.`$r8$lambda$ju_odrMkopKTdaoJYzuqASiWr6Y`(function)
        }
    }
}
