/*
 * Wraps a dedicated single-thread executor as a coroutine dispatcher and shuts that executor down
 * on the first close.
 */
package com.apollographql.apollo.internal

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * A closeable dispatcher that schedules its own thread.
 */
internal class CloseableSingleThreadDispatcher : Closeable {
  private val _dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
  val coroutineDispatcher: CoroutineDispatcher get() = _dispatcher

  private var closed = false

  override fun close() {
    if(!closed) {
      _dispatcher.close()
      // Set only after shutting down, so any repeated close() call does nothing.
      closed = true
    }
  }
}
