/*
 * Appends the stored auser_id to a URL as a query parameter, reading the id on the IO dispatcher.
 */
package com.obtarel.mj2.viewer.usecase

import com.obtarel.mj.data.prefs.UserSharedPrefs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateEndrollWebUrlUseCase @Inject constructor(val prefs: UserSharedPrefs) {

    suspend operator fun invoke(url:String) : String {
        return withContext(Dispatchers.IO) {
            prefs.fetchAuserId()
        }.let {
            // With no stored id, the URL comes back unchanged.
            if (it == null) return url
            // Uses & if a ? appears anywhere, so /p?x=1 becomes /p?x=1&auser_id=ID, while /p
            // becomes /p?auser_id=ID.
            url + (if (url.contains("?")) "&auser_id=" else "?auser_id=") + it
        }
    }
}
