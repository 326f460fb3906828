/*
 * Posts and cancels a low-importance notification that lets the user resume an episode.
 * sendResumeNotification ensures the channel exists on API 26 and up, loads a large icon through
 * Coil's shared loader, builds a tap intent into the home screen, stores the episode id in
 * UiSharedPrefs and then posts using that id. clearNotification reads the stored id back and
 * cancels the matching notification. Each send overwrites the stored id, so a clear only reaches
 * the most recently sent one.
 */
package com.obtarel.mj2.viewer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import coil3.toBitmap
import com.obtarel.mj.R
import com.obtarel.mj.data.prefs.UiSharedPrefs
import com.obtarel.mj2.home.HomeActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewerNotificationImpl @Inject constructor(
  private val context: Context,
  private val uiSharedPrefs: UiSharedPrefs
) : ViewerNotification {

  companion object {
    private const val CHANNEL_VIEWER_ID = "Viewer"
    private const val CHANNEL_VIEWER_NAME = "Viewer"
  }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createViewerChannelIfNecessary(manager: NotificationManager) {
    if (manager.getNotificationChannel(CHANNEL_VIEWER_ID) == null) {
      val channel = NotificationChannel(
        CHANNEL_VIEWER_ID,
        CHANNEL_VIEWER_NAME,
        NotificationManager.IMPORTANCE_LOW // Disable vibration by default
      ).apply {
        vibrationPattern = longArrayOf(0)
      }
      manager.createNotificationChannel(channel)
    }
  }

  /**
   * The placeholder covers both null data and a failed load; the result is null when the request
   * yields no image, and the notification is then built without a large icon.
   */
  private suspend fun fetchBitmap(context: Context, data: Any, @DrawableRes fallback: Int): Bitmap? {
    val request = ImageRequest.Builder(context)
      .data(data)
      .fallback(fallback)
      .error(fallback)
      .build()
    val loader = SingletonImageLoader.get(context)
    val result = loader.execute(request)
    return result.image?.toBitmap()
  }

  private fun getNotificationManager(context: Context): NotificationManager =
    context.getSystemService(NotificationManager::class.java)

  override suspend fun clearNotification() {
    // The preference read runs on the IO dispatcher, off the caller's thread.
    val oldId = withContext(Dispatchers.IO) {
      uiSharedPrefs.fetchResumeNotificationEpisodeId()
    }
    // A null id means nothing was recorded, so nothing is cancelled; toInt matches the id used
    // when posting.
    oldId?.let { getNotificationManager(context).cancel(it.toInt()) }
  }

  override suspend fun sendResumeNotification(mangaId: Long, episodeId: Long, title: String, imageUrl: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createViewerChannelIfNecessary(getNotificationManager(context))
    }

    // A blank URL loads the app logo rather than dropping straight to the placeholder.
    val data = if (imageUrl.isBlank()) R.drawable.ic_logo else imageUrl
    val bitmap = fetchBitmap(context, data, R.drawable.grid_placeholder_2)
    val homeIntent = HomeActivity.generateIntent(context, mangaId, episodeId)
    // Using the episode id as request code gives each episode its own PendingIntent, and
    // UPDATE_CURRENT refreshes the extras when the same episode is posted again.
    val homePendingIntent = PendingIntent.getActivity(
      context,
      episodeId.toInt(),
      homeIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notification = NotificationCompat.Builder(context, CHANNEL_VIEWER_ID)
      .setSmallIcon(R.drawable.stat_notify)
      .setLargeIcon(bitmap)
      .setPriority(NotificationCompat.PRIORITY_LOW) // Equivalent to channel importance IMPORTANCE_LOW
      .setContentTitle(title)
      .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
      .setContentText(context.getString(R.string.tap_to_continue))
      .setContentIntent(homePendingIntent)
      .setShowWhen(true)
      .build()

    // The id is saved before posting so that a later clearNotification can find it.
    withContext(Dispatchers.IO) {
      uiSharedPrefs.setResumeNotificationEpisodeId(episodeId)
    }

    // Posting again for the same episode reuses this id and replaces the existing notification.
    getNotificationManager(context).notify(episodeId.toInt(), notification)
  }
}
