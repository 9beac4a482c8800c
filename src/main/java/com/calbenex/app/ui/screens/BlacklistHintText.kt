/*
 * Picks the hint text that matches the currently selected blacklist tab.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

@Composable
internal fun BlacklistHintText(selectedTab: androidx.compose.runtime.MutableIntState) {
    Text(
        when {
            // Only index 0 gets the sender hint; every other value, even one out of range, gets
            // the content hint.
            selectedTab.intValue == 0 -> txt(R.string.black_sender_hint)
            else -> txt(R.string.black_content_hint)
        },
    )
}
