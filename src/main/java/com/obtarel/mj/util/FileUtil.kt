/*
 * Handles file and download chores for the app: deleting trees, copying, reading files as text,
 * hashing, formatting sizes and fetching urls with the shared OkHttpClient. Every request built
 * here carries the User-Agent from mjUtil and runs through FirebasePerfOkHttpClient so that the
 * call is traced. The download variants differ only in how they deliver the result: a callback, an
 * RxJava Single or Observable, a blocking call, or a coroutine Result. Each variant that writes to
 * disk hands the response body to streamToFile. Responses that are not 2xx become a DLException,
 * which is either thrown or returned.
 */
package com.obtarel.mj.util

import android.media.MediaScannerConnection
import android.os.StatFs

import com.obtarel.mj.App
import com.obtarel.mj.net.Resources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.NumberFormat

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

import rx.Observable
import rx.Single
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Holds no mutable state of its own; both dependencies are injected and are shared by every
 * request method.
 */
class FileUtil(
    private val mOkHttpClient: OkHttpClient,
    private val mjUtil: MjUtil
) {
    /**
     * Used only by rm, to start an external rm process.
     */
    private val runtime: Runtime = Runtime.getRuntime()

    /**
     * Starts a fresh thread on each call and returns at once, so the caller never learns whether
     * the deletion finished or succeeded.
     */
    @JvmOverloads
    fun deleteFilesAsync(file: File?, filter: FileFilter? = null) {
        if (null == file) {
            return
        }
        Thread {
            deleteFiles(file, filter)
        }.start()
    }

    /**
     * Asynchronous: enqueue returns immediately and OkHttp later reports the response or failure
     * to callback, which must be non-null. Nothing is written to disk here; the callback owns the
     * body.
     */
    fun download(
        url: String?, callback: Callback?
    ) {
        if (null == url) {
            return
        }
        val call = mOkHttpClient.newCall(
            Request.Builder()
                .addHeader(
                    "User-Agent", mjUtil.userAgent
                ).url(url).build()
        )
        FirebasePerfOkHttpClient.enqueue(call, callback!!)
    }

    @Throws(IOException::class)
    fun fileToString(file: File, encoding: String): String {
        // Delegates with an 8 KB char buffer; encoding is a charset name, and an unknown name
        // makes InputStreamReader throw an IOException subtype.
        return fileToString(file, 8 * 1024, encoding)
    }

    @Throws(IOException::class)
    private fun fileToString(file: File, bufferSize: Int, encoding: String): String {
        val result = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream(file), encoding
                )
            )
            val buffer = CharArray(bufferSize)
            while (true) {
                // read returns -1 at end of stream; only charsRead chars are appended because the
                // last chunk rarely fills the buffer.
                val charsRead = reader.read(buffer)
                if (charsRead == -1) {
                    break
                }
                result.append(buffer, 0, charsRead)
            }
        } finally {
            // Close errors are swallowed so that an exception from the try block is the one the
            // caller sees.
            try {
                reader?.close()
            } catch (ignored: IOException) {
            }
        }
        return result.toString()
    }

    /**
     * Depth-first: children are removed before their parent, because File.delete cannot remove a
     * non-empty directory.
     */
    @JvmOverloads
    fun deleteFiles(file: File?, filter: FileFilter? = null) {
        if (null == file) {
            return
        }
        // The filter applies only to this top-level listing; listFiles returns null for a plain
        // file, which skips straight to deleting it.
        val files = if (null == filter) {
            file.listFiles()
        } else {
            file.listFiles(filter)
        }
        if (null != files) {
            for (child in files) {
                Timber.e("%s deleted", child.path)
                // Recursion passes no filter, so everything beneath a matched child is removed.
                deleteFiles(child)
            }
        }
        // If the filter left some entries behind, this delete fails and only a debug log records
        // it.
        val result = delete(file)
        if (result) {
            Timber.d("delete successful: %s", file)
        } else {
            Timber.d("delete failed: %s", file)
        }
    }

    /**
     * Free bytes equal available blocks times block size, e.g. 1,000 blocks of 4,096 bytes give
     * 4,096,000.
     */
    private fun getAvailableBlocks(path: String): Long {
        val stats = StatFs(path)
        val blockSize = stats.blockSizeLong
        val availableBlocks = stats.availableBlocksLong
        return availableBlocks * blockSize
    }

    /**
     * Sums file lengths recursively under a directory; a plain file passed in directly yields 0,
     * since only directory contents are counted.
     */
    fun calculateFileSize(f: File): Long {
        var size: Long = 0
        if (f.isDirectory) {
            val files = f.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isDirectory) {
                        calculateFileSize(file)
                    } else {
                        file.length()
                    }
                }
            }
        }
        return size
    }

    @Throws(IOException::class)
    fun copyFile(from: File?, to: File, scanImmediately: Boolean) {
        var src: FileChannel? = null
        var dst: FileChannel? = null
        try {
            src = FileInputStream(from).channel
            dst = FileOutputStream(to).channel
            // One transferTo call copies the whole source from position 0; FileOutputStream has
            // already truncated an existing target.
            src.transferTo(0, src.size(), dst)
            if (scanImmediately) {
                // The media scan is only requested; it runs asynchronously and has no callback.
                MediaScannerConnection.scanFile(
                    App.appContext, arrayOf(to.toString()), null, null
                )
            }
        } finally {
            try {
                src?.close()
            } catch (ignored: IOException) {
            }
            try {
                dst?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun delete(f: File?): Boolean {
        // Short-circuit keeps a null file from reaching delete.
        return null != f && f.delete()
    }

    /**
     * Downloads the file at the given url into f on the io scheduler.
     *
     * @param url url of the file to download
     * @param f   where file should be saved
     * @return a [Single] emitting f once written, or an error if url is null or the
     * request fails
     */
    fun download(url: String?, f: File): Single<File> {
        if (null == url) {
            return Single.error(IllegalArgumentException("null url"))
        }

        // fromCallable defers the request until subscription, and subscribeOn moves the blocking
        // execute onto the io pool.
        val observable = Single.fromCallable {
            val res = FirebasePerfOkHttpClient.execute(
                mOkHttpClient.newCall(
                    Request.Builder().addHeader(
                        "User-Agent",
                        mjUtil.userAgent
                    )
                        .url(url).build()
                )
            )
            if (!res.isSuccessful) {
                throw DLException(url, res.message, res.code)
            }
            // use closes the body after writing; if the body is null, nothing is written and f is
            // emitted anyway.
            res.body?.use {
                streamToFile(it.byteStream(), f, false)
            }
            f
        }.subscribeOn(Schedulers.io())
        return observable
    }

    /**
     * Unlike the Single version, a null url completes empty rather than failing, so subscribers
     * receive no item and no error.
     */
    fun download2(url: String?, f: File): Observable<File> {
        if (null == url) {
            return Observable.empty<File>()
        }

        val observable = Observable.fromCallable {
            val res = FirebasePerfOkHttpClient.execute(
                mOkHttpClient.newCall(
                    Request.Builder()
                        .addHeader(
                            "User-Agent",
                            mjUtil.userAgent
                        )
                        .url(url)
                        .build()
                )
            )
            if (!res.isSuccessful) {
                throw DLException(url, res.message, res.code)
            }
            // The temp file comes from File.createTempFile, so it lands in the default temp
            // directory and is deleted once the copy is done; a copy failure is signalled as an
            // error.
            res.body?.use {
                // Write into a temp file first and copy it to f once writing succeeded
                val temp = File.createTempFile(f.name, ".tmp")
                // The finally block removes the temp file whether the write and copy succeeded or
                // threw.
                try {
                    streamToFile(
                        it.byteStream(), temp, false,
                        object : FileWriteListener {
                            // Called by streamToFile after both streams are closed, so the temp
                            // file is complete when it is copied.
                            override fun onWriteComplete(file: File?, t: Throwable?) {
                                if (null == t) {
                                    copyFile(file, f, false)
                                }
                            }
                        })
                } finally {
                    temp.delete()
                }
            }
            // Emitted even when the body was null and f was never touched.
            f
        }.subscribeOn(Schedulers.io())
        return observable
    }

    @Throws(IOException::class)
    fun download3(url: String?, f: File): File? {
        if (null == url) {
            return null
        }

        val res = FirebasePerfOkHttpClient.execute(
            mOkHttpClient.newCall(
                Request.Builder()
                    .addHeader(
                        "User-Agent",
                        mjUtil.userAgent
                    )
                    .url(url)
                    .build()
            )
        )

        if (!res.isSuccessful) {
            throw DLException(url, res.message, res.code)
        }
        res.body?.use {
            streamToFile(it.byteStream(), f, false)
        }
        return f
    }

    /**
     * Only a non-2xx response becomes Result.failure; exceptions from execute or from writing
     * propagate out of the coroutine instead of being wrapped.
     */
    suspend fun downloadCoroutine(url: String, f: File): Result<File> {
        return withContext(Dispatchers.IO) {
            val request = Request.Builder().addHeader(
                "User-Agent",
                mjUtil.userAgent
            )
                .url(url).build()

            val response =
                FirebasePerfOkHttpClient.execute(mOkHttpClient.newCall(request))

            if (response.isSuccessful) {
                response.body?.use { body ->
                    streamToFile(body.byteStream(), f, false)
                }
                Result.success(f)
            } else {
                // The breadcrumb goes to Crashlytics before the failure is returned, so it appears
                // in a later crash report.
                FirebaseCrashlytics.getInstance().log("FileUtil#download:$url")
                Result.failure(
                    DLException(
                        url,
                        response.message,
                        response.code
                    )
                )
            }
        }
    }

    /**
     * Reads the whole file with the default charset and returns it as a string.
     * Returns an empty string if the file does not exist.
     */
    @Throws(IOException::class)
    fun fileToString(file: File?): String {
        // Same loop as the encoding overload, but FileReader uses the platform default charset.
        val result = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            val buffer = CharArray(8 * 1024)
            while (true) {
                val charsRead: Int = reader.read(buffer)
                if (charsRead == -1) {
                    break
                }
                result.append(buffer, 0, charsRead)
            }
        } catch (ignored: FileNotFoundException) {
        } finally {
            try {
                reader?.close()
            } catch (ignored: IOException) {
            }
        }
        return result.toString()
    }

    /**
     * Picks the largest unit the size strictly exceeds: 1536 gives 1.5KB, and exactly 1024 is not
     * above kilo, so it becomes 1024.0B.
     */
    fun getDisplayFileSize(size: Long): String {
        val sizeInBytes = size.toDouble()
        val format: NumberFormat = DecimalFormat("#.##")
        val giga = 1024.0 * 1024.0 * 1024.0
        val mega = 1024.0 * 1024.0
        val kilo = 1024.0
        return when {
            // Uses binary multiples; for example 3,221,225,472 divided by giga is 3, printed as
            // 3GB since #.## drops trailing zeros.
            sizeInBytes > giga -> {
                format.format(sizeInBytes / giga) + "GB"
            }

            sizeInBytes > mega -> {
                format.format(sizeInBytes / mega) + "MB"
            }

            sizeInBytes > kilo -> {
                format.format(sizeInBytes / kilo) + "KB"
            }

            // Zero and negative sizes both print 0.0KB; this branch must follow the larger-unit
            // checks, which positive sizes meet first.
            sizeInBytes <= 0 -> {
                "0.0KB"
            }

            else -> {
                // Sizes from 1 to 1024 bytes keep Double formatting, e.g. 500 becomes 500.0B.
                sizeInBytes.toString() + "B"
            }
        }
    }

    /**
     * Get current server time.
     *
     * @return date string
     */
    fun getServerTime(): Single<String?> {
        // No subscribeOn is applied, so the HEAD request runs on whichever thread subscribes.
        val observable = Single.fromCallable {
            val request = Request.Builder()
                .head()
                .addHeader(
                    "User-Agent",
                    mjUtil.userAgent
                )

            val res = FirebasePerfOkHttpClient.execute(
                mOkHttpClient.newCall(
                    request.url(Resources.getInstance().jsonrpcHost)
                        .build()
                )
            )
            if (!res.isSuccessful) {
                throw DLException(
                    Resources.getInstance().jsonrpcHost, res.message, res.code
                )
            }
            // Returns the raw Date header, or null when the server omits it.
            res.header("Date")
        }
        return observable
    }

    /**
     * Get md5 digests for file
     *
     * @param f file to digest
     * @return md5 string
     */
    fun md5(f: File?): String {
        // An IOException or missing algorithm is swallowed, so failure returns an empty string.
        val md5sb = StringBuilder()
        try {
            BufferedInputStream(FileInputStream(f)).use { bis ->
                val messageDigest =
                    MessageDigest.getInstance("MD5")
                val buf = ByteArray(8 * 1024)
                var len = bis.read(buf)
                while (len != -1) {
                    messageDigest.update(buf, 0, len)
                    len = bis.read(buf)
                }
                for (b in messageDigest.digest()) {
                    // Masking with 0xFF turns a signed byte into 0..255, e.g. -1 becomes 255,
                    // written as ff.
                    val v = b.toInt() and 0xFF
                    // Values below 16 get a leading zero so each byte is exactly two hex digits:
                    // 10 becomes 0a, not a.
                    if (v < 16) {
                        md5sb.append("0")
                    }
                    md5sb.append(Integer.toHexString(v))
                }
            }
        } catch (ignored: IOException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }
        return md5sb.toString()
    }

    fun rm(file: File) {
        try {
            // exec only starts the process and does not wait for it, so the log line that follows
            // does not confirm the deletion.
            runtime.exec(arrayOf("rm", "-rf", file.absolutePath))
            Timber.e("dir: %s deleted", file.path)
        } catch (e: Exception) {
            // Falls back to Java deletion on a background thread only when the process could not
            // be started.
            deleteFilesAsync(file)
        }
    }

    /**
     * Open a file, write input stream to it, optionally set a listener, and optionally scan
     * the file immediately.
     *
     * @param input          an input stream to write
     * @param f              a file to be written to
     * @param scanImmediately whether the file should be scanned immediately so that it shows in
     * Gallery
     * @param listener       a [FileWriteListener] that will be notified onComplete
     * @throws IOException if an I/O exception occurs during writing and no listener is set
     */
    @Throws(IOException::class)
    @JvmOverloads
    fun streamToFile(
        input: InputStream?, f: File, scanImmediately: Boolean, listener: FileWriteListener? = null
    ) {
        if (null == input) {
            // This is not an IOException, so it is thrown even when a listener is set.
            throw IllegalArgumentException("input cannot be null")
        }
        val markSupported = input.markSupported()
        // A stream that already supports mark is taken as buffered; any other stream is wrapped to
        // cut down on small reads.
        val bis = if (markSupported) input else BufferedInputStream(input)
        var e: IOException? = null
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(f))
            val buffer: ByteArray = ByteArray(8 * 1024)
            var r: Int
            while (true) {
                r = bis.read(buffer)
                if (r == -1) {
                    break
                }
                bos.write(buffer, 0, r)
            }
        } catch (ex: IOException) {
            // Remembering the error keeps the finally block from also reporting success to the
            // listener.
            e = ex
            // With a listener the error is reported instead of thrown
            if (listener != null) {
                listener.onWriteComplete(f, ex)
            } else {
                throw ex
            }
        } finally {
            try {
                bos?.close()
            } catch (ignored: IOException) {
            }
            try {
                // The input is closed here as well, so callers must not reuse it.
                bis.close()
            } catch (ignored: IOException) {
            }
            if (e == null) {
                // Success is reported only after both streams are closed, so the listener sees a
                // fully written file.
                listener?.onWriteComplete(f, null)
            }

            // The scan runs in finally, so it is requested even after a failed write.
            if (scanImmediately) {
                MediaScannerConnection.scanFile(
                    App.appContext, arrayOf(f.toString()), null, null
                )
            }
        }
    }

    /**
     * t is null on success; on failure it carries the IOException, which streamToFile then does
     * not throw.
     */
    interface FileWriteListener {
        fun onWriteComplete(file: File?, t: Throwable?)
    }

    companion object {
        /** Deletes one file (not a folder's contents); false when it is null or was not deleted. */
        @JvmStatic
        fun deleteFile(file: File?): Boolean = file != null && file.delete()

        /** A file that holds something and can be read. */
        @JvmStatic
        fun isValidFile(file: File?): Boolean = file != null && file.isFile && file.canRead() && file.length() > 0

        /** Copies the stream into the file, after what it holds when [append]; the stream stays open. */
        @JvmStatic
        fun writeToFile(input: InputStream, file: File, append: Boolean) {
            // use closes only the FileOutputStream; with append false an existing file is
            // truncated first.
            FileOutputStream(file, append).use { input.copyTo(it) }
        }
    }
}
