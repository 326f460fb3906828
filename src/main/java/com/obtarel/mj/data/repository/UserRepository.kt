/*
 * Declares the user repository contract covering identifiers, cookies, advertising id, app and
 * auser status, coin products and the token update. The @Throws annotations declare checked
 * exceptions for Java callers; Kotlin callers are not forced to catch them.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.data.api.models.GetCoinProductStatusResult
import com.obtarel.mj.data.repository.models.AuserStatus
import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException

interface UserRepository {
    @Throws(NoSuchAlgorithmException::class)
    suspend fun setUid()
    suspend fun getUid(): String
    suspend fun setUuid()
    suspend fun getUuid(): String
    @Throws(UnsupportedEncodingException::class)
    suspend fun setCookies(cookieDomain: String)
    suspend fun setAdId(adId: String)
    suspend fun getAppStatus(): Result<Unit>
    suspend fun getAuserStatus(mjt: String): Result<AuserStatus>
    suspend fun getCoinProductStatus(mjt: String): Result<Pair<String, GetCoinProductStatusResult>>
    suspend fun updateMjToken(cookieString: String)
}
