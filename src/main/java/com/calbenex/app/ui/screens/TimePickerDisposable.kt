/*
 * Ties a time picker dialog to a Compose effect and dismisses the dialog when the effect is
 * disposed.
 */
package com.calbenex.app.ui.screens

import android.app.TimePickerDialog

import androidx.compose.runtime.DisposableEffectResult

internal class TimePickerDisposable(private val dialog: TimePickerDialog) : DisposableEffectResult {
    override fun dispose() = dialog.dismiss()
}
