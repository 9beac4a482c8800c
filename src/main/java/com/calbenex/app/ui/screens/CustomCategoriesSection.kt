/*
 * Shows the user's custom SMS categories and lets them create, edit and delete them, one at a time
 * or as a multi-selection. CustomCategoriesContent collects the category list from SmsViewModel
 * and derives a filtered, sorted `visible` list from the search query and sort mode. Row taps, the
 * header toolbar and the create button only set local state (editing, deleting, selection). That
 * state decides which dialog appears, and the dialogs call back into the view model.
 * CustomCategoryEditDialog keeps its own draft fields, checks the name against built-in and other
 * custom names, and hands a cleaned copy to onSave.
 */
package com.calbenex.app.ui.screens

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.classifier.TextNormalizer
import com.calbenex.app.data.CategoryColorPreferences
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.strPlural
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.ui.common.CalbeNexEmptyState
import com.calbenex.app.ui.common.CalbeNexMenuDivider
import com.calbenex.app.ui.common.CalbeNexMenuHeader
import com.calbenex.app.ui.common.CalbeNexSortItem
import com.calbenex.app.ui.common.SortColors
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.ui.common.CalbeNexInputShape
import com.calbenex.app.ui.common.calbeNexTextFieldColors
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * Lists the user-defined custom categories with create/edit (name, keywords, color) and delete,
 * single or as a multi-selection.
 */
