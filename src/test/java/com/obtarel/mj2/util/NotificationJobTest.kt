/*
 * Runs the daily NotificationJob by hand and checks the notification it posts. The request that
 * App.onCreate scheduled is found by the job's tag. A series and one of its episodes, published an
 * hour earlier, are written to the database that the job reads through its Hilt entry point. The
 * job then runs once through android-job's runNow, and the test checks its result and the one
 * notification it posted. The Backend has to start before the App exists, because the app's shared
 * HTTP client is built when the app is.
 */
package com.obtarel.mj2.util

import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.createJob
import com.evernote.android.job.runNow
import com.obtarel.mj.App
import com.obtarel.mj.model.Episode
import com.obtarel.mj.model.Manga
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class NotificationJobTest {
    companion object {
        // before the app exists: its shared OkHttp client must trust the stand-in's certificate
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Test
    fun theDailyJobPostsTheEpisodesPublishedToday() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // App.onCreate scheduled the job and made android-job able to create it
        val request = JobManager.instance().getAllJobRequestsForTag(NotificationJob.jobTag).single()
        assertTrue(JobManager.instance().createJob(request.tag) is NotificationJob)

        // Episode dates are kept in seconds since the epoch, so the milliseconds are divided by
        // 1000, and now − 3600 is exactly one hour before the run.
        val now = System.currentTimeMillis() / 1000
        val manga = Manga().apply { id = 10; title = "Harbor Lights"; authors = arrayOf() }
        val db = EntryPoints.get(app, NotificationJob.NotificationJobEntryPoint::class.java).mjDb()
        db.insertManga(manga)
        db.insertEpisode(Episode().apply {
            id = 100; this.manga = manga; title = "Harbor Lights #3"; volume = 3f; baseUrl = "https://storage.comicreader.example/episodes/100"
            publishDate = now - 3600; availableDate = now - 3600
        })

        // The job is handed a fresh NotificationJob built on the app. Its notification must
        // already be posted when runNow returns, because the next line reads it without waiting.
        assertEquals(Job.Result.SUCCESS, JobManager.instance().runNow(request, NotificationJob(app)))

        // single() also checks that the one new episode leads to exactly one notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("daily_notification", notification.channelId)
        // Episode.getTitle is its series' title: the message names the series that have new episodes
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("「Harbor Lights」"))
    }
}
