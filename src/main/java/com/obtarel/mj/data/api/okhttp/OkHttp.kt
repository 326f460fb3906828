/*
 * Builds the shared OkHttp client and its TLS parts, and bridges OkHttp's callback calls into
 * coroutines. generateTrustManager supplies the system trust manager that generateOkHttpClient
 * needs together with a socket factory. That manager must be an X509TrustManager, or the cast in
 * the builder throws ClassCastException.
 */
package com.obtarel.mj.data.api.okhttp

import android.content.Context
import com.obtarel.mj.common.MjDomains
import java.io.File
import java.io.IOException
import java.security.KeyStore
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 50 × 1024 × 1024 = 52,428,800 bytes, the most the disk cache may hold.
 */
private const val HTTP_CACHE_SIZE = 50L * 1024 * 1024

/**
 * The one client of the app: the APIs, Apollo and Picasso share it. TLS runs over the given trust
 * manager; responses are cached in the app's cache folder (Picasso keeps its images there).
 */
fun generateOkHttpClient(
    context: Context,
    mjDomains: MjDomains,
    trustManager: TrustManager,
    sslSocketFactory: SSLSocketFactory
): OkHttpClient {
    return OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustManager as X509TrustManager)
        .cache(Cache(File(context.cacheDir, "http"), HTTP_CACHE_SIZE))
        .build()
}

/**
 * The platform's default X.509 trust manager (the system certificate store).
 */
fun generateTrustManager(): TrustManager {
    val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory use the platform's default certificate store.
    factory.init(null as KeyStore?)
    // first throws NoSuchElementException if the factory offers no X.509 manager.
    return factory.trustManagers.first { it is X509TrustManager }
}

/**
 * Runs the call on OkHttp's dispatcher and suspends until the response; cancelling the coroutine
 * cancels the call.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // If the coroutine is already cancelled when the response arrives, the response is
            // closed instead of leaked.
            continuation.resume(response) { response.close() }
        }

        override fun onFailure(call: Call, e: IOException) {
            // Network failures are rethrown from await as this IOException.
            continuation.resumeWithException(e)
        }
    })
}
