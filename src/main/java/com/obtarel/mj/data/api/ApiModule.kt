/*
 * Hilt module, installed in the singleton component, that builds one shared network stack for the
 * app. A TrustManager feeds a TLS SSLSocketFactory, and both go into a single OkHttpClient. That
 * client backs the Apollo GraphQL client and every REST API implementation here. One lenient Json
 * instance is shared by the REST APIs, alongside MjDomains, which supplies the hosts. Every
 * provider is @Singleton, so each object is built once per application, and Dagger resolves the
 * construction order from the parameters.
 */
package com.obtarel.mj.data.api

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.http.LoggingInterceptor
import com.apollographql.apollo.network.okHttpClient
import com.obtarel.mj.common.MjDomains
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.api.graphql.GraphQlApiImpl
import com.obtarel.mj.data.api.indies.IndiesApi
import com.obtarel.mj.data.api.indies.IndiesApiImpl
import com.obtarel.mj.data.api.information.InformationApi
import com.obtarel.mj.data.api.information.InformationApiImpl
import com.obtarel.mj.data.api.magazine.MagazineApi
import com.obtarel.mj.data.api.magazine.MagazineApiImpl
import com.obtarel.mj.data.api.manga.MangaApi
import com.obtarel.mj.data.api.manga.MangaApiImpl
import com.obtarel.mj.data.api.okhttp.generateOkHttpClient
import com.obtarel.mj.data.api.okhttp.generateTrustManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    @Provides
    @Singleton
    fun provideApolloClient(
        mjDomains: MjDomains,
        okHttpClient: OkHttpClient,
    ): ApolloClient {
        return ApolloClient.Builder()
            .serverUrl("${mjDomains.graphQlHost}/query")
            .addHttpInterceptor(LoggingInterceptor())
            .okHttpClient(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideGraphQlAPi(
        apolloClient: ApolloClient
    ): GraphQlApi {
        return GraphQlApiImpl(apolloClient)
    }

    @Provides
    @Singleton
    fun provideIndiesApi(
        okHttpClient: OkHttpClient,
        mjDomains: MjDomains,
        json: Json
    ): IndiesApi {
        return IndiesApiImpl(okHttpClient, mjDomains, json)
    }

    @Provides
    @Singleton
    fun provideInformationApi(
        okHttpClient: OkHttpClient,
        mjDomains: MjDomains,
        json: Json
    ): InformationApi {
        return InformationApiImpl(okHttpClient, mjDomains, json)
    }

    @Provides
    @Singleton
    fun provideJson(): Json {
        return Json {
            // ignoreUnknownKeys lets responses with extra fields still decode. explicitNulls =
            // false turns absent keys into null for nullable properties and omits null values when
            // encoding. encodeDefaults = true writes default-valued properties into request
            // bodies.
            ignoreUnknownKeys = true
            explicitNulls = false
            encodeDefaults = true
        }
    }

    @Provides
    @Singleton
    fun provideMagazineApi(
        okHttpClient: OkHttpClient,
        mjDomains: MjDomains,
        json: Json
    ): MagazineApi {
        return MagazineApiImpl(okHttpClient, mjDomains, json)
    }

    @Provides
    @Singleton
    fun provideMangaApi(
        okHttpClient: OkHttpClient,
        mjDomains: MjDomains,
        json: Json,
        crashlyticsLogger: FirebaseCrashlyticsLogger
    ): MangaApi {
        // MangaApi is the only API built here that also receives the Crashlytics logger.
        return MangaApiImpl(okHttpClient, mjDomains, json, crashlyticsLogger)
    }

    @Provides
    @Singleton
    fun provideMjApi(
        okHttpClient: OkHttpClient,
        mjDomains: MjDomains,
        json: Json
    ): MjApi {
        return MjApiImpl(okHttpClient, mjDomains, json)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        applicationContext: Context,
        mjDomains: MjDomains,
        trustManager: TrustManager,
        sslSocketFactory: SSLSocketFactory
    ): OkHttpClient {
        return generateOkHttpClient(
            applicationContext,
            mjDomains,
            trustManager,
            sslSocketFactory
        )
    }

    @Provides
    @Singleton
    fun provideSSLSocketFactory(trustManager: TrustManager): SSLSocketFactory {
        // Passing null key managers and a null SecureRandom to init means no client certificate is
        // offered and default randomness is used. The injected trust manager alone decides which
        // server certificates are accepted.
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        return sslContext.socketFactory
    }

    @Provides
    @Singleton
    fun provideTrustManager(): TrustManager {
        return generateTrustManager()
    }
}
