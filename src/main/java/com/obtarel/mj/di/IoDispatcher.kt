/*
 * Declares a Qualifier annotation, retained at runtime, for telling injected bindings apart.
 */
package com.obtarel.mj.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
