/*
 * Toggles one message's selection in the view model, then increments the shared reset token, the
 * same counter TapResetHandler bumps on a tap, so any active text selection is cleared.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.SmsViewModel

internal class ToggleSelectionAction(private val viewModel: SmsViewModel, private val message: SmsMessageEntity, private val textSelectionResetTokenState: androidx.compose.runtime.MutableState<kotlin.Int>) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        viewModel.toggleMessageSelection(message.id)
        textSelectionResetTokenState.value = textSelectionResetTokenState.value + 1
    }
}
