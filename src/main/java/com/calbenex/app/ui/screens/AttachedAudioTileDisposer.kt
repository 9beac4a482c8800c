/*
 * Releases the MediaPlayer held in slot 0 of a shared array, then empties that slot.
 */
package com.calbenex.app.ui.screens

import android.media.MediaPlayer

import androidx.compose.runtime.DisposableEffectResult

internal class AttachedAudioTileDisposer(val players: Array<MediaPlayer?>) : DisposableEffectResult {
    override fun dispose() = players[0]?.release().let { players[0] = null }
}
