/*
 * Hilt module in the singleton component that binds each common interface to one shared
 * implementation instance. Crashlytics comes from the Firebase singleton, while FirebaseAnalytics
 * must be provided by another binding in the graph. The info provider and domain objects are
 * returned empty, and their initialize methods must run before any property is read.
 */
package com.obtarel.mj.common

import com.obtarel.mj.common.config.RemoteConfig
import com.obtarel.mj.common.config.RemoteConfigImpl
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLogger
import com.obtarel.mj.common.logs.FirebaseCrashlyticsLoggerImpl
import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.FirebaseLoggerImpl
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.common.logs.ReproLoggerImpl
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.crashlytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {

    @Provides
    @Singleton
    fun providesFirebaseCrashlyticsLogger(): FirebaseCrashlyticsLogger {
        return FirebaseCrashlyticsLoggerImpl(Firebase.crashlytics)
    }

    @Provides
    @Singleton
    fun providesFirebaseLogger(firebaseAnalytics: FirebaseAnalytics): FirebaseLogger {
        return FirebaseLoggerImpl(firebaseAnalytics)
    }

    @Provides
    @Singleton
    fun providesGeneralInfoProvider(): GeneralInfoProvider {
        // Returns an empty holder whose lateinit properties throw until initialize is called.
        return GeneralInfoProviderImpl()
    }

    @Provides
    @Singleton
    fun providesMjDomains(): MjDomains {
        // Every URL getter throws until initialize supplies the base domain.
        return MjDomainsImpl()
    }

    @Provides
    @Singleton
    fun providesRemoteConfig(): RemoteConfig {
        return RemoteConfigImpl()
    }

    @Provides
    @Singleton
    fun providesReproLogger(): ReproLogger {
        return ReproLoggerImpl()
    }

}
