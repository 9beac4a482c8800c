package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.calbenex.app.data.AppPreferences

// Stores the time the trash screen was left, so it counts as last seen.
class TrashLastSeenDisposable(private val trashPrefsContext: Context) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change, so the time
     * recorded is the moment of leaving.
     */
    override fun dispose() {
        AppPreferences.setTrashLastSeenAt(trashPrefsContext, System.currentTimeMillis())
    }
}
