package com.calbenex.app.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPart
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.strPlural
import com.calbenex.app.mms.MmsAutoRetry
import com.calbenex.app.mms.MmsSender
import com.calbenex.app.mms.MmsStorage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale

// Total payload limit of one MMS; the text part is taken out of it.
private const val MMS_BUDGET = 294912

/** Gönderilecek MMS'in metni, sıkıştırılmış fotoğrafları ve (bayt, MIME) ses/video parçaları. */
internal class MmsPayload(val text: String, val images: List<ByteArray>, val media: List<Pair<ByteArray, String>>)

internal fun isMediaType(mimeType: String): Boolean =
    mimeType.startsWith("video/") || mimeType.startsWith("audio/")

/** Returns an error text when the MMS cannot be sent, or null when it can. */
internal fun validateMms(application: Application, address: String, text: String, attachments: List<Uri>): String? {
    // An address containing a letter, or fewer than three digits, is treated as a sender that
    // cannot be replied to.
    if (address.any { Character.isLetter(it) } || address.count { Character.isDigit(it) } < 3) {
        return str(R.string.mms_no_reply_sender)
    }
    if (!MmsAutoRetry.isMobileDataOn(application)) {
        return str(R.string.mms_mobile_data_off)
    }
    val contentResolver = application.contentResolver
    val items = attachments.take(5).map { uri ->
        Pair(uri, contentResolver.getType(uri) ?: "image/jpeg")
    }
    val budget = MMS_BUDGET - text.toByteArray(Charsets.UTF_8).size
    val mediaItems = items.filter { isMediaType(it.second) }
    val mediaSizes = mediaItems.map { (uri, _) ->
        runCatching {
            contentResolver.openAssetFileDescriptor(uri, "r")
                ?.use { it.length }
                ?.takeIf { it >= 0L }
        }.getOrNull()
    }
    // A size that cannot be determined counts as unreadable. If any selected item is audio,
    // the audio wording is used for the whole set.
    val audio = mediaItems.any { it.second.startsWith("audio/") }
    if (mediaSizes.any { it == null }) {
        return if (audio) str(R.string.mms_audio_unreadable) else str(R.string.mms_video_unreadable)
    }
    val mediaTotal = mediaSizes.sumOf { it ?: 0L }
    val limit = budget.toLong()
    if (mediaTotal > limit) {
        // Shown in MiB with one decimal. Example: 3 670 016 bytes prints as 3.5.
        val sizeText = String.format(Locale.getDefault(), "%.1f", mediaTotal / 1024.0 / 1024.0)
        return if (audio) str(R.string.mms_audio_too_big, sizeText) else str(R.string.mms_video_too_big, sizeText)
    }
    val imageCount = items.count { !isMediaType(it.second) }
    // Each image must get at least 20480 bytes (20 KiB).
    if (imageCount > 0 && (limit - mediaTotal) / imageCount < 20480L) {
        return str(R.string.mms_images_too_many)
    }
    return null
}

/**
 * Builds the bytes to send. Only the first five URIs are used, and a URI with no reported type is
 * treated as image/jpeg. Audio and video are read in full, then images share what is left of the
 * budget. The first failure returns a failure Result carrying a localized message.
 */
