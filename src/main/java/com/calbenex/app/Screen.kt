/*
 * Sealed class of singleton objects, one per navigation destination, so a when over Screen can
 * cover every case without an else branch.
 */
package com.calbenex.app

/** Top-level navigation routes. */
sealed class Screen {
    object ConversationList : Screen()

    object Settings : Screen()

    object PrivacyPolicy : Screen()

    object DataPermissions : Screen()

    object About : Screen()

    object Blacklist : Screen()

    object Archive : Screen()

    object Trash : Screen()

    object BulkSend : Screen()

    object SingleSend : Screen()

    object GroupSend : Screen()

    object ScheduledSend : Screen()

    object Backup : Screen()
}
