/*
 * Holds the licence screens' shared state. zza starts as zzbe.zza, and only zzc replaces it: with
 * a zzbd on success, or with a zzbc carrying the exception text. The screens read zza and index
 * into the loaded list, so the list's order fixes what each index means. zzb lets a caller check
 * for the metadata resource before loading.
 */
package com.google.android.gms.oss.licenses.v2

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.internal.oss_licenses.zzv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The licences screen's state, read from the app's raw resources third_party_license_metadata
 * (one "offset:length name" line a library) and third_party_licenses (the licence texts).
 */
class zzbk(private val context: Context) {
    /**
     * getIdentifier returns 0 when no raw resource has this name; the id is looked up once, at
     * construction.
     */
    private val metadataId = rawId("third_party_license_metadata")
    private val state = mutableStateOf<zzbf>(zzbe.zza)

    val zza: State<zzbf> get() = state

    /** False when the app ships no licence data. */
    fun zzb(): Boolean = metadataId != 0

    /** Loads the list off the main thread. */
    suspend fun zzc() {
        state.value = try {
            // read runs on the IO dispatcher, and the result is set on the caller's context once
            // withContext returns.
            zzbd(withContext(Dispatchers.IO) { read() })
        } catch (e: Exception) {
            // Any failure ends in the failed state rather than escaping, including a missing
            // resource or a malformed metadata line.
            zzbc(e.toString())
        }
    }

    private fun rawId(name: String) = context.resources.getIdentifier(name, "raw", context.packageName)

    private fun read(): List<zzv> {
        // The whole licence file is read into memory because each metadata line points at a byte
        // range inside it.
        val texts = context.resources.openRawResource(rawId("third_party_licenses")).use { it.readBytes() }
        val metadata = context.resources.openRawResource(metadataId).bufferedReader().use { it.readLines() }
        // Blank lines are skipped, and sorting on the lowercased name keeps case out of the order,
        // so "apache" comes before "Guava".
        return metadata.filter { it.isNotBlank() }.map { line ->
            val (range, name) = line.split(' ', limit = 2)
            val (offset, length) = range.split(':').map { it.toInt() }
            zzv(name, String(texts, offset, length, Charsets.UTF_8))
        }.sortedBy { it.zza.lowercase() }
    }
}
