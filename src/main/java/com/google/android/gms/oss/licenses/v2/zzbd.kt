/*
 * Built by zzbk.zzc from a list its read step has already sorted; zza hands back that same list.
 */
package com.google.android.gms.oss.licenses.v2

import com.google.android.gms.internal.oss_licenses.zzv

/**
 * The licences, sorted by library name.
 */
class zzbd(private val licenses: List<zzv>) : zzbf {
    fun zza(): List<zzv> = licenses
}
