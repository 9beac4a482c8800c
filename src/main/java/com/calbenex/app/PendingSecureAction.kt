package com.calbenex.app

/**
 * An action held until a security check completes.
 *
 * - [ToggleLock]: the address and the lock flag to apply.
 * - [DeleteConversation]: the address whose conversation should be deleted.
 */
sealed class PendingSecureAction {
    /**
     * Holds the target lock state to apply, not an instruction to flip the current one.
     */
    data class ToggleLock(
        val address: String,
        val newLockedValue: Boolean,
    ) : PendingSecureAction()

    data class DeleteConversation(
        val address: String,
    ) : PendingSecureAction()
}
