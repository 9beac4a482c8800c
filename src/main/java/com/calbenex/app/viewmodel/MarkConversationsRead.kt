package com.calbenex.app.viewmodel

/** Çoklu seçili adresleri okundu işaretle */
suspend fun SmsViewModel.markConversationsRead(addresses: Set<String>) {
    // One repository call per address, in turn; an empty set does nothing.
    addresses.forEach { repository.markConversationRead(it) }
}
