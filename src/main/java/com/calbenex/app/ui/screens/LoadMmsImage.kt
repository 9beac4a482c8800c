package com.calbenex.app.ui.screens

import android.graphics.Bitmap

import java.io.File

/** Sampled decode for the inline MMS image. */
private suspend fun loadMmsImage(file: File): Bitmap? = decodeSampled(file, 720)
