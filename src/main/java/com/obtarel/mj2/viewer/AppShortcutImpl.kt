/*
 * Publishes a launcher shortcut that reopens MainActivity on a given episode and manga.
 * setAppShortcut builds the ShortcutInfo on the IO dispatcher, loading the grid image through
 * Coil's shared loader to use as the icon. It then hands the shortcut to ShortcutManager. The
 * shortcut id is one constant, so a later call replaces the earlier bookmark rather than adding
 * another.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import androidx.annotation.DrawableRes
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.error
import coil3.toBitmap
import com.obtarel.mj.R
import com.obtarel.mj2.viewer.AppShortcut.Companion.SHORTCUT_BOOKMARK_EPISODE_ID
import com.obtarel.mj2.viewer.AppShortcut.Companion.SHORTCUT_BOOKMARK_MANGA_ID
import com.obtarel.mj2.launch.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppShortcutImpl @Inject constructor(
    private val context: Context
) : AppShortcut {

    override suspend fun setAppShortcut(
        episodeId: Long,
        mangaId: Long,
        title: String,
        gridImageUrl: String
    ) {
        // The image download and bitmap conversion run on IO; only the ShortcutManager call
        // happens back on the caller's dispatcher.
        val shortcutInfo = withContext(Dispatchers.IO) {
            buildShortcutInfo(episodeId, mangaId, title, gridImageUrl)
        }
        // If the system service is unavailable, the shortcut is skipped without error, after the
        // image has already been fetched.
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        shortcutManager.addDynamicShortcuts(listOf(shortcutInfo))
    }

    private suspend fun buildShortcutInfo(
        episodeId: Long,
        mangaId: Long,
        title: String,
        gridImageUrl: String
    ): ShortcutInfo {
        // On a failed load, Coil supplies the placeholder drawable as the error image, so a failed
        // download still yields an icon.
        val bitmap = fetchBitmap(context, gridImageUrl, R.drawable.grid_placeholder_2)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setClass(
            context,
            MainActivity::class.java
        )
        intent.setPackage(context.packageName)
        // The ids travel under the AppShortcut keys, so the receiving side can read them with the
        // shared constants.
        intent.putExtra(SHORTCUT_BOOKMARK_EPISODE_ID, episodeId)
        intent.putExtra(SHORTCUT_BOOKMARK_MANGA_ID, mangaId)
        // If MainActivity is already in the task, the activities above it are cleared and that
        // instance receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return ShortcutInfo.Builder(context, APP_SHORTCUT_BOOKMARK)
            .setShortLabel(title)
            .setLongLabel(title)
            .setIcon(Icon.createWithBitmap(bitmap))
            .setIntent(intent)
            .build()
    }

    /**
     * Requests a software bitmap via allowHardware(false), so toBitmap returns pixels that can be
     * copied into the shortcut icon.
     */
    private suspend fun fetchBitmap(context: Context, data: Any, @DrawableRes fallback: Int): Bitmap =
        SingletonImageLoader.get(context)
            .execute(
                ImageRequest.Builder(context)
                    .data(data)
                    .allowHardware(false)
                    .error(fallback)
                    .build()
            ).image!!.toBitmap()

    companion object {
        private const val APP_SHORTCUT_BOOKMARK = "app_shortcut_bookmark"
    }
}
