/*
 * Draws one row of a category list from `shown[index]` and turns the user's gestures on it into
 * writes to four shared MutableState holders, which the caller owns and reacts to. The row has two
 * modes, keyed on `selectionMode`: in normal mode a tap sets `editing` and a trash button sets
 * `deleting`; in selection mode a checkbox appears, the trash button is hidden, and taps, long
 * presses and the checkbox all toggle this id in `selectedIds`. A long press outside selection
 * mode switches the mode on.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.i18n.txt

internal class CategoryItemContent(
    private val shown: List<CustomCategory>,
    private val selectedIds: MutableState<Set<Long>>,
    private val selectionMode: MutableState<Boolean>,
    private val editing: MutableState<CustomCategory?>,
    private val deleting: MutableState<CustomCategory?>,
) {
    @Composable
    fun invoke(item: LazyItemScope, index: Int) {
        // `index` must be within `shown`, or the list lookup throws.
        val cat = shown[index]
        val selected = selectedIds.value.contains(cat.id)
        // The pointerInput keys restart the gesture block whenever the id, the mode or `selected`
        // changes, so its lambdas never act on a stale `selected` or mode.
        val rowModifier =
            Modifier.fillMaxWidth()
                .background(
                    if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
                    RoundedCornerShape(10.dp),
                )
                .pointerInput(
                    cat.id,
                    selectionMode.value,
                    selected,
                ) {
                    // Long press enters selection mode, tap toggles selection or opens the editor
                    detectTapGestures(
                        onLongPress = {
                            if (!selectionMode.value) {
                                // Entering selection mode replaces any earlier set with only this
                                // id, e.g. {3, 7} becomes {5} after a long press on id 5.
                                selectionMode.value = true
                                selectedIds.value = setOf(cat.id)
                            } else {
                                // Once selection mode is on, a long press toggles this id just
                                // like a tap does.
                                selectedIds.value =
                                    if (selected) selectedIds.value - cat.id
                                    else selectedIds.value + cat.id
                            }
                        }
                    ) {
                        if (selectionMode.value) {
                            // Set minus and plus keep ids unique, so toggling {5} on id 5 gives {}
                            // and on id 8 gives {5, 8}.
                            selectedIds.value =
                                if (selected) selectedIds.value - cat.id
                                else selectedIds.value + cat.id
                        } else {
                            // In normal mode a tap only hands this category to the caller through
                            // `editing`.
                            editing.value = cat
                        }
                    }
                }
                .padding(vertical = 8.dp)
        Row(
            rowModifier,
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            if (selectionMode.value) {
                // The checkbox ignores the boolean it is passed and flips this id based on
                // `selected`.
                Checkbox(
                    selected,
                    {
                        selectedIds.value =
                            if (selected) selectedIds.value - cat.id
                            else selectedIds.value + cat.id
                    },
                )
            }
            Box(
                Modifier.size(24.dp)
                    .background(categoryColor(cat.key), CircleShape)
            )
            // weight(1f) makes the text column take the width left over, which pushes the delete
            // button to the end of the row.
            Column(
                Modifier.padding(start = 12.dp).weight(1f),
                Arrangement.Top,
                Alignment.Start,
            ) {
                Text(cat.name, style = MaterialTheme.typography.bodyLarge)
                // An empty keyword list shows a placeholder text; otherwise the keywords are
                // joined, e.g. ["food", "cafe"] becomes "food, cafe".
                val keywords =
                    if (cat.keywordList.isEmpty()) {
                        txt(R.string.mycat_no_keywords)
                    } else {
                        txt(R.string.mycat_keywords, cat.keywordList.joinToString(", "))
                    }
                // Keywords are limited to two lines and drawn at 60% alpha so they read as
                // secondary to the name.
                Text(
                    keywords,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The delete button only exists in normal mode, and pressing it stores this category
            // in `deleting` for the caller.
            if (!selectionMode.value) {
                IconButton(
                    onClick = { deleting.value = cat },
                ) {
                    Icon(
                        Icons.Filled.Delete,
                        txt(R.string.mycat_delete_cd, cat.name),
                    )
                }
            }
        }
        // A divider follows every row, including the last one.
        HorizontalDivider()
    }
}
