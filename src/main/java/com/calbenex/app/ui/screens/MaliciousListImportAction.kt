/*
 * Wraps importing the list from a content Uri as a suspend action that returns the loader's
 * Result.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import com.calbenex.app.data.MaliciousListLoader
import kotlinx.coroutines.CoroutineScope

internal class MaliciousListImportAction(private val context: Context, private val uri: Uri) { suspend operator fun invoke(scope: CoroutineScope): Result<String> = MaliciousListLoader.importFromUri(context, uri) }
