package com.calbenex.app.viewmodel

// Envoi groupé ----------------------------
sealed class BulkSendState {
    object Idle : BulkSendState()

    /**
     * Counts progress toward total; currentName labels the recipient being processed.
     */
    data class InProgress(val sent: Int, val failed: Int, val total: Int, val currentName: String) : BulkSendState()

    /**
     * isMms defaults to false, so SMS callers need not pass it.
     */
    data class Done(
        val sent: Int,
        val failed: Int,
        val total: Int,
        // Libellés des destinataires dont l'envoi a échoué.
        val failedContacts: List<String>,
        val cancelled: Boolean,
        // Envoi groupé de MMS plutôt que de SMS.
        val isMms: Boolean = false
    ) : BulkSendState()
}
