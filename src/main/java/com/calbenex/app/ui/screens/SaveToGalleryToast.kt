/*
 * Copies an MMS media file into shared storage and reports the outcome in a long toast. The copy
 * runs on the IO dispatcher, and the resulting message is shown back on the calling coroutine's
 * context. The MIME type prefix picks the public folder and, from Android 10, the MediaStore
 * collection. Any exception during the save turns into the failure message.
 */
package com.calbenex.app.ui.screens

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renders the user-facing status of a gallery save. */
internal suspend fun showSavedToGalleryMessage(context: android.content.Context, file: File, mime: String) {
    // saveToGallery does file and resolver I/O, so it runs on IO; only the resulting string comes
    // back.
    val msg = withContext(Dispatchers.IO) { saveToGallery(context, file, mime) }
    android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_LONG).show()
}

/**
 * Copies an MMS media file into the shared collection for its type (Pictures, Movies or Music,
 * in a CalbeNex folder) and returns the text to show.
 */
internal fun saveToGallery(context: Context, file: File, mime: String): String = try {
    val folder = when {
        mime.startsWith("video/") -> Environment.DIRECTORY_MOVIES
        mime.startsWith("audio/") -> Environment.DIRECTORY_MUSIC
        else -> Environment.DIRECTORY_PICTURES
    }
    // From API 29 the file goes through MediaStore with a relative path; older versions write into
    // the public directory directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val collection = when {
            mime.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            mime.startsWith("audio/") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "$folder/CalbeNex")
            // IS_PENDING 1 keeps the new entry hidden from other apps until the copy is done and
            // the flag is cleared below.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // error throws IllegalStateException, which the catch below turns into the failure
        // message.
        val uri = resolver.insert(collection, values) ?: error("insert failed")
        resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: error("no stream")
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
    } else {
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(folder), "CalbeNex").apply { mkdirs() }
        val target = File(dir, file.name)
        // A file with the same name in the folder is replaced.
        file.copyTo(target, overwrite = true)
        // The scan registers the copied file with the media store so it shows up in gallery apps.
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mime), null)
    }
    str(R.string.gallery_saved)
} catch (e: Exception) {
    str(R.string.gallery_save_failed)
}
