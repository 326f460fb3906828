/*
 * A coroutine exception handler that only logs each uncaught exception through Timber at error
 * level. It neither rethrows nor recovers, and the caller supplies its key.
 */
package com.obtarel.mj.viewer

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class ViewerActivityExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e("------------------->$exception")
    }
}
