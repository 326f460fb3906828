/*
 * Hilt module that binds each prefs interface to its implementation as an app-wide singleton.
 * SharedPrefs is built from the injected SharedPreferences. Every typed wrapper except
 * AndroidIdPrefs receives that one SharedPrefs instance, so all their keys share one store and
 * must not collide. AndroidIdPrefs instead takes a Context and reads system settings.
 */
package com.obtarel.mj.data.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PrefsModule {

    /**
     * Singleton scope also keeps the cached ID in AndroidIdPrefsImpl for the life of the app.
     */
    @Provides
    @Singleton
    fun providesAndroidIdPrefs(context: Context): AndroidIdPrefs =
        AndroidIdPrefsImpl(context)

    @Provides
    @Singleton
    fun providesDebugSharedPrefs(sharedPrefs: SharedPrefs): DebugSharedPrefs =
        DebugSharedPrefsImpl(sharedPrefs)

    @Provides
    @Singleton
    fun providesIndiesSharedPrefs(sharedPrefs: SharedPrefs): IndiesSharedPrefs =
        IndiesSharedPrefsImpl(sharedPrefs)

    @Provides
    @Singleton
    fun providesInformationSharedPrefs(sharedPrefs: SharedPrefs): InformationSharedPrefs =
        InformationSharedPrefsImpl(sharedPrefs)

    @Provides
    @Singleton
    fun providesMyListSharedPrefs(sharedPrefs: SharedPrefs): MyListSharedPrefs =
        MyListSharedPrefsImpl(sharedPrefs)

    /**
     * The SharedPreferences parameter must itself be bound in the singleton graph, or none of the
     * wrappers that depend on SharedPrefs can be created.
     */
    @Provides
    @Singleton
    fun providesSharedPrefs(sharedPreferences: SharedPreferences): SharedPrefs =
        SharedPrefsImpl(sharedPreferences)

    @Provides
    @Singleton
    fun providesSystemSharedPrefs(sharedPrefs: SharedPrefs): SystemSharedPrefs =
        SystemSharedPrefsImpl(sharedPrefs)

    @Provides
    @Singleton
    fun providesUiSharedPrefs(sharedPrefs: SharedPrefs): UiSharedPrefs =
        UiSharedPrefsImpl(sharedPrefs)

    @Provides
    @Singleton
    fun providesUserSharedPrefs(sharedPrefs: SharedPrefs): UserSharedPrefs =
        UserSharedPrefsImpl(sharedPrefs)
}
