/*
 * Builds a launch intent for ViewerActivity from an episode id and maps the activity's returned
 * code and intent to a ViewerResult of Close, OpenNext or Other.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.obtarel.mj.viewer.ViewerActivity

/**
 * [ViewerActivity] をレガシーIntentで起動するResultContract。
 */
class LegacyViewerResultContract : ActivityResultContract<Long, ViewerResult>() {
    override fun createIntent(context: Context, episodeId: Long): Intent {
        return ViewerActivity.generateIntent(context, episodeId)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ViewerResult {
        // ViewerActivity の結果コード: 10 = 次のエピソードを開く, 11 = 閉じる
        return when (resultCode) {
            11 -> {
                ViewerResult.Close
            }
            10 -> {
                // The next id is read from the returned intent, which may be null.
                val nextBookId = intent?.let { ViewerActivity.nextEpisodeIdFromResult(it) }
                if (nextBookId != null) {
                    ViewerResult.OpenNext(nextBookId)
                } else {
                    // Code 10 with no readable next id falls back to Other rather than failing.
                    ViewerResult.Other
                }
            }
            else -> {
                // Any other code, including a cancelled activity, yields Other.
                ViewerResult.Other
            }
        }
    }
}
