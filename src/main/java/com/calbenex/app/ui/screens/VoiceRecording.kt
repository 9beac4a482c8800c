/*
 * Records microphone audio as AMR-NB into a cache subdirectory and prunes that directory. A
 * Session fixes its file name when it is built. Its start method caps recording at 120 s and
 * 256,000 bytes and reports either cap through onLimitReached. Afterwards finish returns a
 * FileProvider Uri for a usable file, and cancel discards the file; both release the recorder.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

object VoiceRecording {
    private const val TAG = "VoiceRecording"
    const val MAX_DURATION_MS = 120_000
    private const val MAX_FILE_BYTES = 256_000L

    /**
     * The directory is recreated on each call if it is missing.
     */
    private fun dir(context: Context): File =
        File(context.cacheDir, "mms_rec").apply { mkdirs() }

    /** [keep] listesinde adı geçmeyen kayıt dosyalarını siler. */
    fun cleanup(context: Context, keep: List<Uri>) {
        // Only last path segments are compared, and an empty keep list deletes every file.
        val keepNames = keep.mapNotNull { it.lastPathSegment }.toSet()
        dir(context).listFiles()
            ?.filter { it.name !in keepNames }
            ?.forEach { it.delete() }
    }

    /** [maxAgeMs] süresinden eski kayıt dosyalarını siler. */
    fun cleanupStale(context: Context, maxAgeMs: Long) {
        // For example, a maxAgeMs of 3,600,000 deletes files not modified within the last hour.
        val cutoff = System.currentTimeMillis() - maxAgeMs
        dir(context).listFiles()?.filter { it.lastModified() < cutoff }?.forEach { it.delete() }
    }

    class Session(private val context: Context) {
        private var recorder: MediaRecorder? = null
        val file: File = File(dir(context), "ses_${System.currentTimeMillis()}.amr")

        /**
         * Returns true only if setup and start succeed; otherwise the recorder is released and the
         * partial file is deleted.
         */
        fun start(onLimitReached: () -> Unit): Boolean = runCatching {
            val mr =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context)
                else @Suppress("DEPRECATION") MediaRecorder()
            // The recorder is stored as soon as it is created, so a failed start still releases it.
            recorder = mr
            // MediaRecorder needs this order: source, format, encoder, limits and output, then
            // prepare before start. A wrong order throws, which makes the result false.
            mr.setAudioSource(MediaRecorder.AudioSource.MIC)
            mr.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mr.setMaxDuration(MAX_DURATION_MS)
            mr.setMaxFileSize(MAX_FILE_BYTES)
            mr.setOutputFile(file.absolutePath)
            mr.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
                    what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED
                ) onLimitReached()
            }
            mr.prepare()
            mr.start()
        }.onFailure {
            Log.e(TAG, "Kayit baslatilamadi", it)
            release()
            file.delete()
        }.isSuccess

        fun finish(): Uri? {
            // stop throws when nothing valid was recorded, and that counts as not stopped.
            val stopped = runCatching { recorder?.stop() }.isSuccess
            release()
            // Files under 512 bytes are deleted and give null.
            return if (stopped && file.length() >= 512) {
                FileProvider.getUriForFile(context, "${context.packageName}.mmsfiles", file)
            } else {
                file.delete()
                null
            }
        }

        fun cancel() {
            // Stop errors are ignored because the file is deleted anyway.
            runCatching { recorder?.stop() }
            release()
            file.delete()
        }

        private fun release() {
            recorder?.release()
            // Clearing the field makes later release calls do nothing.
            recorder = null
        }
    }
}
