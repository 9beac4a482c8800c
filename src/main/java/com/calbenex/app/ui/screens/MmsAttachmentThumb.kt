package com.calbenex.app.ui.screens

/**
 * Any failure in either branch returns null rather than throwing.
 */
private suspend fun loadMmsThumb(
    isVideo: Boolean,
    context: android.content.Context,
    uri: android.net.Uri,
): android.graphics.Bitmap? = runCatching {
    if (isVideo) {
        // setDataSource(Context, Uri) handles the content:// scheme.
        val mmr = android.media.MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            mmr.getFrameAtTime(0)
        } finally {
            mmr.release()
        }
    } else {
        // Apply the EXIF rotation; the bitmap decode ignores it.
        val rotation = runCatching {
            // An unreadable or missing EXIF falls back to rotation 0.
            context.contentResolver.openInputStream(uri)?.use { stream ->
                androidx.exifinterface.media.ExifInterface(stream)
                    .rotationDegrees
            }
        }.getOrNull() ?: 0
        // A fresh stream is opened because the EXIF read consumed the first; sample size 8 turns
        // 4000x3000 into 500x375.
        val bmp = context.contentResolver.openInputStream(uri)?.use { stream ->
            android.graphics.BitmapFactory.decodeStream(
                stream, null,
                android.graphics.BitmapFactory.Options().apply { inSampleSize = 8 },
            )
        }
        bmp?.rotatedBy(rotation)
    }
}.getOrNull()
