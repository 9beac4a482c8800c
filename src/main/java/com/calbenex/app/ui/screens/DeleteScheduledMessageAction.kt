/*
 * A no-argument callback that asks the view model to delete one scheduled message by its id.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.viewmodel.SmsViewModel

internal class DeleteScheduledMessageAction(
    private val viewModel: SmsViewModel,
    private val sms: ScheduledSms,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteScheduledMessage(sms.id)
    }
}
