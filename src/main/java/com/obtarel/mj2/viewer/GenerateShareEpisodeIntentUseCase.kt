/*
 * Builds an Android share intent for an episode from share content fetched from the server. The
 * request runs on IO, and any throwable it raises is swallowed and turned into null. Only a
 * successful response has its JSON parsed, with shareUrl becoming the shared text and shareText
 * becoming both the title and the subject.
 */
package com.obtarel.mj2.viewer

import android.content.Intent
import com.obtarel.mj.model.Episode
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.net.PostResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GenerateShareEpisodeIntentUseCase @Inject constructor(private val api: PostApi) {
    suspend operator fun invoke(episode: Episode): Result<Intent> {
        val shareContentResponse = fetchShareContent(episode)
        if (shareContentResponse?.isSuccessful == true) {
            return Result.success(convertToIntent(shareContentResponse.json!!))
        }
        // This covers both a request that threw and an unsuccessful response, and the caller
        // cannot tell which happened.
        return Result.failure(Exception())
    }

    private suspend fun fetchShareContent(episode: Episode): PostResponse? =
        withContext(Dispatchers.IO) {
            try {
                api.getShareContent(
                    episode.id,
                    episode.manga.id,
                    null,
                    "viewer",
                )
            } catch (throwable: Throwable) {
                null
            }
        }

    private suspend fun convertToIntent(json: String): Intent {
        val result = withContext(Dispatchers.IO) {
            // A missing result, shareUrl or shareText throws a JSONException out of invoke instead
            // of producing a failure Result.
            JSONObject(json).getJSONObject("result")
        }
        val shareUrl = result.getString("shareUrl")
        val shareText = result.getString("shareText")

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        intent.putExtra(Intent.EXTRA_TITLE, shareText)
        intent.putExtra(Intent.EXTRA_SUBJECT, shareText)
        return intent
    }
}
