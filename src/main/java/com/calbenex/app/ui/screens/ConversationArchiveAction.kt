/*
 * Binds a view model and one message into a no-argument callback that acts on that message's
 * conversation address.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.viewmodel.SmsViewModel

internal class ConversationArchiveAction(
    private val viewModel: SmsViewModel,
    private val msg: SmsMessageEntity,
) : () -> Unit {

    override fun invoke() {
        // This is the same archiveConversation call with false that the selection bar's unarchive
        // button makes for each selected address.
        viewModel.archiveConversation(msg.address, false)
    }
}
