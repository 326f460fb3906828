/*
 * Builds the viewer's launch intent from an episode id. When the viewer finishes, it maps the
 * result code back to a ViewerResult so the caller can open the next episode or close.
 */
package com.obtarel.mj.viewer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class ViewerResultContract : ActivityResultContract<Long, ViewerResult>() {

    override fun createIntent(context: Context, episodeId: Long): Intent {
        return ViewerActivity.generateIntent(context, episodeId)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ViewerResult {
        // 10: open the next episode, 11: close the viewer
        return when (resultCode) {
            10 -> {
                val nextId = intent?.let { ViewerActivity.nextEpisodeIdFromResult(it) }
                // Code 10 whose intent is missing or yields no next id falls back to Other instead
                // of failing.
                if (nextId != null) ViewerResult.OpenNext(nextId) else ViewerResult.Other
            }
            11 -> ViewerResult.Close
            else -> ViewerResult.Other
        }
    }
}
