/*
 * Shares an MMS message's text and attachments to WhatsApp or to the system chooser. installed
 * reports which of two known packages the package manager can resolve. waNumber turns an address
 * into a digits-only number with a 90 prefix. open copies each attachment into a cache folder,
 * exposes the copies through a FileProvider, builds one send intent for all of them, and returns
 * false instead of throwing on any failure.
 */
package com.calbenex.app.mms

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.calbenex.app.data.GroupAddress
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Mesajı ve eklerini paylaşım menüsüyle WhatsApp'a (ya da seçiciye) verir.
 * Numara rehberde aranmaz, doğrudan "jid" olarak eklenir.
 */
object WhatsAppShare {

    data class App(val packageName: String, val label: String)

    private val candidates = listOf(
        App("com.whatsapp", "WhatsApp"),
        App("com.whatsapp.w4b", "WhatsApp Business"),
    )

    /** Cihazda kurulu olanlar. */
    fun installed(context: Context): List<App> = candidates.filter {
        /**
         * getPackageInfo throws when the package is absent, so a successful call means the app is
         * installed.
         */
        runCatching {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(it.packageName, 0)
        }.isSuccess
    }

    /** MMS adresini WhatsApp numarasına çevir: sadece rakam, başında 0 ya da 10 hane ise 90 eklenir. */
    fun waNumber(address: String): String? {
        if (address.any { it.isLetter() }) return null   // harf içeren adresler numara değil
        if (GroupAddress.isGroup(address)) return null    // grup adresi
        var digits = address.filter { it.isDigit() }
        if (digits.length < 10) return null
        // Worked example: "0532 123 45 67" keeps 11 digits and becomes "905321234567",
        // "5321234567" has 10 digits and gets "90" in front, and "905321234567" is returned
        // unchanged.
        if (digits.startsWith("0")) digits = "90" + digits.drop(1)
        else if (digits.length == 10) digits = "90$digits"
        return digits
    }

    /**
     * Paylaşımı aç: WhatsApp seçiliyse doğrudan o kişiye, değilse seçici gelir.
     * Ekler content:// olarak verilir, metin mesaj olarak.
     */
    suspend fun open(
        context: Context, app: App?, address: String, text: String, media: List<Uri>,
    ): Boolean {
        // Any Throwable, whether from a failed copy, the FileProvider or startActivity, ends the
        // call with false.
        return try {
            // Önbellekte geçici bir dizin.
            val dir = File(context.cacheDir, "mms_share").apply {
                // The folder is emptied on each call, so only the current share's copies remain
                // and index-based names can be reused.
                deleteRecursively() // eskiyi süpür
                mkdirs()
            }
            val resolver = context.contentResolver
            val uris = withContext(Dispatchers.IO) {
                media.mapIndexedNotNull { i, src ->
                    val mime = resolver.getType(src) ?: "image/jpeg"
                    val ext = when {
                        mime.contains("png") -> "png"
                        mime.contains("gif") -> "gif"
                        mime.startsWith("video/") -> if (mime.contains("3gpp")) "3gp" else "mp4"
                        mime.startsWith("audio/") -> MmsStorage.extensionFor(mime)
                        else -> "jpg"
                    }
                    // The name depends only on the list index, so the second item as a PNG becomes
                    // calbenex_1.png.
                    val f = File(dir, "calbenex_${i}.$ext")
                    // If openInputStream returns null, the chain yields null and the item is
                    // dropped, so uris can be shorter than media. The FileProvider authority is
                    // the package name plus ".mmsfiles".
                    resolver.openInputStream(src)?.use { input -> f.outputStream().use { input.copyTo(it) } }
                        ?.let { FileProvider.getUriForFile(context, context.packageName + ".mmsfiles", f) to mime }
                }
            }
            // With zero or one attachment ACTION_SEND is used, and with none the type is
            // text/plain and only the text goes out.
            val single = uris.size <= 1
            val send = (if (single) Intent(Intent.ACTION_SEND).apply {
                type = uris.firstOrNull()?.second ?: "text/plain"
                uris.firstOrNull()?.let { putExtra(Intent.EXTRA_STREAM, it.first) }
            } else Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                type = if (uris.all { it.second.startsWith("image/") }) "image/*" else "*/*"
                putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM, ArrayList(uris.map { it.first })
                )
            }).apply {
                app?.let { setPackage(it.packageName) }   // WhatsApp'a zorla
                if (text.isNotBlank()) putExtra(Intent.EXTRA_TEXT, text)
                // The jid extra is added only when a target app is given and the address yields a
                // number.
                app?.let { waNumber(address)?.let { n -> putExtra("jid", "$n@s.whatsapp.net") } }
                if (uris.isNotEmpty()) {
                    // Ekleri okuma izniyle ClipData'ya koy.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The ClipData repeats every stream URI so that the read-permission flag
                    // covers all attachments, not just the first.
                    clipData = ClipData.newRawUri(null, uris[0].first).also { cd ->
                        uris.drop(1).forEach { cd.addItem(ClipData.Item(it.first)) }
                    }
                }
            }
            val intent = if (app != null) send
                else Intent.createChooser(send, "Gonder")
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (_: Throwable) { false }
    }
}
