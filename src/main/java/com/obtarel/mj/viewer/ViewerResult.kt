/*
 * Outcomes a viewer can report: close, open a given next episode, or anything else.
 */
package com.obtarel.mj.viewer

sealed class ViewerResult {
    object Close : ViewerResult()
    data class OpenNext(val episodeId: Long) : ViewerResult()
    object Other : ViewerResult()
}
