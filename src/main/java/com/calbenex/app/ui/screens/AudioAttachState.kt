package com.calbenex.app.ui.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import com.calbenex.app.R
import com.calbenex.app.i18n.str

/**
 * Ses-ekleme durumunu tek yerde sarar:
 * kayıt çubuğu görünürlüğü ([isRecording]), kaydı başlatma, ek sayısı
 * sınırı ([hasRoom]) ve kayıt çubuğu. Dosya seçici (picker) ve mikrofon izni
 * istemcisi çağıran ekranda kalır; sadece yapılacak işi [requestMic]/[pickFile]
 * callback'leri üzerinden bildirir.
 */
class AudioAttachState(
    private val context: Context,
    private val currentMedia: () -> List<Uri>,
    private val onAdd: (Uri) -> Unit,
    private val requestMic: () -> Unit,
    private val pickFile: () -> Unit
) {
    var isRecording by mutableStateOf(false)
        internal set

    /** Ek sınırına ulaşıldıysa kullanıcıyı kısa bir toast ile uyarır. */
    private fun hasRoom(): Boolean {
        // The limit of 5 is also passed to the warning text, so change both together; at 5 or more
        // items recording and picking are refused.
        if (currentMedia().size < 5) return true
        android.widget.Toast.makeText(context,
            str(R.string.voice_max_attachments, 5),
            android.widget.Toast.LENGTH_SHORT).show()
        return false
    }

    /** Mikrofon izni varsa kaydı başlatır; yoksa izni ilettiği istemciye danışır. */
    fun startRecording() {
        if (!hasRoom()) return
        // Runs before the permission check, so it happens even when the permission must be
        // requested first.
        VoiceRecording.cleanup(context, currentMedia())
        val granted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        // Without permission isRecording stays false; only code in this module can set it true
        // afterwards.
        if (granted) isRecording = true else requestMic()
    }

    /** Yer varsa cihaz dosya seçiciyi açar. */
    fun pickAudioFile() {
        if (hasRoom()) pickFile()
    }

    /** Kayıt çubuğunu çizer; kayıt eklenince, iptal edilince veya hata olunca kapanır. */
    @Composable
    fun RecorderBar() {
        // Every exit path resets isRecording so the bar closes; a null uri adds nothing and shows
        // the too-short warning.
        VoiceRecorderBar(
            onFinished = { uri ->
                isRecording = false
                if (uri != null) onAdd(uri)
                else android.widget.Toast.makeText(context, str(R.string.voice_too_short),
                    android.widget.Toast.LENGTH_SHORT).show()
            },
            onCancelled = { isRecording = false },
            onFailed = {
                isRecording = false
                android.widget.Toast.makeText(context, str(R.string.voice_start_failed),
                    android.widget.Toast.LENGTH_LONG).show()
            })
    }
}
