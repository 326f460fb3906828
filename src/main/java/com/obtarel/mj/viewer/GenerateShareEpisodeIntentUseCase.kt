package com.obtarel.mj.viewer

import android.content.Intent
import com.obtarel.mj.model.Episode
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.net.PostResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class GenerateShareEpisodeIntentUseCase @Inject constructor(
    private val api: PostApi
) {

    /**
     * @return Result => success[Intent], failure[Exception]
     */
    suspend operator fun invoke(episode: Episode): Result<Intent> {
        val response = fetchShareContent(episode)
        return if (response?.isSuccessful == true) {
            // json is only dereferenced after isSuccessful is true; a successful response with
            // null json or without the expected fields returns a failure.
            val json = response.json ?: return Result.failure(Exception())
            try {
                Result.success(convertToIntent(json))
            } catch (e: JSONException) {
                Result.failure(e)
            }
        } else {
            Result.failure(Exception())
        }
    }

    private suspend fun fetchShareContent(episode: Episode):
            PostResponse? = withContext(Dispatchers.IO) {
        // Any exception from the request, including cancellation, becomes null, so the caller
        // reports a plain failure.
        runCatching {
            api.getShareContent(
                episode.id,
                episode.manga.id,
                null,
                "viewer"
            )
        }.getOrNull()
    }

    private suspend fun convertToIntent(json: String): Intent {
        val result = withContext(Dispatchers.IO) {
            val jsonObject = JSONObject(json)
            jsonObject.getJSONObject("result")
        }

        // getString throws JSONException when the key is missing, and invoke turns it into a failure.
        val shareUrl = result.getString("shareUrl")
        val shareText = result.getString("shareText")

        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // The URL goes in EXTRA_TEXT, so apps that read only the text still receive the link.
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            putExtra(Intent.EXTRA_TITLE, shareText)
            putExtra(Intent.EXTRA_SUBJECT, shareText)
        }
        return intent
    }

}
