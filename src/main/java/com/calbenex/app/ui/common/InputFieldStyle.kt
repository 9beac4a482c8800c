package com.calbenex.app.ui.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calbenex.app.data.InputFieldBorderPreferences
import com.calbenex.app.data.InputFieldFillPreferences

/**
 * Shared shape for rounded input surfaces across the app.
 */
val CalbeNexInputShape = RoundedCornerShape(14.dp)

/**
 * Shared color scheme for Material3 [OutlinedTextField] instances.
 *
 * We start from Material3 defaults, use the primary color for the focused border
 * and the user's border color for the unfocused border. When the user set a fill
 * color, it is used for the containers and the text colors are derived from it.
 */
@Composable
fun calbeNexTextFieldColors(): TextFieldColors {
    // Preferences are read on every run of this composable and not remembered, so a changed color
    // shows up only when the composable recomposes.
    val context = LocalContext.current
    val borderColor = InputFieldBorderPreferences.getColor(context)
    // A null fill means no custom fill and selects the Material default containers below.
    val fill = InputFieldFillPreferences.getColor(context)

    // If the user didn't customize the fill color, keep Material defaults apart from the borders.
    return if (fill == null) {
        OutlinedTextFieldDefaults.colors(
            focusedBorderColor = MaterialTheme.colorScheme.primary,
            unfocusedBorderColor = borderColor,
        )
    } else {
        // When the user customized the fill color, use it for the containers and
        // derive the text, label, placeholder and icon colors from it.
        val textColor = InputFieldFillPreferences.textColorFor(fill)
        // The focused border is the theme primary in both branches, so focus looks the same with
        // or without a custom fill.
        val primaryColor = MaterialTheme.colorScheme.primary
        // Alphas rank emphasis: placeholder 0.55 is fainter than the unfocused label 0.7, and
        // icons go from 0.7 to 0.8 on focus. For example, a black text color gives a 55%-opaque
        // black placeholder.
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = fill,
            unfocusedContainerColor = fill,
            disabledContainerColor = fill,
            focusedBorderColor = primaryColor,
            unfocusedBorderColor = borderColor,

            unfocusedLabelColor = textColor.copy(alpha = 0.7f),

            focusedPlaceholderColor = textColor.copy(alpha = 0.55f),
            unfocusedPlaceholderColor = textColor.copy(alpha = 0.55f),

            focusedLeadingIconColor = textColor.copy(alpha = 0.8f),
            unfocusedLeadingIconColor = textColor.copy(alpha = 0.7f),

            focusedTrailingIconColor = textColor.copy(alpha = 0.8f),
            unfocusedTrailingIconColor = textColor.copy(alpha = 0.7f),
        )
    }
}

/**
 * Background color to use behind the bottom composer bar that contains the reply input.
 *
 * Falls back to white when the user hasn't set a custom input fill.
 */
@Composable
fun calbeNexComposerBarColor(): Color {
    val context = LocalContext.current
    // With no fill this falls back to white, while the text fields keep Material's default
    // containers, so the two can differ.
    val fill = InputFieldFillPreferences.getColor(context) ?: Color.White
    return fill
}
