package com.calbenex.app.ui.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

import java.io.File

/** Sampled decode for the inline MMS image. */
internal suspend fun loadMmsImage(file: File): Bitmap? = decodeSampled(file, 720)

/**
 * Decodes [file] with the largest power-of-two sample size that keeps both sides within [maxDim],
 * then applies the EXIF rotation. Any failure gives null.
 */
internal fun decodeSampled(file: File, maxDim: Int): Bitmap? = runCatching {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.absolutePath, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
    var sample = 1
    while (bounds.outWidth / sample > maxDim || bounds.outHeight / sample > maxDim) sample *= 2
    val bmp = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: return@runCatching null
    // An unreadable EXIF counts as no rotation.
    val rotation = runCatching { ExifInterface(file).rotationDegrees }.getOrDefault(0)
    bmp.rotatedBy(rotation)
}.getOrNull()

/** The bitmap turned clockwise by [degrees]; 0 returns it unchanged. */
internal fun Bitmap.rotatedBy(degrees: Int): Bitmap {
    if (degrees % 360 == 0) return this
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
