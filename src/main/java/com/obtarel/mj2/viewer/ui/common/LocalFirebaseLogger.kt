/*
 * Supplies a FirebaseLogger to composition, falling back to DummyFirebaseLogger when none is
 * provided.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.compositionLocalOf
import com.obtarel.mj.common.logs.FirebaseLogger

val LocalFirebaseLogger = compositionLocalOf<FirebaseLogger> { DummyFirebaseLogger }
