/*
 * Outcomes the viewer can report: close, open another episode by id, or other.
 */
package com.obtarel.mj2.viewer

sealed class ViewerResult {
  object Close : ViewerResult()
  data class OpenNext(val episodeId: Long) : ViewerResult()
  object Other : ViewerResult()
}
