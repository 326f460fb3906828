package com.google.android.gms.internal.oss_licenses

/**
 * One library of the licences list: its name (zza) and its licence text (zzb).
 */
class zzv(val zza: String, val zzb: String)
