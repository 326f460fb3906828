/*
 * Runs once a day as an android-job DailyJob. It reads episodes from MjDb, builds a message naming
 * up to two randomly picked titles, and tries to download the card grid image of the first episode
 * that has one. It then posts a single low-priority notification, in big-picture style if the
 * image decoded and in big-text style otherwise. The notification channel is created when the job
 * is constructed. schedule() books the daily run only if no request with jobTag exists yet.
 */
package com.obtarel.mj2.util

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.launch.MainActivity
import com.evernote.android.job.DailyJob
import com.evernote.android.job.DailyJob.DailyJobResult.SUCCESS
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.net.URL
import java.net.URLConnection
import java.util.Calendar

/**
 * Only tells lint that the class uses API 26 calls such as NotificationChannel; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.O)
class NotificationJob(app: App) : DailyJob() {

    /**
     * The job is constructed directly rather than injected, so the singleton MjDb is pulled from
     * Hilt through the entry point below, once per job instance.
     */
    private val db = EntryPointAccessors.fromApplication(app, NotificationJobEntryPoint::class.java).mjDb()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Hilt entry point on the singleton component whose only purpose here is to hand out MjDb.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationJobEntryPoint {
        fun mjDb(): MjDb
    }

    /**
     * Relies on manager being declared above, since property initializers and init blocks run in
     * source order; the channel is created only when getNotificationChannel returns null for this
     * id.
     */
    init {
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    "Manga Box Daily Notification",
                    NotificationManager.IMPORTANCE_LOW,
                )
            )
        }
    }

    /**
     * Decoded once per job instance and reused as the large icon by both notification styles.
     */
    private val largeIcon: Bitmap = BitmapFactory.decodeResource(app.resources, R.drawable.ic_logo_box)

    /**
     * Opens MainActivity with CLEAR_TOP and a launchedViaNotification extra; request code 1 with
     * FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE keeps its intent
     * unchangeable by the sender.
     */
    private fun getContentIntent(): PendingIntent {
        val i = Intent(context, MainActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.putExtra("launchedViaNotification", true)

        return PendingIntent.getActivity(
            context, 1, i,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Maps today's DAY_OF_WEEK, in the default time zone and locale, to a string resource; any
     * other value gives an empty string.
     */
    private fun getDayString(): String {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return when (day) {
            Calendar.MONDAY -> context.getString(R.string.monday)
            Calendar.TUESDAY -> context.getString(R.string.tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.wednesday)
            Calendar.THURSDAY -> context.getString(R.string.thursday)
            Calendar.FRIDAY -> context.getString(R.string.friday)
            Calendar.SATURDAY -> context.getString(R.string.saturday)
            Calendar.SUNDAY -> context.getString(R.string.sunday)
            else -> ""
        }
    }

    /**
     * Builds the expanded-image variant with the day-based title from notif_msg_0.
     */
    private fun sendBigPictureStyle(bigPicture: Bitmap, msg: String, episodeCount: Int) {
        val title = context.getString(R.string.notif_msg_0, getDayString())
        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentIntent(getContentIntent())
            .setSmallIcon(R.drawable.stat_notify)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture)
                    .setSummaryText(msg)
                    .setBigContentTitle(title)
            )
            .setContentTitle(title)
            .setContentText(msg)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setLargeIcon(largeIcon)
        // Two titles are already named in msg, so the subtext counts the rest: for example, 5
        // episodes gives a subtext with 3, and 2 or fewer gives no subtext.
        val episodesLeft = episodeCount - 2
        if (episodesLeft > 0) {
            builder.setSubText(context.getString(R.string.notif_subtext, episodesLeft))
        }
        // Both styles post under the same notificationId, so each post replaces the previous daily
        // notification.
        manager.notify(notificationId, builder.build())
    }

    /**
     * Same as sendBigPictureStyle, except the message is shown in expanded text instead of under
     * an image.
     */
    private fun sendBigTextStyle(msg: String, episodeCount: Int) {
        val title = context.getString(R.string.notif_msg_0, getDayString())
        val builder = NotificationCompat.Builder(context, channelId)
            .setAutoCancel(true)
            .setContentIntent(getContentIntent())
            .setSmallIcon(R.drawable.stat_notify)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(msg)
                    .setBigContentTitle(title)
            )
            .setContentTitle(title)
            .setContentText(msg)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setLargeIcon(largeIcon)
        val episodesLeft = episodeCount - 2
        if (episodesLeft > 0) {
            builder.setSubText(context.getString(R.string.notif_subtext, episodesLeft))
        }
        manager.notify(notificationId, builder.build())
    }

    /**
     * Returns SUCCESS on every path, including when the query yields null or an empty list and
     * nothing is posted.
     */
    override fun onRunDailyJob(params: Job.Params): DailyJobResult {
        val episodes = db.getEpisodesForNotification() ?: return SUCCESS
        if (episodes.isEmpty()) return SUCCESS

        // Only the first episode with a non-null image URL is tried; the others are not used as
        // fallbacks.
        val keyEpisode = episodes.firstOrNull { it.cardGridImageUrl != null }
        val bigPictureUrl = keyEpisode?.cardGridImageUrl

        val msg = StringBuilder().apply {
            // take(2) gives fewer lines when there is only one episode; each title goes through
            // notif_msg_1 and is followed by a single notif_msg_2.
            episodes.shuffled().take(2).forEach {
                append(context.getString(R.string.notif_msg_1, it.title))
            }
            append(context.getString(R.string.notif_msg_2))
        }.toString()

        if (bigPictureUrl != null) {
            val bitmap = try {
                // The download runs on the job's thread; any exception from opening or reading the
                // URL becomes a null bitmap.
                val conn = FirebasePerfUrlConnection.instrument(URL(bigPictureUrl).openConnection()) as URLConnection
                BitmapFactory.decodeStream(conn.inputStream)
            } catch (e: Exception) {
                null
            }

            // decodeStream can also return null for data it cannot decode, and that falls back to
            // the text style as well.
            if (bitmap != null) {
                // With 0 passed, episodesLeft is -2, so the big-picture notification never gets a
                // subtext.
                sendBigPictureStyle(bitmap, msg, episodeCount = 0)
            } else {
                sendBigTextStyle(msg, episodes.size)
            }
        } else {
            sendBigTextStyle(msg, episodes.size)
        }

        return SUCCESS
    }

    companion object {
        /**
         * Fixed id that lets later posts replace the earlier one.
         */
        private const val notificationId = 12341234
        private const val channelId = "daily_notification"

        /**
         * Public because schedule() uses it to look up existing requests for this job.
         */
        const val jobTag = "notification_job"

        /**
         * The defaults are offsets from midnight: 6 × 3,600,000 = 21,600,000 ms and 25,200,000 +
         * 1,800,000 = 27,000,000 ms. Any Throwable from scheduling is swallowed, so a failure
         * leaves the job unscheduled without notice.
         */
        @JvmStatic
        fun schedule(startMs: Long = 6 * 60L * 60 * 1000, endMs: Long = 7 * 60L * 60 * 1000 + 30L * 60 * 1000) {
            if (JobManager.instance().getAllJobRequestsForTag(jobTag).isEmpty()) {
                try {
                    // start schedule from 6:00am, until 7:30
                    DailyJob.schedule(JobRequest.Builder(jobTag), startMs, endMs)
                } catch (ignore: Throwable) {
                }
            }
        }
    }
}
