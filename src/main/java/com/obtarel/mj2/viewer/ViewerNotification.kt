/*
 * Contract for posting and clearing the viewer's resume-reading notification.
 */
package com.obtarel.mj2.viewer

interface ViewerNotification {

  suspend fun sendResumeNotification(mangaId: Long, episodeId: Long, title: String, imageUrl: String)

  suspend fun clearNotification()
}
