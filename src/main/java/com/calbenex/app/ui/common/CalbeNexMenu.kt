package com.calbenex.app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.calbenex.app.i18n.appLocale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drop-down menu primitives: one surface, one divider, one item layout with an
 * optional leading icon, trailing icon and supporting text.
 *
 * The popup itself is Material 3's [DropdownMenu]; this layer only normalises
 * the internals.
 */

/** The outer container: the theme's extra-small shape is swapped for a 16dp rounding. */
@Composable
fun CalbeNexDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(x = 0.dp, y = 4.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    // Overriding only extraSmall matters because Material 3 menus take their container shape from
    // that slot. The override also reaches everything inside content, so any nested component
    // using extraSmall gets 16dp too.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(16.dp))
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset,
            content = content
        )
    }
}

/**
 * One menu row. Built on [DropdownMenuItem]; this only adds the colour roles,
 * the leading icon tile and the tap highlight.
 *
 * @param color accent used by the leading tile and row tint when the row isn't
 *   in the destructive state.
 */
@Composable
fun CalbeNexMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    destructive: Boolean = false,
    selected: Boolean = false,
    supportingText: String? = null,
    color: Color? = null
) {
    val scheme = MaterialTheme.colorScheme
    // The order decides precedence: destructive rows ignore a supplied color and always use the
    // error colour.
    val accent = when {
        destructive -> scheme.error
        color != null -> color
        else -> scheme.primary
    }
    // Each row keeps its own flag, so debouncing one row never blocks another.
    var justTapped by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Tile tint behind the leading icon: destructive rows stay faintly red, the
    // selected row gets a soft primary wash, and a just-tapped row flashes a
    // stronger accent.
    val containerColor = when {
        // justTapped is checked first so the flash wins over the destructive, selected and
        // custom-colour tints.
        justTapped -> accent.copy(alpha = 0.35f)
        destructive -> scheme.errorContainer
        selected -> scheme.primary.copy(alpha = 0.22f)
        // A row that points at a specific colour inherits that tint.
        color != null -> color.copy(alpha = 0.16f)
        else -> scheme.primaryContainer.copy(alpha = 0.55f)
    }
    // Row highlight that "pops" for a moment when the row is tapped, so the
    // press always produces visible feedback.
    val pillColor = when {
        // The 0.9 alpha makes the tap flash much stronger than the 0.35 resting wash of a selected
        // row.
        justTapped -> (if (destructive) scheme.errorContainer else scheme.primaryContainer).copy(alpha = 0.9f)
        selected -> scheme.primaryContainer.copy(alpha = 0.35f)
        else -> Color.Transparent
    }
    val itemText: @Composable () -> Unit = {
        ProvideTextStyle(
            MaterialTheme.typography.bodyLarge.copy(
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
            )
        ) {
            // With supporting text the title and subtitle stack; otherwise the
            // title sits alone.
            if (supportingText != null) {
                // Start alignment keeps the title and subtitle left-aligned when their widths
                // differ.
                Column(horizontalAlignment = Alignment.Start) {
                    text()
                    Text(
                        text = supportingText,
                        style = MaterialTheme.typography.bodySmall,
                        color = scheme.onSurfaceVariant
                    )
                }
            } else {
                text()
            }
        }
    }

    // A small lateral margin keeps the highlight off the popup's edges.
    DropdownMenuItem(
        text = itemText,
        onClick = {
            // Ignore taps while the highlight is still showing; otherwise light
            // the highlight, run the action, then let the highlight fade.
            if (!justTapped) {
                // The flag is set before launching, so a second tap in the same frame is already
                // rejected and onClick runs once per 800 ms window.
                justTapped = true
                scope.launch {
                    // onClick runs inside the coroutine, so it fires after this click handler
                    // returns, not synchronously. If the row leaves composition before the delay
                    // ends, the scope is cancelled and the reset never runs; the remembered flag
                    // is discarded with the row.
                    onClick()
                    delay(800)
                    justTapped = false
                }
            }
        },
        modifier = modifier
            .padding(horizontal = 6.dp)
            .background(pillColor, RoundedCornerShape(12.dp)),
        leadingIcon = leadingIcon?.let { icon ->
            {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .background(containerColor, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Icon tints from LocalContentColor by default, so the icon takes the accent
                    // unless it sets its own tint.
                    CompositionLocalProvider(LocalContentColor provides accent) {
                        icon()
                    }
                }
            }
        },
        trailingIcon = trailingIcon?.let { t ->
            {
                // Trailing icons stay primary even on destructive rows.
                CompositionLocalProvider(LocalContentColor provides scheme.primary) { t() }
            }
        },
        enabled = enabled,
        colors = MenuDefaults.itemColors(
            // Destructive rows use the error colour for their label; leading
            // icons take the accent.
            textColor = if (destructive) scheme.error else scheme.onSurface,
            leadingIconColor = accent,
            trailingIconColor = scheme.primary,
        ),
        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 2.dp)
    )
}

/** Hairline separator between menu groups. */
@Composable
fun CalbeNexMenuDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
    )
}

/** A small uppercase label for a group of items — unclickable, just structure. */
@Composable
fun CalbeNexMenuHeader(title: String) {
    // The app locale is passed explicitly so casing follows the app's language rather than the
    // device default.
    Text(
        text = title.uppercase(appLocale()),
        modifier = Modifier.padding(start = 18.dp, top = 6.dp, bottom = 2.dp),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

/** A sort option row; the selected one is highlighted and checked. */
@Composable
fun CalbeNexSortItem(
    text: String,
    icon: ImageVector,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // selected drives both the bold label and wash inside the item and the checkmark chosen here.
    CalbeNexMenuItem(
        text = { Text(text) },
        onClick = onClick,
        leadingIcon = { Icon(icon, contentDescription = null) },
        // Checkmark on the right of the active option.
        trailingIcon = if (selected) { { Icon(Icons.Rounded.Check, contentDescription = null) } } else null,
        selected = selected,
        color = color
    )
}
