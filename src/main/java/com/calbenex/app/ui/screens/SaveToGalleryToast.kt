package com.calbenex.app.ui.screens

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renders the user-facing status of a gallery save. */
private suspend fun showSavedToGalleryMessage(context: android.content.Context, file: File, mime: String) {
    // Only the save runs on IO; the toast shows on the caller's dispatcher.
    val msg = withContext(Dispatchers.IO) { saveToGallery(context, file, mime) }
    android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_LONG).show()
}
