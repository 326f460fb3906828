/*
 * Compose local for the KpiLogger; without a provider it yields DummyLogger, which logs nothing.
 */
@file:JvmName("KpiLoggerKt")

package com.obtarel.mj2.logs.kpi

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalKpiLogger: ProvidableCompositionLocal<KpiLogger> = compositionLocalOf<KpiLogger> { DummyLogger }
