/*
 * Shows the blacklist title on one ellipsized line. The entry count is formatted into it only when
 * the list is non-empty, so an empty blacklist shows just the folder name.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextOverflow
import com.calbenex.app.R
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistTitle(all_entries: State<List<BlacklistEntry>>) {
    val t = if (all_entries.value.isEmpty()) txt(
        R.string.folder_blacklist
    ) else txt(R.string.folder_with_count, txt(R.string.folder_blacklist), all_entries.value.size)
    Text(text = t, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
