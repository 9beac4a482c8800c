/*
 * Frees the MediaPlayer kept in slot 0 of a shared array and sets that slot to null.
 */
package com.calbenex.app.ui.screens

import android.media.MediaPlayer

import androidx.compose.runtime.DisposableEffectResult

internal class MmsAudioDisposer(val players: Array<MediaPlayer?>) : DisposableEffectResult {
    override fun dispose() = players[0]?.release().let { players[0] = null }
}
