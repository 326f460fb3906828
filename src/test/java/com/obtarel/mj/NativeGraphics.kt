/*
 * Warms up the native graphics runtime with one small bitmap copy on the calling thread. Images
 * that coil later decodes on several threads then find the JNI constants already set up.
 */
package com.obtarel.mj

import android.graphics.Bitmap
import java.nio.ByteBuffer

/**
 * For tests in native graphics mode, called on the test's main thread before the app loads any image: the first use
 * of the native runtime's JNI constants (libnativehelper's JniConstants; a bitmap copied to a buffer uses them) sets
 * them up here. Their one-time set-up reads the caller's JNIEnv from a global that every later caller overwrites, so
 * when two of coil's decoding threads reach it at once, the first looks classes up (java/nio/FloatBuffer) through the
 * other thread's JNIEnv, the look-up fails and the native runtime aborts the JVM.
 */
fun startNativeGraphics() {
    // A 1×1 ARGB_8888 bitmap holds 4 bytes, which is exactly the size of the buffer.
    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
}
