/*
 * Replays a composable call with fourteen captured arguments and the changed and defaults bit
 * fields, plus a Composer and an int supplied at invoke time. With classId 0 the receiver is a
 * MyMenuState, and the arguments go to myMenuContentRestart as typed callbacks. Any other classId
 * treats the receiver as a ComposableLambdaImpl and passes the same arguments untyped to its
 * static helper. The result of whichever function runs is returned unchanged.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Composable restart lambda: re-invokes either the menu content or a composable lambda
 * with the captured arguments, depending on [classId].
 */
class MyMenuActivityLambda95(
    val receiver: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    val arg9: Any?,
    val arg10: Any?,
    val arg11: Any?,
    val arg12: Any?,
    val arg13: Any?,
    val arg14: Any?,
    val changed: Int,
    val defaults: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Because generic types are erased, the casts to Function0<Unit> are only checked as Function0
     * at runtime, so a callback with another return type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver = receiver
        return when (classId) {
            0 -> {
                val state = receiver as MyMenuState
                val composer = p1 as Composer
                // p2 must be a non-null Int; null or any other type makes this cast throw before
                // the restart function is called.
                val intValue = p2 as Int
                myMenuContentRestart(
                    state,
                    arg1 as Function0<Unit>,
                    arg2 as Function0<Unit>,
                    arg3 as Function0<Unit>,
                    arg4 as Function0<Unit>,
                    arg5 as Function0<Unit>,
                    arg6 as Function0<Unit>,
                    arg7 as Function0<Unit>,
                    arg8 as Function0<Unit>,
                    arg9 as Function0<Unit>,
                    arg10 as Function0<Unit>,
                    arg11 as Function0<Unit>,
                    arg12 as Function0<Unit>,
                    arg13 as Function0<Unit>,
                    arg14 as Function0<Unit>,
                    changed,
                    defaults,
                    composer,
                    intValue,
                )
            }
            else -> {
                val impl = receiver as ComposableLambdaImpl
                val composer = p1 as Composer
                val intValue = p2 as Int
                ComposableLambdaImpl.`$r8$lambda$WycsBGf9srB59bqQC0d1tpDqKBQ`(
                    impl, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10,
                    arg11, arg12, arg13, arg14, changed, defaults, composer, intValue,
                )
            }
        }
    }
}
