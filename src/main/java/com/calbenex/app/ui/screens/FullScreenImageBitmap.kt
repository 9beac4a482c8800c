/*
 * Decodes an image file for full-screen display, each side at most 2048 pixels.
 */
package com.calbenex.app.ui.screens

import android.graphics.Bitmap

import java.io.File

private suspend fun loadFullScreenBitmap(file: File): Bitmap? = decodeSampled(file, 2048)
