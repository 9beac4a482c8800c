/*
 * A no-argument callback that asks the view model to retry the MMS download for this message's id.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.SmsViewModel

internal class RetryMmsAction(private val viewModel: SmsViewModel, private val message: SmsMessageEntity) : () -> Unit {
    override fun invoke() {
        viewModel.retryMmsDownload(message.id)
    }
}
