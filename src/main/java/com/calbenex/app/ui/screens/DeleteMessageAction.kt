/*
 * Deletes one message as a no-argument callback: it first marks the message id handled in
 * MmsAutoRetry, then asks the view model to delete it.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.mms.MmsAutoRetry
import com.calbenex.app.viewmodel.SmsViewModel

internal class DeleteMessageAction(private val context: android.content.Context, private val message: SmsMessageEntity, private val viewModel: SmsViewModel) : () -> Unit {
    override fun invoke() {
        MmsAutoRetry.markHandled(context, message.id)
        viewModel.deleteMessage(message.id)
    }
}
