/*
 * Ties a date picker dialog to a Compose effect and dismisses the dialog when the effect is
 * disposed.
 */
package com.calbenex.app.ui.screens

import android.app.DatePickerDialog

import androidx.compose.runtime.DisposableEffectResult

internal class DatePickerDisposable(private val dialog: DatePickerDialog) : DisposableEffectResult {
    override fun dispose() = dialog.dismiss()
}
