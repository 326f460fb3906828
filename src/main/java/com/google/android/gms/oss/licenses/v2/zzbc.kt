/*
 * Built by zzbk.zzc from a caught exception's toString(), so the text holds the exception's class
 * name and message.
 */
package com.google.android.gms.oss.licenses.v2

/**
 * The licence data could not be read; zza() is the message shown.
 */
class zzbc(private val message: String) : zzbf {
    fun zza(): String = message
}
