/*
 * Grabs the frame at time zero of a video file, always releasing the retriever; any failure
 * returns null.
 */
package com.calbenex.app.ui.screens

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import java.io.File

internal suspend fun loadMmsVideoFrame(file: File): Bitmap? = runCatching {
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(file.absolutePath)
        mmr.getFrameAtTime(0)
    } finally { mmr.release() }
}.getOrNull()
