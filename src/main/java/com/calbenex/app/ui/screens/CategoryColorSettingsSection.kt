/*
 * Wraps CategoryColorCardContent in a SettingsCard as a ColumnScope extension. It passes the
 * context and both shared nullable category states through unchanged, so the card content works on
 * the same states the caller holds.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class CategoryColorSettingsSection(
    private val context: Context,
    private val colorPickerCategory: MutableState<CategoryOption?>,
    private val textColorPickerCategory: MutableState<CategoryOption?>
) {
    @Composable
    fun ColumnScope.Content() {
        SettingsCard {
            CategoryColorCardContent(
                context = context,
                colorPickerCategory = colorPickerCategory,
                textColorPickerCategory = textColorPickerCategory,
            )
        }
    }
}