internal fun prepareMmsPayload(application: Application, text: String, uris: List<Uri>): Result<MmsPayload> {
    val contentResolver = application.contentResolver
    val attachments = uris.take(5).map { uri -> Pair(uri, contentResolver.getType(uri) ?: "image/jpeg") }
    val mediaAttachments = attachments.filter { isMediaType(it.second) }
    val imageAttachments = attachments.filter { !isMediaType(it.second) }
    val budget = MMS_BUDGET - text.toByteArray(Charsets.UTF_8).size

    val mediaParts = mediaAttachments.map { (uri, mimeType) ->
        val bytes = runCatching { contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
            ?: return Result.failure(
                IllegalStateException(
                    if (mimeType.startsWith("audio/")) str(R.string.mms_audio_unreadable)
                    else str(R.string.mms_video_unreadable)
                )
            )
        Pair(bytes, mimeType)
    }
    val mediaSize = mediaParts.sumOf { it.first.size }
    if (mediaSize > budget) {
        return Result.failure(IllegalStateException(str(R.string.mms_attachment_too_big)))
    }
    // Example: no media, three images and an empty text give each image 294912 / 3 = 98304 bytes.
    val perImageBudget = if (imageAttachments.isEmpty()) 0 else (budget - mediaSize) / imageAttachments.size
    val images = imageAttachments.map { (uri, _) ->
        runCatching { compressImage(application, uri, perImageBudget) }.getOrNull()
            ?: return Result.failure(IllegalStateException(str(R.string.mms_image_unreadable)))
    }
    return Result.success(MmsPayload(text, images, mediaParts))
}

/** Downscales and recompresses an image until it fits into [maxBytes]. */
@Throws(IOException::class)
internal fun compressImage(application: Application, uri: Uri, maxBytes: Int): ByteArray? {
    // EXIF rotation is read once up front. An unreadable or missing EXIF block means no rotation.
    val rotation = runCatching {
        application.contentResolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees.toFloat() }
    }.getOrNull() ?: 0f

    // The long edge limit shrinks by three quarters per pass: 1600, 1200, 900, 675, 506, 379.
    var maxDimension = 1600
    while (maxDimension >= 320) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= maxDimension || bounds.outHeight / (sampleSize * 2) >= maxDimension) {
            sampleSize *= 2
        }
        val bitmap = application.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        } ?: return null

        val scale = minOf(1.0f, maxDimension.toFloat() / maxOf(bitmap.width, bitmap.height))
        val matrix = Matrix()
        if (scale < 1.0f) matrix.postScale(scale, scale)
        if (rotation != 0f) matrix.postRotate(rotation)
        val output = if (matrix.isIdentity) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        try {
            // Tries three JPEG qualities before shrinking the image again.
            for (quality in intArrayOf(85, 70, 55)) {
                val stream = ByteArrayOutputStream()
                output.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                if (stream.size() <= maxBytes) return stream.toByteArray()
            }
        } finally {
            if (output !== bitmap) output.recycle()
            bitmap.recycle()
        }
        maxDimension = maxDimension * 3 / 4
    }
    return null
}

/**
 * The message row is inserted first because its id names the part files and keys the parts and
 * the record; then the MMS is handed to [MmsSender].
 */
internal suspend fun SmsViewModel.saveAndSendMms(application: CalbeNexApplication, address: String, payload: MmsPayload) {
    val timestamp = System.currentTimeMillis()
    // -1 stands for "no preferred SIM": the manager's default SIM is used.
    val subscriptionId = -1
    var preview = payload.text
    if (preview.isBlank()) {
        // Used only for an empty text. Video wins over other media, which are labelled as audio.
        preview = when {
            payload.media.any { it.second.startsWith("video/") } -> str(R.string.mms_preview_video)
            payload.media.isNotEmpty() -> str(R.string.mms_preview_audio)
            payload.images.size > 1 -> strPlural(R.plurals.mms_preview_images, payload.images.size, payload.images.size)
            else -> str(R.string.mms_preview_image)
        }
    }
    val messageId = repository.insert(
        SmsMessageEntity(
            address = PhoneNumberNormalizer.normalize(address),
            body = preview,
            timestamp = timestamp,
            isIncoming = false,
            category = "NORMAL",
            isRead = true
        )
    )
    val mmsDir = MmsStorage.mediaDir(application)
    val parts = ArrayList<MmsPart>()
    // One index runs across images, then media, then the text part.
    var partIndex = 0
    for (image in payload.images) {
        val fileName = "${messageId}_$partIndex.jpg"
        File(mmsDir, fileName).writeBytes(image)
        parts.add(MmsPart(0L, messageId, partIndex, "image/jpeg", fileName, null))
        partIndex++
    }
    for ((bytes, mimeType) in payload.media) {
        val fileName = "${messageId}_$partIndex.${MmsStorage.extensionFor(mimeType)}"
        File(mmsDir, fileName).writeBytes(bytes)
        parts.add(MmsPart(0L, messageId, partIndex, mimeType, fileName, null))
        partIndex++
    }
    // The text part has no file, and its bytes are not included in the total size.
    if (payload.text.isNotBlank()) {
        parts.add(MmsPart(0L, messageId, partIndex, "text/plain", null, payload.text))
    }
    mmsDao.insertParts(parts)
    val totalSize = payload.images.sumOf { it.size } + payload.media.sumOf { it.first.size }
    mmsDao.upsertInfo(
        MmsInfo(messageId, "out_${messageId}_$timestamp", null, "SENDING", totalSize.toLong(), subscriptionId, timestamp)
    )
    MmsSender.send(application, messageId, address)
}