@Composable
fun CustomCategoriesContent(viewModel: SmsViewModel) {
    // The context is captured here because the save callback and the Toast run outside composition
    // and cannot read LocalContext themselves.
    val context = LocalContext.current
    // Every emission from the view model's flow recomposes the screen and reruns the
    // LaunchedEffect and the `visible` computation keyed on it.
    val categories by viewModel.customCategories.collectAsState()
    // A non-null value opens CustomCategoryEditDialog. The create button puts a fresh instance
    // with id 0 here, while the row tap and the edit icon put the saved category.
    var editing by remember { mutableStateOf<CustomCategory?>(null) }
    // A non-null value shows the single-delete confirmation for that category.
    var deleting by remember { mutableStateOf<CustomCategory?>(null) }
    var query by remember { mutableStateOf("") }
    var sortMode by remember { mutableStateOf(0) } // 0 newest, 1 oldest, 2 A-Z, 3 Z-A
    var sortMenuExpanded by remember { mutableStateOf(false) }
    // Multi-select: the header switches to a selection toolbar while selectionMode is on.
    var selectionMode by remember { mutableStateOf(false) }
    // The set is replaced on every change, never mutated in place, so Compose sees a new value and
    // recomposes the rows and the header count.
    var selectedIds by remember { mutableStateOf(setOf<Long>()) }
    // Opens the bulk-delete confirmation. It is reset when that dialog is dismissed, cancelled or
    // confirmed.
    var showDeleteSelected by remember { mutableStateOf(false) }

    // Called from the close button, after a bulk delete and when the list becomes empty. Clearing
    // the ids here keeps a later re-entry from starting with stale selections.
    fun exitSelection() {
        selectionMode = false
        selectedIds = emptySet()
    }

    // Drop selections that vanished after a delete/reload.
    LaunchedEffect(categories) {
        // Example: selected {1, 2, 5} and reloaded ids {1, 5} leave {1, 5}, so the header count
        // and select-all compare only against ids that still exist.
        val existing = categories.map { it.id }.toSet()
        selectedIds = selectedIds.intersect(existing)
        if (categories.isEmpty()) exitSelection()
        // The search field is hidden at six or fewer categories, so its query is cleared too.
        if (categories.size <= 6) query = ""
    }

    // Search over the normalized name + keywords, then sort.
    val visible = remember(categories, query, sortMode) {
        // Name sorting lowercases with the same TR_LOCALE that the edit dialog uses for its
        // duplicate check, so both agree on letter case.
        val trLocale = TR_LOCALE
        // The query and each category are run through the same TextNormalizer, so matching happens
        // on the normalized form. An empty normalized query shows every category.
        val q = TextNormalizer.normalize(query)
        val base = if (q.isEmpty()) categories
        else {
            // Name and keywords are joined with one space, so a query can also match text that
            // spans the end of the name and the start of the keywords.
            categories.filter { TextNormalizer.normalize("${it.name} ${it.keywords}").contains(q) }
        }
        // Any sortMode outside 1 to 3 falls through to newest first, which is also the initial
        // mode 0.
        when (sortMode) {
            // sortedBy is stable, so categories with equal createdAt keep the order they had in
            // the collected list.
            1 -> base.sortedBy { it.createdAt }
            2 -> base.sortedBy { it.name.lowercase(trLocale) }
            3 -> base.sortedByDescending { it.name.lowercase(trLocale) }
            else -> base.sortedByDescending { it.createdAt }
        }
    }

    // The empty state replaces the header, search and list. The create button below sits outside
    // this if, so it stays available.
    if (categories.isEmpty()) {
        CalbeNexEmptyState(
            icon = Icons.Filled.Category,
            accent = MaterialTheme.colorScheme.primary,
            title = txt(R.string.mycat_empty_title),
            message = txt(R.string.mycat_empty_message),
            hint = txt(R.string.mycat_empty_hint),
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // List header: selection toolbar (exit + count + select-all + delete) in selection mode,
        // otherwise the count, the sort menu and the button that enters selection mode.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (selectionMode) {
                IconButton(onClick = { exitSelection() }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Text(
                    text = txtPlural(
                        R.plurals.common_selected_count,
                        selectedIds.size,
                        selectedIds.size,
                    ),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f),
                )
                // Select-all looks only at the filtered rows. Example: with visible ids {3, 4} and
                // selection {1}, pressing it sets {3, 4} and drops the hidden 1. When all visible
                // rows are already selected, it clears everything instead.
                val allSelected =
                    visible.isNotEmpty() && selectedIds.containsAll(visible.map { it.id })
                TextButton(
                    onClick = {
                        selectedIds = if (allSelected) emptySet() else visible.map { it.id }.toSet()
                    },
                ) {
                    Text(
                        if (allSelected) txt(R.string.common_select_none)
                        else txt(R.string.common_select_all)
                    )
                }
                // Disabled with an empty selection, so the bulk dialog never opens with nothing to
                // delete.
                IconButton(
                    onClick = { showDeleteSelected = true },
                    enabled = selectedIds.isNotEmpty(),
                ) {
                    Icon(
                        Icons.Filled.Delete,
                        contentDescription = txt(R.string.common_delete_selected_cd),
                        // grey until something is selected so it reads as disabled
                        tint = if (selectedIds.isNotEmpty())
                            MaterialTheme.colorScheme.error else Color.Gray,
                    )
                }
            } else {
                // The count is the total number of categories, not the number of search-filtered
                // rows.
                Text(
                    text = txtPlural(R.plurals.mycat_count, categories.size, categories.size),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f),
                )
                // Sorting a single category changes nothing, so the menu appears only from two
                // categories upward.
                if (categories.size > 1) {
                    Box {
                        IconButton(onClick = { sortMenuExpanded = true }) {
                            Icon(Icons.Filled.SortByAlpha, contentDescription = null, tint = SortColors.Name)
                        }
                        CalbeNexDropdownMenu(
                            expanded = sortMenuExpanded,
                            onDismissRequest = { sortMenuExpanded = false },
                        ) {
                            // Choosing a mode also closes the menu, so one tap both applies the
                            // sort and dismisses it.
                            fun pick(mode: Int) {
                                sortMode = mode
                                sortMenuExpanded = false
                            }
                            CalbeNexMenuHeader(txt(R.string.sort_header))
                            CalbeNexSortItem(txt(R.string.sort_added_newest), Icons.Filled.ArrowDownward, SortColors.Date, sortMode == 0,
                                onClick = { pick(0) },
                            )
                            CalbeNexSortItem(txt(R.string.sort_added_oldest), Icons.Filled.ArrowUpward, SortColors.Date, sortMode == 1,
                                onClick = { pick(1) },
                            )
                            CalbeNexMenuDivider()
                            CalbeNexSortItem(txt(R.string.sort_az), Icons.Filled.SortByAlpha, SortColors.Name, sortMode == 2,
                                onClick = { pick(2) },
                            )
                            CalbeNexSortItem(txt(R.string.sort_za), Icons.Filled.SortByAlpha, SortColors.Name, sortMode == 3,
                                onClick = { pick(3) },
                            )
                        }
                    }
                }
                // Selection mode starts with nothing selected, because exitSelection always leaves
                // the set empty.
                TextButton(onClick = { selectionMode = true }) {
                    Text(txt(R.string.common_select))
                }
            }
        }

        // This threshold must stay in step with the `size <= 6` clearing in the LaunchedEffect.
        // Otherwise a hidden query could keep filtering the list with no field left to clear it.
        if (categories.size > 6) {
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                placeholder = { Text(txt(R.string.mycat_search_hint)) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                singleLine = true,
                shape = CalbeNexInputShape,
                colors = calbeNexTextFieldColors(),
            )
        }

        // Categories exist in this branch, so an empty `visible` can only come from a query that
        // matches nothing.
        if (visible.isEmpty()) {
            Text(
                txt(R.string.mycat_none_match),
                modifier = Modifier.padding(vertical = 8.dp),
                color = Color.Gray,
            )
        }

        // Lazy list capped in height, with a scrollbar tracking its scroll position.
        val listState = rememberLazyListState()
        // The 420.dp cap keeps the list from growing without limit, and simpleVerticalScrollbar
        // reads the same listState to draw its thumb.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().heightIn(max = 420.dp).simpleVerticalScrollbar(listState),
            state = listState,
        ) {
            // Rows are keyed by id so their state follows a category through re-sorts and
            // filtering. Ids must be unique in the list, since Compose rejects duplicate keys.
            items(visible.size, key = { visible[it].id }) { index ->
                val category = visible[index]
                // `selected` is read during composition, and the click handler toggles the row
                // against this value.
                val selected = category.id in selectedIds
                // In selection mode a tap toggles the row; otherwise it opens the editor.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (selectionMode) {
                                selectedIds = if (selected) selectedIds - category.id else selectedIds + category.id
                            } else {
                                editing = category
                            }
                        }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (selectionMode) {
                        // The checkbox and the row tap edit the same selectedIds set, so either
                        // way of toggling gives the same result.
                        Checkbox(
                            checked = selected,
                            onCheckedChange = { checked ->
                                selectedIds = if (checked) selectedIds + category.id else selectedIds - category.id
                            },
                        )
                    }
                    // The swatch uses the category's stored colorArgb directly. The faint border
                    // keeps light colors visible against the surface.
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(Color(category.colorArgb), CircleShape)
                            .border(1.dp, MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f), CircleShape),
                    )
                    Spacer(Modifier.width(10.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(category.name, style = MaterialTheme.typography.bodyMedium)
                        // Blank keywords skip the second line entirely. Long keyword lists are cut
                        // to one ellipsized line.
                        if (category.keywords.isNotBlank()) {
                            Text(
                                category.keywords,
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.Gray,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    // Edit and delete are hidden in selection mode, where a row tap only toggles
                    // the checkbox.
                    if (!selectionMode) {
                        IconButton(onClick = { editing = category }) {
                            Icon(Icons.Filled.Edit, contentDescription = txt(R.string.mycat_edit))
                        }
                        IconButton(onClick = { deleting = category }) {
                            Icon(Icons.Filled.Delete, contentDescription = txt(R.string.common_delete))
                        }
                    }
                }
            }
        }
    }

    // The count comes from selectedIds, and the confirm button passes the matching CustomCategory
    // objects picked from the current list. The NORMAL category's display name is passed as a
    // format argument of the message.
    if (showDeleteSelected) {
        AlertDialog(
            onDismissRequest = { showDeleteSelected = false },
            title = { Text(txt(R.string.mycat_delete_selected_title)) },
            text = {
                Text(
                    txtPlural(
                        R.plurals.mycat_delete_selected_text,
                        selectedIds.size,
                        selectedIds.size,
                        SmsCategory.NORMAL.displayName,
                    ),
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteCustomCategories(categories.filter { it.id in selectedIds })
                        showDeleteSelected = false
                        exitSelection()
                    },
                ) { Text(txt(R.string.common_delete)) }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteSelected = false }) { Text(txt(R.string.common_cancel)) }
            },
        )
    }

    // Example: with palette [A, B, C] and colors A and C in use, B is chosen. When every palette
    // color is taken, the first palette color is reused.
    Button(
        onClick = {
            // default the new category to the first palette color no existing category uses
            val used = categories.map { it.colorArgb }
            val free = CategoryColorPreferences.PALETTE.firstOrNull { it.toArgb() !in used }
            editing = CustomCategory(name = "", keywords = "", colorArgb = (free ?: CategoryColorPreferences.PALETTE.first()).toArgb())
        },
        modifier = Modifier.padding(top = 10.dp),
    ) {
        Icon(Icons.Filled.Category, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(txt(R.string.mycat_create_button))
    }

    // Other categories' names are collected by id for the duplicate check. A new draft has id 0,
    // so every saved name is kept unless a saved category also has id 0.
    editing?.let { cat ->
        CustomCategoryEditDialog(
            category = cat,
            existingNames = categories.filter { it.id != cat.id }.map { it.name },
            onDismiss = { editing = null },
            onSave = { saved, applyToExisting ->
                editing = null
                // only reset the color override when saving an existing category; the id-0
                // instance used for create mode has nothing persisted yet
                if (saved.id != 0L) CategoryColorPreferences.resetOverride(context, saved.key)
                viewModel.saveCustomCategory(saved, applyToExisting) { moved ->
                    if (applyToExisting && moved > 0) {
                        // The Toast appears only when keywords were applied to existing SMS and
                        // the view model reports at least one moved message. The moved count picks
                        // the plural form and also fills the message.
                        Toast.makeText(context, strPlural(R.plurals.mycat_moved, moved, moved, saved.name), Toast.LENGTH_LONG).show()
                    }
                }
            },
        )
    }

    // Confirming deletes this one category and closes the dialog. Dismissing or cancelling only
    // clears `deleting`.
    deleting?.let { cat ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            title = { Text(txt(R.string.mycat_delete_title)) },
            text = { Text(txt(R.string.mycat_delete_text, cat.name, SmsCategory.NORMAL.displayName)) },
            confirmButton = {
                TextButton(onClick = { viewModel.deleteCustomCategory(cat); deleting = null }) { Text(txt(R.string.common_delete)) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text(txt(R.string.common_cancel)) } },
        )
    }
}

