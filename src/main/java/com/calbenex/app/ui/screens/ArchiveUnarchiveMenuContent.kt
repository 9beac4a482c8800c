/*
 * Fills the archive overflow menu with two items whose clicks only flip caller-owned flags. Each
 * click closes the menu, then one turns on selectionModeState and the other turns on
 * showUnarchiveAllState. No message is changed here, and archived is read only for its size. Icons
 * and titles come from ArchiveScreenSingletons, while the supporting descriptions are resolved on
 * every composition.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexMenuItem

// Overflow menu content: enter selection mode or ask to unarchive everything.
@Composable
internal fun ColumnScope.ArchiveUnarchiveMenuContent(
    archived: List<SmsMessageEntity>,
    menuExpandedState: MutableState<Boolean>,
    selectionModeState: MutableState<Boolean>,
    showUnarchiveAllState: MutableState<Boolean>,
) {
    val select_desc = txt(R.string.archive_select_desc)
    val selectItemIcon = ArchiveScreenSingletons.selectItemIcon
    CalbeNexMenuItem(
        leadingIcon = selectItemIcon,
        onClick = select@{
            menuExpandedState.value = false
            selectionModeState.value = true
        },
        text = ArchiveScreenSingletons.selectItemTrailing,
        supportingText = select_desc,
    )
    // The size is passed twice, once to pick the plural form and once as the format argument. In
    // English, 1 message selects the singular text, and 5 selects the plural text showing 5.
    val unarchive_all_desc = txtPlural(R.plurals.archive_unarchive_all_desc, archived.size, archived.size)
    val unarchiveAllIcon = ArchiveScreenSingletons.unarchiveAllIcon
    CalbeNexMenuItem(
        leadingIcon = unarchiveAllIcon,
        onClick = onClick2@{
            menuExpandedState.value = false
            showUnarchiveAllState.value = true
        },
        text = ArchiveScreenSingletons.unarchiveAllTrailing,
        supportingText = unarchive_all_desc,
        color = ArchiveAccent,
    )
}

/** Capture-free lambdas of the archive overflow menu. */
internal object ArchiveScreenSingletons {
    /**
     * Holding these in an object reuses the same lambda instances across compositions. A null
     * contentDescription marks the icon as decorative for accessibility services.
     */
    val selectItemIcon: @Composable () -> Unit = { Icon(Icons.Default.Checklist, contentDescription = null) }
    /**
     * txt runs inside the lambda each time it composes, not when the object is first initialised,
     * so the title follows the current resources.
     */
    val selectItemTrailing: @Composable () -> Unit = { Text(txt(R.string.common_select)) }
    val unarchiveAllIcon: @Composable () -> Unit = { Icon(Icons.Default.Unarchive, contentDescription = null) }
    val unarchiveAllTrailing: @Composable () -> Unit = { Text(txt(R.string.archive_unarchive_all_confirm)) }
}
