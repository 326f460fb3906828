package com.google.android.gms.oss.licenses.v2

/**
 * State of the licences list: loading (zzbe), loaded (zzbd) or failed (zzbc).
 */
interface zzbf
