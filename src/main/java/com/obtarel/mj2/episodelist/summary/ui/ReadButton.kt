/*
 * Three read-button states: Beginning, None, or NextEpisode carrying the next unread episode
 * string.
 */
package com.obtarel.mj2.episodelist.summary.ui

sealed class ReadButton {
  object Beginning : ReadButton()
  object None : ReadButton()
  data class NextEpisode(val nextUnreadEpisode: String) : ReadButton()
}
