/*
 * Shows the label of the list-loading button: loading text while the shared busy flag is set,
 * otherwise the load text.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import com.calbenex.app.i18n.txt

/**
 * Reading busy.value makes the label recompose when the flag changes.
 */
internal class MaliciousListButtonLabel(private val busy: MutableState<Boolean>) { @Composable operator fun invoke(scope: RowScope) { Text(if (busy.value) txt(R.string.common_loading) else txt(R.string.link_list_load)) } }
