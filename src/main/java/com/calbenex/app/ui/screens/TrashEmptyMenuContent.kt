/*
 * Builds the items of the trash menu: one that turns on selection mode and one that asks to empty
 * the trash. Neither item acts on the messages itself. Each click first writes false to
 * trashMenuExpanded and then sets its own flag, which the caller reads. The only data read is the
 * size of trashed, which feeds the emptying item's supporting text.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuItem

/**
 * Çöp kutusu menüsü: seçim moduna geçme ve çöpü temizleme (onay
 * penceresini açar) öğeleri.
 */
@Composable
internal fun ColumnScope.TrashEmptyMenuContent(
    trashed: List<SmsMessageEntity>,
    trashMenuExpanded: MutableState<Boolean>,
    selectionMode: MutableState<Boolean>,
    showEmptyTrashConfirm: MutableState<Boolean>,
) {
    // This item closes the menu and then switches selectionMode on, so the list enters selection
    // with no menu left over it.
    CalbeNexMenuItem(
        leadingIcon = {
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = null,
                tint = androidx.compose.material3.MaterialTheme.colorScheme.primary,
            )
        },
        onClick = {
            trashMenuExpanded.value = false
            selectionMode.value = true
        },
        text = {
            Text(text = txt(R.string.trash_select_desc))
        },
    )
    // The divider sets the destructive item apart from the selection item.
    CalbeNexMenuDivider()
    // This item deletes nothing. It closes the menu and raises showEmptyTrashConfirm so that a
    // confirmation window can take over. Color.Unspecified makes Icon draw the icon with no tint.
    // The plural text gets trashed.size in both positions after the plurals id, so 3 trashed
    // messages pass 3 twice, and an empty trash passes 0 twice.
    CalbeNexMenuItem(
        leadingIcon = {
            Icon(
                Icons.Default.DeleteForever,
                contentDescription = null,
                tint = androidx.compose.ui.graphics.Color.Unspecified,
            )
        },
        onClick = {
            trashMenuExpanded.value = false
            showEmptyTrashConfirm.value = true
        },
        text = {
            Text(text = txt(R.string.trash_empty_action))
        },
        destructive = true,
        supportingText = txtPlural(
            R.plurals.trash_empty_action_desc,
            trashed.size,
            trashed.size
        ),
    )
}
