/*
 * Builds and caches values derived from an id, such as the joined author string, comics
 * directories, sample directories and the thumbnail directory, in in-memory maps that live as long
 * as this instance. It also reads app and device details from the package manager, Build, Locale
 * and SharedPreferences. The uid getter only works after generateAndSaveUid has stored a value.
 * Directories are created on demand with mkdirs, and a failure is only logged, so callers may get
 * back a path that does not exist.
 */
package com.obtarel.mj.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.collection.LongSparseArray
import com.obtarel.mj.App
import com.obtarel.mj.common.StringUtil
import com.obtarel.mj.model.Manga
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.UUID
import timber.log.Timber

class MjUtil(private val context: Context, private val prefs: SharedPreferences) {

  private var mangaThumbnailImageDir: File? = null
  /**
   * Keyed by manga id and never cleared, so author changes made after the first call for an id are
   * not seen.
   */
  private val simpleAuthorStringMap = LongSparseArray<String>()
  private val comicsDirMap = LongSparseArray<File>()
  private val sampleComicsDir = LongSparseArray<File>()

  /**
   * Joins the non-null author names with "/": authors "A" and "B" give "A/B". A null manga, null
   * authors or an empty list return "" and are not cached.
   */
  fun authorArrayToSimpleString(manga: Manga?): String {
    if (manga == null) return ""

    val authors = manga.authors ?: return ""

    if (authors.isNotEmpty()) {
      simpleAuthorStringMap.get(manga.id)?.let {
        return it
      }

      val s = StringBuilder()

      for (a in authors) {
        if (a == null) continue
        s.append(a.name)
        s.append("/")
      }
      // Drops the trailing "/" left by the loop. When every author is null, the builder is empty
      // and "" is cached.
      if (s.length > 1) {
        s.deleteCharAt(s.length - 1)
      }
      simpleAuthorStringMap.put(manga.id, s.toString())
      return s.toString()
    }
    return ""
  }

  @Throws(NoSuchAlgorithmException::class)
  fun generateAndSaveUid() {
    // An existing uid is kept, so the id stays the same across launches. A new one is a random
    // UUID passed through StringUtil.md5.
    if (prefs.contains("uid")) return
    val uid = UUID.randomUUID().toString()
    val processedUid = StringUtil.md5(uid)
    prefs.edit().putString("uid", processedUid).apply()
  }

  val appBuild: Int
    get() {
      val appName = context.packageName
      return context.packageManager.getPackageInfo(appName, 0).versionCode
    }

  // Encodes "major.minor.patch" as major followed by zero-padded minor and patch
  @get:SuppressLint("DefaultLocale")
  val appVer: String
    get() {
      val appName = context.packageName
      val pInfo: PackageInfo
      try {
        pInfo = context.packageManager.getPackageInfo(appName, 0)
      } catch (e: PackageManager.NameNotFoundException) {
        // Nine zeros stand in for the version when the package info cannot be read.
        return "000000000"
      }

      val appVer = pInfo.versionName
      val sp = appVer.split("\\.".toRegex()).toTypedArray()
      // "1.2.3" becomes "1" + "002" + "003" = "1002003".
      return (sp[0] + StringUtil.zfill(sp[1], 3) + StringUtil.zfill(sp[2], 3))
    }

  @JvmOverloads
  fun getComicsDir(comicsId: Long, ignoreIfNotExists: Boolean = false): File {
    // A cached directory is reused unless it no longer exists and ignoreIfNotExists is false. With
    // true, a cached but missing directory is returned unchanged. An uncached id is always
    // resolved and created, whatever the flag.
    var comicsDir: File? = comicsDirMap.get(comicsId)
    if (comicsDir == null || (!comicsDir.exists() && !ignoreIfNotExists)) {
      comicsDir = File(
        App.comicsDataDir, comicsId.toString()
      )
      if (!comicsDir.exists()) {
        if (!comicsDir.mkdirs()) {
          Timber.w("unable to create comics dir: %s", comicsId)
        }
      }
      // Cached even when mkdirs failed, so a later call with ignoreIfNotExists true returns the
      // missing path.
      comicsDirMap.put(comicsId, comicsDir)
    }
    return comicsDir
  }

  val language: String
    get() {
      val locale = Locale.getDefault()
      return locale.language
    }

  fun getMangaThumbnailImage(mangaId: Long): File {
    // The thumbnail directory is resolved and created once, on first use
    var thumbnailDir = mangaThumbnailImageDir
    if (thumbnailDir == null) {
      thumbnailDir = File(App.thumbnailImageDir, DIR_MANGA_THUMBNAIL)
      mangaThumbnailImageDir = thumbnailDir
      if (!thumbnailDir.exists()) {
        if (!thumbnailDir.mkdirs()) {
          Timber.w("unable to create manga thumbnail image dir")
        }
      }
    }
    // Only builds the path "<thumbnailImageDir>/mt/<mangaId>"; the image file itself is not
    // created here.
    return File(thumbnailDir, mangaId.toString())
  }

  val modelName: String
    get() = (Build.MANUFACTURER + " " + Build.MODEL)
      .replace("\\", "")
      .replace("\"", "")
      .replace("'", "")


  fun getSampleComicsDir(comicsId: Long): File {
    var sampleComicsDir = sampleComicsDir.get(comicsId)

    // Unlike getComicsDir, this re-resolves and recreates the directory whenever the cached one is
    // missing.
    if (sampleComicsDir == null || !sampleComicsDir.exists()) {
      sampleComicsDir = File(
        App.comicsDataDir.path + "/sample/" + comicsId
      )

      if (!sampleComicsDir.exists()) {
        if (!sampleComicsDir.mkdirs()) {
          Timber.w("unable to create sample comics dir: %s", comicsId)
        }
      }
      this.sampleComicsDir.put(comicsId, sampleComicsDir)
    }
    return sampleComicsDir
  }

  val uid: String
    get() {
      val uid = prefs.getString("uid", null)
      // Throws IllegalStateException until generateAndSaveUid has stored a value.
      if (uid == null) error("uid not initialized.")
      return uid
    }

  val userAgent: String
    get() = System.getProperty("http.agent") + " MangaBox (android, " +
      context.packageName + ")"

  companion object {

    private const val DIR_MANGA_THUMBNAIL = "mt"
  }
}
