/*
 * Models each stage of importing existing SMS messages, from permission check to a final imported
 * count.
 */
package com.calbenex.app.viewmodel

// Import des SMS existants ----------------------------------------------
sealed class ImportState {
    object NotStarted : ImportState()
    object CheckingPermission : ImportState()
    object AlreadyDone : ImportState()
    /**
     * Carries the count imported so far against the total.
     */
    data class InProgress(val imported: Int, val total: Int) : ImportState()
    data class Done(val imported: Int) : ImportState()
}
