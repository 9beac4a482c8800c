/*
 * Deletes each conversation in the set in turn; an empty set does nothing.
 */
package com.calbenex.app.viewmodel

suspend fun SmsViewModel.runDeleteConversations(addresses: Set<String>) {
    addresses.forEach { repository.deleteConversation(it) }
}
