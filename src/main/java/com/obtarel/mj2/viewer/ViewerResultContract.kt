/*
 * Lets a caller launch the viewer with an episode id and turns the viewer's result code into a
 * ViewerResult.
 */
package com.obtarel.mj2.viewer

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ViewerResultContract : ActivityResultContract<Long, ViewerResult>() {

    override fun createIntent(context: Context, input: Long): Intent =
        ViewerActivity.generateIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ViewerResult =
        when (resultCode) {
            // Code 10 gives OpenNext only when an intent is present and nextEpisodeIdFromResult
            // yields a non-null id, so 42 becomes OpenNext(42); otherwise it gives Other.
            10 -> intent?.let { ViewerActivity.nextEpisodeIdFromResult(it) }
                ?.let { ViewerResult.OpenNext(it) }
                ?: ViewerResult.Other
            // Code 11 means Close; every other code, including the standard OK and canceled codes,
            // gives Other.
            11 -> ViewerResult.Close
            else -> ViewerResult.Other
        }
}
