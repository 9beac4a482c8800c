/*
 * Labels the sender tab, adding the entry count when there is one.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistSenderTabLabel(senderCount: Int) {
    // Zero or a negative count shows the bare tab name; for example, 5 passes the name and 5 to
    // folder_with_count.
    val senderText = if (senderCount > 0)
        txt(R.string.folder_with_count, txt(R.string.black_tab_sender), senderCount)
    else
        txt(R.string.black_tab_sender)
    Text(senderText)
}