/**
 * Edits a draft copy of a category. It reports through onSave only when the trimmed name is
 * non-empty and unique, and onDismiss closes it without changes. An id of 0 switches the title to
 * create mode. The draft fields are seeded once from `category` on first composition, so later
 * changes to the parameter do not reset them.
 */
@Composable
private fun CustomCategoryEditDialog(
    category: CustomCategory,
    existingNames: List<String>,
    onDismiss: () -> Unit,
    onSave: (CustomCategory, applyToExisting: Boolean) -> Unit,
) {
    // An id of 0 marks a category that has not been saved yet, the same check the caller uses
    // before resetting a color override.
    val isNew = category.id == 0L
    var name by remember { mutableStateOf(category.name) }
    var keywords by remember { mutableStateOf(category.keywords) }
    var colorArgb by remember { mutableStateOf(category.colorArgb) }
    // default ON: the keywords are applied to matching existing SMS; the checkbox is the opt-out
    var applyToExisting by remember { mutableStateOf(true) }

    // The trimmed name is used both for the checks below and as the name that is saved, so leading
    // and trailing spaces never reach storage.
    val trimmed = name.trim()
    val tr = TR_LOCALE
    // live duplicate check, case-insensitively (TR locale) against built-in SmsCategory display
    // names and every OTHER saved CustomCategory name (the name being edited is excluded, so saving
    // it back unchanged is valid). Disables Save and shows an inline error.
    val duplicateExists = SmsCategory.values().any { it.displayName.lowercase(tr) == trimmed.lowercase(tr) } ||
        existingNames.any { it.trim().lowercase(tr) == trimmed.lowercase(tr) }
    // Only a duplicate produces error text. An empty name shows no error, but canSave still blocks
    // it.
    val nameErrorText = when {
        duplicateExists -> str(R.string.mycat_name_exists)
        else -> null
    }
    // Example: "  " trims to empty and cannot be saved, and "Bills" fails if any built-in or other
    // custom name lowercases to "bills".
    val canSave = trimmed.isNotEmpty() && nameErrorText == null
    // Example: ", ," gives false and "tax," gives true. When this is false the apply-to-existing
    // option is hidden and forced off at save time.
    val hasKeywords = keywords.split(',').any { it.isNotBlank() }

    // On save the keywords are split on commas, trimmed, stripped of empties and de-duplicated
    // case-insensitively, keeping the first spelling. Example: " Cargo, cargo ,, Bill" becomes
    // "Cargo, Bill". applyToExisting is also ANDed with hasKeywords, so a checkbox left ticked
    // while hidden has no effect.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (isNew) txt(R.string.mycat_new) else txt(R.string.mycat_edit)) },
        text = {
            // dialog body scrolls so the color palette fits on small screens
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // While a duplicate is detected, the field is marked as an error and the message
                // appears under it.
                OutlinedTextField(
                    value = name,
                    // names are capped at 30 characters
                    onValueChange = { name = it.take(30) },
                    label = { Text(txt(R.string.mycat_name)) },
                    placeholder = { Text(txt(R.string.mycat_name_hint)) },
                    singleLine = true,
                    isError = nameErrorText != null,
                    supportingText = nameErrorText?.let { err -> { Text(err) } },
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors(),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Keywords are free text while typing. Splitting and cleanup happen only when Save
                // builds the copy.
                OutlinedTextField(
                    value = keywords,
                    onValueChange = { keywords = it },
                    label = { Text(txt(R.string.mycat_keywords_label)) },
                    placeholder = { Text(txt(R.string.mycat_keywords_hint)) },
                    shape = CalbeNexInputShape,
                    colors = calbeNexTextFieldColors(),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
                Text(
                    txt(R.string.mycat_keywords_help),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray,
                    modifier = Modifier.padding(top = 4.dp),
                )
                Text(
                    txt(R.string.mycat_color),
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(top = 14.dp, bottom = 8.dp),
                )
                // The grid sits inside a vertically scrolling Column. The 140.dp max height gives
                // it the bounded height a nested lazy grid needs to scroll on its own.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(6),
                    modifier = Modifier.fillMaxWidth().heightIn(max = 140.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The highlight compares ARGB ints, so a stored color that is not in PALETTE
                    // leaves every swatch unhighlighted until one is tapped.
                    items(CategoryColorPreferences.PALETTE) { paletteColor ->
                        val argb = paletteColor.toArgb()
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .background(paletteColor, CircleShape)
                                .border(
                                    width = if (colorArgb == argb) 3.dp else 1.dp,
                                    color = if (colorArgb == argb) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f),
                                    shape = CircleShape,
                                )
                                .clickable { colorArgb = argb },
                        )
                    }
                }
                // Turning keywords blank hides the option but keeps its checked state, and the
                // save call masks that state with hasKeywords.
                if (hasKeywords) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                            .clickable { applyToExisting = !applyToExisting },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The checkbox and the whole row both flip the same applyToExisting flag,
                        // so either tap target works.
                        Checkbox(checked = applyToExisting, onCheckedChange = { applyToExisting = it })
                        Column(modifier = Modifier.padding(start = 4.dp)) {
                            Text(txt(R.string.mycat_apply_existing), style = MaterialTheme.typography.bodyMedium)
                            Text(
                                txt(R.string.mycat_apply_existing_desc, SmsCategory.NORMAL.displayName),
                                style = MaterialTheme.typography.bodySmall,
                                color = Color.Gray,
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = canSave,
                onClick = { onSave(category.copy(name = trimmed, keywords = keywords.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinctBy { it.lowercase(tr) }.joinToString(", "), colorArgb = colorArgb), applyToExisting && hasKeywords) },
            ) { Text(txt(R.string.common_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(txt(R.string.common_cancel)) } },
    )
}
