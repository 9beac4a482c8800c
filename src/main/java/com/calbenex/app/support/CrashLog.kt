package com.calbenex.app.support

import android.content.Context
import android.os.Build
import com.calbenex.app.BuildConfig
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Son çökmenin kaydı: yakalanmamış hata `files/son_hata.txt` dosyasına
 * yazılır ve "görülmedi" olarak işaretlenir; uygulama bir sonraki açılışta
 * kullanıcıya hata raporu göndermeyi önerir.
 */
object CrashLog {

    const val FILE_NAME = "son_hata.txt"
    private const val PREFS_NAME = "calbenex_crash"
    private const val KEY_UNSEEN = "unseen"

    fun file(context: Context): File = File(context.filesDir, FILE_NAME)

    /**
     * Varsayılan yakalanmamış hata işleyicisini kurar. Hata kaydedildikten
     * sonra önceki işleyici çağrılır; o atlanmaz.
     */
    fun install(context: Context) {
        val appContext = context.applicationContext
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            // A failure while recording must not hide the original crash.
            runCatching { record(appContext, throwable) }
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun record(context: Context, throwable: Throwable) {
        val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        file(context).writeText(
            "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}) · " +
                "${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE}\n" +
                "${System.currentTimeMillis()}\n\n$trace"
        )
        // commit, not apply: the process is about to die.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_UNSEEN, true).commit()
    }

    fun hasUnseenCrash(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_UNSEEN, false) &&
            file(context).exists()

    fun markSeen(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_UNSEEN, false).apply()
    }

    /** Kayıtlı son çökme metni; yoksa veya okunamıyorsa null. */
    fun read(context: Context): String? =
        file(context).takeIf { it.exists() }?.let { runCatching { it.readText() }.getOrNull() }
}
