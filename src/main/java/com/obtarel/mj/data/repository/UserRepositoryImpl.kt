/*
 * Wraps the backend calls used for app status, coin balances and coin products. Each call first
 * builds request parameters from the shared device and user info, then turns thrown API errors
 * into RepositoryError failures. It also creates and stores the uid and uuid, saves the token
 * taken from a cookie string, and writes a common_params cookie for web content. Call setUid and
 * setUuid before getUid and getUuid, because the getters throw if nothing is stored yet.
 */
package com.obtarel.mj.data.repository

import android.webkit.CookieManager
import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.common.StringUtil
import com.obtarel.mj.common.auserId
import com.obtarel.mj.common.mjToken
import com.obtarel.mj.data.api.MjApi
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.api.graphql.MjHeaders
import com.obtarel.mj.data.api.models.GetAppStatusParams
import com.obtarel.mj.data.api.models.GetAuserStatusParams
import com.obtarel.mj.data.api.models.GetCoinProductStatusParams
import com.obtarel.mj.data.api.models.GetCoinProductStatusResult
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.SystemSharedPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.AuserStatus
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UserRepositoryImpl @Inject constructor(
    private val mjApi: MjApi,
    private val graphQlApi: GraphQlApi,
    private val systemSharedPrefs: SystemSharedPrefs,
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider,
    private val json: Json,
) : UserRepository {

    override suspend fun getAppStatus(): Result<Unit> {
        // A stored maintenance flag fails the call before any network request; a null flag counts
        // as false.
        if (systemSharedPrefs.fetchIsUnderMaintenance() == true) {
            return Result.failure(RepositoryError.ServiceUnderMaintenance)
        }
        val currentTime = System.currentTimeMillis()
        val params = GetAppStatusParams(
            "ja",
            "android",
            currentTime,
            generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            generateCommonUserInfo(),
        )
        return try {
            // The response is not returned, so success only means the call did not throw.
            val res = mjApi.getAppStatus(params)
            println("result=$res")
            Result.success(Unit)
        } catch (e: MjApiError) {
            Result.failure(e.toRepositoryError())
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(RepositoryError.Other)
        }
    }

    override suspend fun getAuserStatus(mjt: String): Result<AuserStatus> {
        // A null flag counts as false and takes the JSON-RPC path.
        return if (systemSharedPrefs.fetchUseGraphQlGetAuserStatus() == true) {
            getAuserStatusGraphQl(mjt)
        } else {
            getAuserStatusJsonRpc(mjt)
        }
    }

    private suspend fun getAuserStatusGraphQl(mjt: String): Result<AuserStatus> {
        val params = MjHeaders.MeQueryParams(
            mjt = mjt,
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            user = generateCommonUserInfo()
        )
        return try {
            val me = graphQlApi.me(params).getOrThrow()
            // Web and Android coins are added per kind, for example normalCoinWeb 100 plus
            // normalCoinAndroid 50 gives normalCoin 150.
            val normalCoin = me.me.coin.let {
                it.normalCoinWeb + it.normalCoinAndroid
            }
            val bonusCoin = me.me.coin.let {
                it.bonusCoinWeb + it.bonusCoinAndroid
            }
            Result.success(
                AuserStatus(
                normalCoin,
                bonusCoin
            ))
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(RepositoryError.Other)
        }
    }

    private suspend fun getAuserStatusJsonRpc(mjt: String): Result<AuserStatus> {
        val params = GetAuserStatusParams(
            mjt = mjt,
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            user = generateCommonUserInfo(),
        )
        return try {
            // Only the second component of the response pair is used; the first is dropped.
            val (_, result) = mjApi.getAuserStatus(params)
            Result.success(AuserStatus(
                normalCoin = result.normalCoin,
                bonusCoin = result.bonusCoin
            ))
        } catch (e: MjApiError) {
            Result.failure(e.toRepositoryError())
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(RepositoryError.Other)
        }
    }

    override suspend fun getCoinProductStatus(mjt: String): Result<Pair<String, GetCoinProductStatusResult>> {
        val params = GetCoinProductStatusParams(
            mjt = mjt,
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider),
            user = generateCommonUserInfo(),
        )
        return try {
            val res = mjApi.getCoinProductStatus(params)
            // The pair from the API is returned unchanged.
            Result.success(res)
        } catch (e: MjApiError) {
            Result.failure(e.toRepositoryError())
        } catch (e: Throwable) {
            e.printStackTrace()
            Result.failure(RepositoryError.Other)
        }
    }

    override suspend fun getUid(): String {
        // Throws IllegalStateException until setUid has stored a value.
        return userSharedPrefs.fetchUid() ?: error("No uid set yet")
    }

    override suspend fun getUuid(): String {
        // Throws IllegalStateException until setUuid has stored a value.
        return userSharedPrefs.fetchUuid() ?: error("No uuid set yet")
    }

    override suspend fun setAdId(adId: String) {
        userSharedPrefs.putAdid(adId)
    }

    @Throws(UnsupportedEncodingException::class)
    override suspend fun setCookies(cookieDomain: String) {
        val cookieManager = CookieManager.getInstance()
        // Cookie acceptance is switched on before the cookie is written.
        cookieManager.setAcceptCookie(true)
        val commonParams = CookieParams(
            user = generateCommonUserInfo(),
            device = generateCommonDeviceInfo(userSharedPrefs, androidIdPrefs, generalInfoProvider)
        )
        // The JSON is URL-encoded, so characters such as quotes, braces and spaces become escapes
        // or '+'. The cookie value therefore holds no raw quotes, braces or spaces.
        cookieManager.setCookie(
            cookieDomain,
            "common_params=${URLEncoder.encode(json.encodeToString(commonParams), "US-ASCII")}"
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    override suspend fun setUid() {
        // An existing uid is kept, so repeated calls never replace it.
        if (userSharedPrefs.fetchUid() != null) {
            return
        }
        val uuid = UUID.randomUUID().toString()
        // The stored uid is an MD5 of a fresh random UUID, not the UUID itself; the hash call may
        // throw NoSuchAlgorithmException.
        val uuidMd5 = StringUtil.md5(uuid)
        userSharedPrefs.putUid(uuidMd5)
    }

    override suspend fun setUuid() {
        // An existing uuid is kept, so repeated calls never replace it.
        if (userSharedPrefs.fetchUuid() != null) {
            return
        }
        val uuid = UUID.randomUUID().toString()
        userSharedPrefs.putUuid(uuid)
    }

    override suspend fun updateMjToken(cookieString: String) {
        val mjToken = cookieString.mjToken

        // A null or empty token stores nothing and leaves the old token and auserId in place.
        if (!mjToken.isNullOrEmpty()) {
            userSharedPrefs.putMjToken(mjToken)
            // If the cookie holds a token but no auserId, this throws NullPointerException after
            // the token has already been stored.
            userSharedPrefs.putAuserId(cookieString.auserId!!)
        }
    }

    /**
     * TokenError and OtherError both become RepositoryError.Other. HttpError keeps its status
     * code, for example 503 becomes HttpError(503).
     */
    private fun MjApiError.toRepositoryError(): RepositoryError {
        return when (this) {
            is MjApiError.HttpError -> RepositoryError.HttpError(statusCode)
            is MjApiError.OtherError -> RepositoryError.Other
            MjApiError.NetworkError -> RepositoryError.NoNetworkConnection
            MjApiError.TokenError -> RepositoryError.Other
            MjApiError.UnderMaintenanceError -> RepositoryError.ServiceUnderMaintenance
        }
    }
}
