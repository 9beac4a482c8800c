package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object WhatsAppShare {
    val apps: List<ShareTarget> = listOf(
        ShareTarget("com.whatsapp", "WhatsApp"),
        ShareTarget("com.whatsapp.w4b", "WhatsApp Business"),
    )

    fun getInstalledApps(context: Context): ArrayList<ShareTarget> {
        // getPackageInfo throws when the package is not installed, so success means installed;
        // list order is kept.
        return apps.filterTo(ArrayList()) { app ->
            runCatching { context.packageManager.getPackageInfo(app.packageName, 0) }.isSuccess
        }
    }

    // Digits of the number with the "90" prefix added to local numbers; null if it holds letters, ";" or too few digits.
    fun normalizePhoneNumber(phone: String): String? {
        if (phone.any(Char::isLetter)) return null
        if (phone.contains(";")) return null
        val digits = phone.filter(Char::isDigit)
        if (digits.length < 10) return null
        // Example: "0532 123 45 67" gives "05321234567", then "905321234567"; "5321234567" also
        // gives "905321234567".
        return when {
            digits.startsWith("0") -> "90" + digits.substring(1)
            digits.length == 10 -> "90$digits"
            else -> digits
        }
    }

    suspend fun shareToWhatsApp(
        context: Context,
        app: ShareTarget?,
        phone: String,
        text: String,
        attachments: List<MmsAttachment>
    ): Boolean {
        // Any failure, including no activity to handle the intent, makes the result false instead
        // of throwing.
        return kotlin.runCatching {
            val tempDir = File(context.cacheDir, "mms_share")
            // Each call starts from an empty directory, so files from earlier shares do not pile
            // up in the cache.
            tempDir.deleteRecursively()
            tempDir.mkdirs()
            val validAttachments = withContext(Dispatchers.IO) {
                // An attachment that cannot be opened or copied is dropped, and the share goes on
                // with the rest.
                attachments.mapNotNull { attachment ->
                    kotlin.runCatching {
                        val input = context.contentResolver.openInputStream(attachment.uri) ?: return@mapNotNull null
                        // Only letters, digits, '.', '_' and '-' remain, so "a/b" becomes "a_b"
                        // and cannot leave tempDir.
                        val fileName = attachment.partId.replace(Regex("[^A-Za-z0-9._-]"), "_")
                        val target = File(tempDir, fileName.ifBlank { attachment.partId })
                        input.use { target.outputStream().use { output -> input.copyTo(output) } }
                        MmsAttachment(
                            uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", target),
                            contentType = attachment.contentType,
                            partId = attachment.partId
                        )
                    }.getOrElse { null }
                }
            }
            // With no attachment the intent is plain text; with one it takes that part's content
            // type.
            val intent = if (validAttachments.size <= 1) {
                Intent(Intent.ACTION_SEND).apply {
                    type = validAttachments.firstOrNull()?.contentType ?: "text/plain"
                    validAttachments.firstOrNull()?.let { putExtra(Intent.EXTRA_STREAM, it.uri) }
                }
            } else {
                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = when {
                        validAttachments.isEmpty() -> "image/*"
                        validAttachments.all { it.contentType.startsWith("image/") } -> "image/*"
                        else -> "*/*"
                    }
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(validAttachments.map { it.uri }))
                }
            }

            app?.let { intent.setPackage(it.packageName) }
            if (text.isNotBlank()) intent.putExtra(Intent.EXTRA_TEXT, text)

            // The chat is preselected only for a named app and a number that normalizes.
            if (app != null) {
                normalizePhoneNumber(phone)?.let { number ->
                    intent.putExtra("jid", "$number@s.whatsapp.net")
                }
            }

            if (validAttachments.isNotEmpty()) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Putting the URIs in ClipData lets the read grant cover every attachment, not
                // just the first.
                val clipData = ClipData.newRawUri(null, validAttachments.first().uri)
                validAttachments.drop(1).forEach { clipData.addItem(ClipData.Item(it.uri)) }
                intent.clipData = clipData
            }

            if (app == null) {
                val chooser = Intent.createChooser(intent, "Gonder")
                // NEW_TASK is needed because context need not be an Activity.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            true
        }.getOrDefault(false)
    }
}
