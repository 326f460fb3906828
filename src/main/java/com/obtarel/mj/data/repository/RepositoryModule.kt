/*
 * Binds each repository interface to its implementation for Hilt, in the singleton component, so
 * each binding lives as long as the application. Hilt resolves each provider's parameters from its
 * other bindings and the provider passes them into the implementation's constructor. No provider
 * calls another directly. Because every binding is @Singleton, all classes that inject a given
 * repository share one instance and any state it keeps.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApi
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj.data.api.indies.IndiesApi
import com.obtarel.mj.data.api.information.InformationApi
import com.obtarel.mj.data.api.magazine.MagazineApi
import com.obtarel.mj.data.api.manga.MangaApi
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.DebugSharedPrefs
import com.obtarel.mj.data.prefs.InformationSharedPrefs
import com.obtarel.mj.data.prefs.SystemSharedPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    /**
     * The debug prefs go in by position, unlike the named arguments in the providers below. A
     * reordered or added parameter in DebugSettingsRepositoryImpl must be matched here by hand.
     */
    @Provides
    @Singleton
    fun provideDebugRepository(
        debugSharedPrefs: DebugSharedPrefs,
    ): DebugSettingsRepository {
        return DebugSettingsRepositoryImpl(debugSharedPrefs)
    }

    /**
     * Indies, manga and viewer repositories take the same user prefs, Android id prefs and general
     * info provider; they differ only in the API they are given.
     */
    @Provides
    @Singleton
    fun provideIndiesRepository(
        indiesApi: IndiesApi,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
    ): IndiesRepository {
        return IndiesRepositoryImpl(
            indiesApi = indiesApi,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
        )
    }

    @Provides
    @Singleton
    fun provideInformationRepository(
        informationApi: InformationApi,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
        informationSharedPrefs: InformationSharedPrefs,
    ): InformationRepository {
        return InformationRepositoryImpl(
            informationApi = informationApi,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
            informationSharedPrefs = informationSharedPrefs,
        )
    }

    /**
     * Magazine is one of two repositories here given GraphQlApi alongside its own API; the other
     * is the user repository.
     */
    @Provides
    @Singleton
    fun provideMagazineRepository(
        magazineApi: MagazineApi,
        graphQlApi: GraphQlApi,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
    ): MagazineRepository {
        return MagazineRepositoryImpl(
            magazineApi = magazineApi,
            graphQlApi = graphQlApi,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
        )
    }

    /**
     * Manga and viewer repositories both receive MangaApi but are separate bindings, so each gets
     * its own implementation instance.
     */
    @Provides
    @Singleton
    fun provideMangaRepository(
        mangaApi: MangaApi,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
    ): MangaRepository {
        return MangaRepositoryImpl(
            mangaApi = mangaApi,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
        )
    }

    /**
     * Only the system and user repositories receive MjApi and SystemSharedPrefs.
     */
    @Provides
    @Singleton
    fun provideSystemRepository(
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
        mjApi: MjApi,
        systemSharedPrefs: SystemSharedPrefs,
    ): SystemRepository {
        return SystemRepositoryImpl(
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
            mjApi = mjApi,
            systemSharedPrefs = systemSharedPrefs,
        )
    }

    /**
     * This provider has the most dependencies and is the only one needing Json, so a Json binding
     * must exist somewhere in the singleton graph or this provider cannot be satisfied.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        mjApi: MjApi,
        graphQlApi: GraphQlApi,
        systemSharedPrefs: SystemSharedPrefs,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
        json: Json,
    ): UserRepository {
        return UserRepositoryImpl(
            mjApi = mjApi,
            graphQlApi = graphQlApi,
            systemSharedPrefs = systemSharedPrefs,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
            json = json,
        )
    }

    @Provides
    @Singleton
    fun provideViewerRepository(
        mangaApi: MangaApi,
        userSharedPrefs: UserSharedPrefs,
        androidIdPrefs: AndroidIdPrefs,
        generalInfoProvider: GeneralInfoProvider,
    ): ViewerRepository {
        return ViewerRepositoryImpl(
            mangaApi = mangaApi,
            userSharedPrefs = userSharedPrefs,
            androidIdPrefs = androidIdPrefs,
            generalInfoProvider = generalInfoProvider,
        )
    }

}
