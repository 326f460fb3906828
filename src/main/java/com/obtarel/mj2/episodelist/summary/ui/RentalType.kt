/*
 * Enumerates four rental kinds: Free, Movie, Coin and Waiting.
 */
package com.obtarel.mj2.episodelist.summary.ui

enum class RentalType {
  Free,
  Movie,
  Coin,
  Waiting,
}
