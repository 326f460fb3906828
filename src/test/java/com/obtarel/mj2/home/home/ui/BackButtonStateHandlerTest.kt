/*
 * Checks BackButtonStateHandler's double-press timing on the main looper's clock. The first
 * trigger arms it, and after 2.1 s it falls back to Init. A second trigger 1 s after the first
 * moves it to Finish.
 */
package com.obtarel.mj2.home.home.ui

import android.app.Application
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackButtonStateHandlerTest {
    @Test
    fun secondPressWithinTwoSecondsFinishesAndALaterOneOnlyArmsAgain() {
        val handler = BackButtonStateHandler()
        handler.trigger()
        assertEquals(BackButtonStateHandler.State.Triggered, handler.state.value)
        // 2.1 s is past the window, so the armed state has expired.
        ShadowLooper.idleMainLooper(2_100, TimeUnit.MILLISECONDS)
        assertEquals(BackButtonStateHandler.State.Init, handler.state.value)

        handler.trigger()
        // Only 1 s passes here, still inside the window, so the next trigger finishes.
        ShadowLooper.idleMainLooper(1_000, TimeUnit.MILLISECONDS)
        handler.trigger()
        assertEquals(BackButtonStateHandler.State.Finish, handler.state.value)
    }
}
