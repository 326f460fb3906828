/*
 * Posts a low-priority notification that reopens an episode through HomeActivity, and cancels it
 * later. sendResumeNotification first makes sure the "Viewer" channel exists. It then suspends
 * while Picasso loads the episode's grid image, or the app logo, to use as the large icon. It
 * posts the notification with the episode id as both the request code and the notification id, and
 * saves that id in SharedPreferences. clearNotification reads the saved id back to cancel the
 * notification, so only the most recent resume notification is tracked.
 */
package com.obtarel.mj.viewer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obtarel.mj.R
import com.obtarel.mj.model.Episode
import com.obtarel.mj2.home.HomeActivity
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewerNotification @Inject constructor(
    private val prefs: SharedPreferences
) {

    // Picasso holds Target instances weakly, so pending ones are kept here until they report back.
    private val pendingTargets = mutableSetOf<Target>()

    /**
     * The non-null assertion throws if the system returns no NotificationManager.
     */
    private fun getNotificationManager(context: Context) =
        context.getSystemService(NotificationManager::class.java)!!

    suspend fun sendResumeNotification(context: Context, episode: Episode) {
        val resumeInAppIntent = Intent(context, HomeActivity::class.java).apply {
            // CLEAR_TOP makes an existing HomeActivity come forward with the activities above it
            // finished, instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("episode", episode)
        }

        val notificationManager: NotificationManager = getNotificationManager(context)

        val channelId = "Viewer"
        // Channels exist only from API 26 (O). An existing channel is left untouched, and the id
        // also serves as the name users see.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                channelId,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.vibrationPattern = longArrayOf(0)
            notificationManager.createNotificationChannel(channel)
        }
        // A blank URL becomes null, so fetchImage loads the bundled logo instead of an empty path.
        val imageUrl = episode.gridImageUrl.takeIf { it.isNotBlank() }
        val largeImage = fetchImage(imageUrl)
        // The episode id, truncated to Int, is the request code, so each episode gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one. Ids past Int
        // range wrap: 4294967297 becomes 1.
        val indent = PendingIntent.getActivity(
            context, episode.id.toInt(),
            resumeInAppIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.stat_notify)
            .setLargeIcon(largeImage)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(episode.title)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(context.getString(R.string.tap_to_continue))
            .setContentIntent(indent)
            .setShowWhen(true)
            .build()
        // Only the latest id is kept, overwriting any earlier one. apply() writes it to disk in
        // the background.
        prefs.edit().putLong("resume_notif_id", episode.id).apply()
        // The same truncated id is the notification id, so reposting for an episode replaces its
        // earlier notification.
        notificationManager.notify(episode.id.toInt(), notification)
    }

    fun clearNotification(context: Context) {
        // -1 marks that nothing is stored. The saved id is not removed after cancelling, so a
        // later call cancels that same id again.
        val lastNotifID = prefs.getLong("resume_notif_id", -1)
        if (lastNotifID != -1L) {
            getNotificationManager(context).cancel(lastNotifID.toInt())
        }
    }

    /**
     * Picasso's into() must run on the main thread, hence Dispatchers.Main. The coroutine resumes
     * with the bitmap, or null on failure, so the notification then has no large icon instead of
     * throwing.
     */
    private suspend fun fetchImage(imageUrl: String?): Bitmap? = withContext(Dispatchers.Main) {
        suspendCoroutine { cont ->
            (imageUrl?.let {
                Picasso.get().load(imageUrl)
            } ?: Picasso.get().load(R.drawable.ic_logo))
                .placeholder(R.drawable.grid_placeholder_2)
                .error(R.drawable.grid_placeholder_2)
                .into(object : Target {
                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        // Removing the target before resuming lets it be collected once the load
                        // is done.
                        pendingTargets.remove(this)
                        cont.resume(null)
                    }

                    // The placeholder arrives here and is ignored, so it is never shown.
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        // do nothing
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        pendingTargets.remove(this)
                        cont.resume(bitmap)
                    }
                }.also { pendingTargets.add(it) })
        }
    }
}
