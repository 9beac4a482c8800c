/*
 * Places SenderListCardContent inside a SettingsCard as a ColumnScope extension. It forwards a
 * launcher that takes an array of strings and returns a nullable Uri, the context, and the shared
 * import timestamp and active count states, all unchanged.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Nothing is computed here; the states are shared objects, so changes made through them by the
 * card content reach the caller directly.
 */
internal class SenderListSettingsSection(
    private val senderListPicker: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val context: Context,
    private val senderListImportedAt: MutableState<Long>,
    private val senderListActiveCount: MutableIntState
) {
    @Composable
    fun ColumnScope.Content() {
        SettingsCard {
            SenderListCardContent(
                senderListPicker = senderListPicker,
                context = context,
                senderListImportedAt = senderListImportedAt,
                senderListActiveCount = senderListActiveCount,
            )
        }
    }
}
