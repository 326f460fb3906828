/*
 * Builds a launcher shortcut that opens an episode in MainActivity, with the episode's grid
 * thumbnail as its icon. buildShortcutInfo checks the episode first. It then suspends on
 * fetchThumbnail, which turns Picasso's callback-based Target into a coroutine result on the main
 * thread. Each target stays in the shared pendingTargets set until one of its callbacks fires. Any
 * failure along the way returns null instead of a shortcut.
 */
package com.obtarel.mj.viewer

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred

import com.obtarel.mj.R
import com.obtarel.mj.model.Episode
import com.obtarel.mj2.launch.MainActivity

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 1)
object AppShortcut {

    // Picasso holds targets weakly, so pending ones are kept here until a callback fires.
    private val pendingTargets = mutableSetOf<Target>()

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    suspend fun buildShortcutInfo(context: Context, episode: Episode): ShortcutInfo? {
        // An id of -1 is treated as having no real episode, so no shortcut is built for it.
        if (episode.id == -1L) {
            return null
        }

        val thumbnailUrl = episode.gridImageUrl
        if (thumbnailUrl.isNullOrBlank()) {
            return null
        }
        // A null bitmap and any Picasso error both end up here and become a null result instead of
        // being propagated.
        val bitmap: Bitmap = try {
            fetchThumbnail(thumbnailUrl)
        } catch (e: Throwable) {
            return null
        }

        val shortcutIntent = Intent(Intent.ACTION_VIEW).apply {
            setClass(context, MainActivity::class.java)
            setPackage(context.packageName)
            putExtra("app_shortcut_episode_id", episode.id)
            addFlags(
                // If set, then instead of starting a new instance of the activity, the current instance
                // of the activity will be finished before starting the new intent.
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        // The id is fixed, so every shortcut built here shares one id whatever the episode is.
        return ShortcutInfo.Builder(context, "app_shortcut_bookmark")
            .setShortLabel(episode.title)
            .setLongLabel(episode.title)
            .setIcon(Icon.createWithBitmap(bitmap))
            .setIntent(shortcutIntent).build()
    }

    private suspend fun fetchThumbnail(thumbnailUrl: String): Bitmap {
        // Picasso's into(Target) has to be called on the main thread. Running here also keeps
        // every access to the non-synchronized pendingTargets set on that thread.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                val target = object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        // Dropping the strong reference before resuming lets the target be
                        // collected once its load is finished.
                        pendingTargets.remove(this)
                        if (bitmap == null) {
                            continuation.resumeWithException(IllegalStateException("bitmap was null"))
                        } else {
                            continuation.resume(bitmap)
                        }
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        pendingTargets.remove(this)
                        // A null exception is replaced so that the continuation always resumes
                        // with a non-null throwable.
                        continuation.resumeWithException(e ?: IllegalStateException("onBitmapFailed"))
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }

                // The target is added before into() because Picasso holds it only weakly and could
                // otherwise lose it before calling back.
                pendingTargets.add(target)
                Picasso.get()
                    .load(thumbnailUrl)
                    .placeholder(R.drawable.grid_placeholder_2)
                    .error(R.drawable.grid_placeholder_2)
                    .into(target)
            }
        }
    }
}
