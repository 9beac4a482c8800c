/*
 * Shows the trash screen, where the user restores, selects and permanently deletes trashed SMS
 * messages. TrashScreen collects the view model's trashed list, then filters, searches and sorts
 * it into orderedItems. It keeps all selection, sort, search and delete-confirmation state and
 * passes values plus setter lambdas to TrashScreenTopBar and TrashScreenBody. Rows go through
 * TrashMessageItem into TrashItemCard, whose callbacks write back into that shared state. Setting
 * toDelete or confirmEmptyTrash opens a dialog that calls deletePermanently or emptyTrash, and
 * leaving the screen stores the visit time that decides which items count as new on the next
 * visit.
 */
package com.calbenex.app.ui.screens

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.classifier.SmsCategory
import com.calbenex.app.classifier.TR_LOCALE
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.ContactResolver
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SystemSmsWriter
import com.calbenex.app.i18n.txt
import com.calbenex.app.i18n.txtPlural
import com.calbenex.app.ui.common.overflowsScreen
import com.calbenex.app.ui.common.rememberSortResetListState
import com.calbenex.app.viewmodel.SmsViewModel
import java.util.concurrent.TimeUnit

/** Cop kutusu: elle silinen ve otomatik suzulen mesajlar. */
@Composable
fun TrashScreen(viewModel: SmsViewModel, onBack: () -> Unit, newFirst: Boolean = false) {
    // A null value means the trash has not loaded yet, and orEmpty lets the counts, filters and
    // sorts below run on an empty list until it has.
    val allTrashed by viewModel.trashedMessages.collectAsState()
    val isLoading = allTrashed == null
    val messages = allTrashed.orEmpty()
    val context = LocalContext.current
    // "Yeni" etiketi icin esik: son ziyaret zamani, yoksa son 24 saat.
    val trashLastSeenAt = remember {
        // A stored value of 0 or less counts as no earlier visit. For example, a first visit at
        // time T gets a threshold of T minus 86,400,000 ms. Because the value is remembered once,
        // the threshold stays fixed for the whole visit, even after dispose writes a newer time.
        AppPreferences.getTrashLastSeenAt(context).takeIf { it > 0 }
            ?: (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
    }
    // The leave time is saved only when the screen leaves composition, so items auto-trashed
    // during this visit keep their badge until the next one.
    DisposableEffect(Unit) {
        onDispose { AppPreferences.setTrashLastSeenAt(context, System.currentTimeMillis()) }
    }
    // Any value other than 1 or 2 falls to the else branch and shows everything; rememberSaveable
    // keeps the choice across configuration changes.
    var filterMode by rememberSaveable { mutableStateOf(0) } // 0 = hepsi, 1 = oto-silinen, 2 = manuel
    // Both totals come from the full list, not the filtered or searched one, so the counts shown
    // on the filters do not change as the user switches between them.
    val autoCountTotal = messages.count { it.autoTrashed }
    val manualCountTotal = messages.size - autoCountTotal
    val displayed = when (filterMode) {
        1 -> messages.filter { it.autoTrashed }
        2 -> messages.filter { !it.autoTrashed }
        else -> messages
    }

    // Only auto-trashed items can be new. A null deletedAt becomes 0, and the threshold is always
    // positive, so such items never get the badge.
    fun isNewlyFiltered(m: SmsMessageEntity): Boolean =
        m.autoTrashed && (m.deletedAt ?: 0L) > trashLastSeenAt

    // Yeni suzulen ogelerin kimlikleri (filtreden bagimsiz).
    val newIds = messages.filter { isNewlyFiltered(it) }.map { it.id }.toSet()
    // When true, this opens the empty-trash dialog below.
    var confirmEmptyTrash by remember { mutableStateOf(false) }

    // Toplu secim durumu: uzun basilan bir ogeyle etkinlestirilir, daha sonra
    // dokunmalarla degistirilir.
    var selectionMode by remember { mutableStateOf(false) }
    // Every change assigns a new immutable set, so Compose sees a new value and recomposes the
    // rows.
    var selectedIds by remember { mutableStateOf(setOf<Long>()) }
    // A non-null list opens the permanent-delete dialog: one id comes from a row's delete button,
    // several come from the selection.
    var toDelete by remember { mutableStateOf<List<Long>?>(null) }
    // Starts as true but takes effect only when defaultSms is also true.
    var deleteFromProvider by remember { mutableStateOf(true) }
    // Keyed on both dialog triggers, so default-SMS status is checked again whenever a dialog
    // opens or closes, not just once per screen.
    val defaultSms = remember(toDelete, confirmEmptyTrash) {
        SystemSmsWriter.isDefaultSmsApp(context)
    }
    // Remembered per context, so the same toast callback is passed to every view model call.
    val showResult = remember(context) { { msg: String -> Toast.makeText(context, msg, Toast.LENGTH_LONG).show() } }

    // Clears both flags together; it runs after a confirmed delete, on back, and when the trash
    // becomes empty.
    fun exitSelection() {
        selectionMode = false
        selectedIds = emptySet()
    }

    // Listeden cikan ogeleri secimden dus; liste bosalirsa secimden cik.
    LaunchedEffect(messages) {
        // Drops ids that are no longer in the trash. For example, selected {1,2,3} with trash ids
        // {2,3,4} gives {2,3}. If the set becomes empty, selection mode stays on unless the whole
        // list is empty.
        selectedIds = selectedIds intersect messages.map { it.id }.toSet()
        if (messages.isEmpty()) exitSelection()
    }

    // Shared with the top bar, which opens and closes the sort menu through its setter.
    var sortMenuOpen by remember { mutableStateOf(false) }
    // Uses plain remember, so the mode returns to newest-deleted-first when state is recreated,
    // while sortCounter is saveable.
    var sortMode by remember { mutableStateOf(TrashSortMode.SILINME_YENIDEN_ESKIYE) }
    var sortCounter by rememberSaveable { mutableStateOf(0) }
    // sortCounter goes up on every apply, even when the same mode is picked again, so this call
    // always receives a changed key.
    val listState = rememberSortResetListState(sortMode, sortCounter)
    val overflows = listState.overflowsScreen

    // Closes the menu, sets the mode and bumps the counter in one step; the top bar calls it
    // through setSortMode.
    fun applySortMode(mode: TrashSortMode) {
        sortMenuOpen = false
        sortMode = mode
        sortCounter++
    }

    // Local wrapper so the category comparators below call a single function.
    fun categoryOrdinal(category: String): Int = categorySortOrdinal(category)

    // Ada gore siralama icin rehber adlarini onbellege al.
    val displayNames = remember { mutableStateMapOf<String, String>() }
    // Contact names are looked up only while a name sort is active. The cache is keyed by address
    // and keeps addresses with no contact mapped to themselves, so each address is resolved at
    // most once per screen instance. Search uses only names already cached and otherwise matches
    // the raw address.
    LaunchedEffect(messages, sortMode) {
        if (sortMode == TrashSortMode.AD_A_DAN_Z_YE || sortMode == TrashSortMode.AD_Z_DEN_A_YA) {
            messages.forEach { e ->
                if (!displayNames.containsKey(e.address)) {
                    displayNames[e.address] = ContactResolver.resolveContactName(context, e.address) ?: e.address
                }
            }
        }
    }

    // Arama: cozulen ad, numara ve mesaj metni icinde.
    var searchQuery by remember { mutableStateOf("") }
    // Query, names and bodies are all lowercased with TR_LOCALE so both sides are folded the same
    // way; the address is matched as stored, without lowercasing.
    val q = searchQuery.trim().lowercase(TR_LOCALE)
    val searched = if (q.isEmpty()) displayed else displayed.filter { m ->
        val name = (displayNames[m.address] ?: m.address).lowercase(TR_LOCALE)
        name.contains(q) || m.address.contains(q) ||
            m.body.lowercase(TR_LOCALE).contains(q)
    }
    // Secilen siralama; newFirst ise yeni suzulenler basa alinir.
    val base = when (sortMode) {
        // A null deletedAt sorts as 0, so such items go last here and first in the oldest-first
        // order.
        TrashSortMode.SILINME_YENIDEN_ESKIYE ->
            searched.sortedByDescending { it.deletedAt ?: 0L }
        TrashSortMode.SILINME_ESKIDEN_YENIYE ->
            searched.sortedBy { it.deletedAt ?: 0L }
        // Names fall back to the address until the effect above has filled the cache, so the order
        // can change once the lookups finish.
        TrashSortMode.AD_A_DAN_Z_YE ->
            searched.sortedBy { (displayNames[it.address] ?: it.address).lowercase(TR_LOCALE) }
        TrashSortMode.AD_Z_DEN_A_YA ->
            searched.sortedByDescending { (displayNames[it.address] ?: it.address).lowercase(TR_LOCALE) }
        // Ties within a category are broken by newest deletion first in both category directions.
        TrashSortMode.KATEGORI_RISKLIDEN_NORMALE ->
            searched.sortedWith(compareBy<SmsMessageEntity> { categoryOrdinal(it.category) }.thenByDescending { it.deletedAt ?: 0L })
        TrashSortMode.KATEGORI_NORMALDEN_RISKLIYE ->
            searched.sortedWith(compareByDescending<SmsMessageEntity> { categoryOrdinal(it.category) }.thenByDescending { it.deletedAt ?: 0L })
    }
    // Booleans sort with true above false, and the sort is stable, so new items move to the top
    // while each group keeps its chosen order. For example, [a, b(new), c, d(new)] becomes [b, d,
    // a, c].
    val orderedItems = if (newFirst) base.sortedByDescending { it.id in newIds } else base

    // The back press is consumed only while selecting; otherwise this handler is disabled and does
    // nothing.
    BackHandler(enabled = selectionMode) { exitSelection() }

    // The top bar and body get current values plus setters that write into the state declared
    // above, so both read and change the same selection and sort state.
    Scaffold(
        topBar = {
            TrashScreenTopBar(
                model = viewModel,
                messages = messages,
                orderedItems = orderedItems,
                selectionMode = selectionMode,
                selectedIds = selectedIds,
                setSelectedIds = { selectedIds = it },
                setSelectionMode = { selectionMode = it },
                setToDelete = { toDelete = it },
                toDelete = toDelete,
                sortMenuOpen = sortMenuOpen,
                setSortMenuOpen = { sortMenuOpen = it },
                sortMode = sortMode,
                resetSeq = sortCounter,
                setSortMode = { applySortMode(it) },
                setShowEmptyConfirm = { confirmEmptyTrash = it },
                onBackClick = onBack,
                overflows = overflows
            )
        }
    ) { pad ->
        TrashScreenBody(
            pad = pad,
            isLoading = isLoading,
            messages = messages,
            newIds = newIds,
            orderedItems = orderedItems,
            listState = listState,
            model = viewModel,
            selectionMode = selectionMode,
            selectedIds = selectedIds,
            setSelectionMode = { selectionMode = it },
            setSelectedIds = { selectedIds = it },
            searchQuery = searchQuery,
            setSearchQuery = { searchQuery = it },
            autoCount = autoCountTotal,
            manualCount = manualCountTotal,
            filterMode = filterMode,
            setFilterMode = { filterMode = it },
            setToDelete = { toDelete = it },
        )
    }

    // Kalici silme onayi (tek veya coklu).
    toDelete?.let { ids ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            title = {
                Text(
                    if (ids.size == 1) txt(R.string.trash_delete_one_title)
                    else txt(R.string.trash_delete_many_title, ids.size)
                )
            },
            text = {
                Column {
                    // Singular and plural texts are chosen by list size; the plural form shows the
                    // count.
                    Text(
                        if (ids.size == 1) txt(R.string.trash_delete_one_text)
                        else txt(R.string.trash_delete_many_text, ids.size)
                    )
                    // The same deleteFromProvider flag is shared with the empty-trash dialog, so a
                    // choice made in one carries over to the other.
                    AlsoFromSystemOption(deleteFromProvider, defaultSms) { deleteFromProvider = it }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deletePermanently(ids, deleteFromProvider && defaultSms, showResult)
                    toDelete = null
                    exitSelection()
                }) {
                    // The label follows the value actually passed to deletePermanently, so the
                    // long label appears only when the system copy will also be deleted.
                    Text(if (deleteFromProvider && defaultSms) txt(R.string.trash_delete_permanent_cta) else txt(R.string.trash_delete_permanent_cta_short))
                }
            },
            dismissButton = { TextButton(onClick = { toDelete = null }) { Text(txt(R.string.common_cancel)) } }
        )
    }

    // "Cop kutusunu bosalt" onayı.
    if (confirmEmptyTrash) {
        AlertDialog(
            onDismissRequest = { confirmEmptyTrash = false },
            title = { Text(txt(R.string.trash_empty_title)) },
            text = {
                Column {
                    // Shows the size of the whole trash, whatever the current filter or search,
                    // since emptyTrash receives no ids.
                    Text(txt(R.string.trash_empty_text, messages.size))
                    // Like the single-delete dialog, emptyTrash gets the flag only combined with
                    // defaultSms.
                    AlsoFromSystemOption(deleteFromProvider, defaultSms) { deleteFromProvider = it }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.emptyTrash(deleteFromProvider && defaultSms, showResult)
                    confirmEmptyTrash = false
                }) { Text(txt(R.string.trash_empty_cta)) }
            },
            dismissButton = { TextButton(onClick = { confirmEmptyTrash = false }) { Text(txt(R.string.common_cancel)) } }
        )
    }
}

/** Sistem SMS veritabanindan da silme secenegi; yalnizca varsayilan SMS uygulamasiyken etkin. */
@Composable
private fun AlsoFromSystemOption(
    checked: Boolean,
    defaultSms: Boolean,
    onChange: (Boolean) -> Unit
) {
    // Checkbox with a title and a status line explaining whether deleting from the system database
    // is available.
    Row(
        modifier = Modifier.padding(top = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the app is not the default SMS app, the box is disabled and shown unchecked, but
        // the caller's stored value is kept, so it comes back if the app becomes the default.
        Checkbox(checked = checked && defaultSms, onCheckedChange = onChange, enabled = defaultSms)
        Column {
            Text(txt(R.string.trash_also_system), style = MaterialTheme.typography.bodyMedium)
            Text(
                if (defaultSms) txt(R.string.trash_also_system_on)
                else txt(R.string.trash_also_system_off),
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray
            )
        }
    }
}

/** One trash row: [TrashItemCard] wired to the screen's selection and delete-confirm states. */
@Composable
internal fun TrashMessageItem(
    item: SmsMessageEntity,
    newIds: Set<Long>,
    viewModel: SmsViewModel,
    selectedIdsState: MutableState<Set<Long>>,
    selectionModeState: MutableState<Boolean>,
    pendingDeleteIdsState: MutableState<List<Long>?>,
    onToggle: () -> Unit,
) {
    // Reads the state holders directly, so a selection change elsewhere recomposes this row.
    val isSelected = item.id in selectedIdsState.value
    // Restore acts at once, while delete only sets the pending list that opens the confirmation
    // dialog in TrashScreen. A long press on a row that is already selected only turns selection
    // mode on and does not deselect it.
    TrashItemCard(
        msg = item,
        isNew = item.id in newIds,
        selectionMode = selectionModeState.value,
        isSelected = isSelected,
        onRestore = { viewModel.restoreFromTrash(listOf(item.id)) },
        onDelete = { pendingDeleteIdsState.value = listOf(item.id) },
        onToggleSelect = onToggle,
        // A long press starts selection with this row selected.
        onLongPress = {
            selectionModeState.value = true
            if (!isSelected) onToggle()
        }
    )
}

/**
 * Draws one trashed message: tap and long-press handling, new and selected highlighting, row
 * actions, the deletion reason and the days left before expiry.
 */
@Composable
private fun TrashItemCard(
    msg: SmsMessageEntity,
    isNew: Boolean,
    selectionMode: Boolean,
    isSelected: Boolean,
    onRestore: () -> Unit,
    onDelete: () -> Unit,
    onToggleSelect: () -> Unit,
    onLongPress: () -> Unit
) {
    // Silme tarihinden itibaren 30 gun cop kutusunda kalir.
    val daysRemaining = remember(msg.deletedAt) {
        // A null deletedAt counts as deleted now and gives 30 days. Whole days are truncated: 2.9
        // days ago gives 28, and 31.5 days ago gives 31, then -1, clamped to 0. Because it is
        // remembered per deletedAt, the value does not change while the card stays composed past
        // midnight.
        val deletedAt = msg.deletedAt ?: System.currentTimeMillis()
        (30 - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - deletedAt)).coerceAtLeast(0L)
    }

    // The running detector reads the latest callbacks, so each tap toggles the current selection.
    val currentOnToggleSelect by rememberUpdatedState(onToggleSelect)
    val currentOnLongPress by rememberUpdatedState(onLongPress)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(msg.id, selectionMode) {
                // The detector restarts when the id or selectionMode changes, so the selectionMode
                // seen in onTap is current. Outside selection mode a tap does nothing, and only a
                // long press reacts.
                detectTapGestures(
                    onLongPress = { currentOnLongPress() },
                    onTap = { if (selectionMode) currentOnToggleSelect() }
                )
            }
            .then(
                if (isNew) Modifier.border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp))
                else Modifier
            ),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = when {
                // Selection color takes priority over the new tint, while new items keep their
                // border and higher elevation.
                isSelected -> MaterialTheme.colorScheme.primaryContainer
                isNew -> Color(0xFFE8F1FC)
                else -> Color.White
            }
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = if (isNew) 6.dp else 2.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (selectionMode) {
                    // The checkbox and a tap on the card call the same toggle, so both stay in
                    // sync.
                    Checkbox(checked = isSelected, onCheckedChange = { onToggleSelect() })
                }
                if (isNew) {
                    Text(
                        txt(R.string.trash_new_badge),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall,
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                            .padding(horizontal = 5.dp, vertical = 1.dp)
                    )
                }
                // The weight lets the address take the space left over and stay on one line beside
                // the badge and buttons.
                Text(
                    msg.address,
                    fontWeight = if (isNew) FontWeight.Bold else FontWeight.Normal,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    modifier = Modifier.weight(1f)
                )
                // In selection mode the per-row restore and delete buttons are hidden, so rows
                // change only through selection.
                if (!selectionMode) {
                    IconButton(onClick = onRestore) {
                        Icon(Icons.Filled.Restore, contentDescription = txt(R.string.common_restore), tint = MaterialTheme.colorScheme.primary)
                    }
                    IconButton(onClick = onDelete) {
                        Icon(Icons.Filled.DeleteForever, contentDescription = txt(R.string.trash_delete_permanent_cta), tint = MaterialTheme.colorScheme.error)
                    }
                }
            }
            // The body is limited to two lines, so cards stay compact.
            Text(msg.body, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
            // Silinme sebebi: otomatik (kategori) veya elle.
            val reasonColor = if (msg.autoTrashed) Color(0xFFC62828) else Color.Gray
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = if (msg.autoTrashed) Icons.Filled.Shield else Icons.Filled.Person,
                    contentDescription = null,
                    tint = reasonColor,
                    modifier = Modifier.padding(end = 4.dp).size(16.dp)
                )
                val reasonText = if (msg.autoTrashed) {
                    // The stored category string is matched against SmsCategory enum names, and an
                    // unknown value is shown as stored.
                    val ck = SmsCategory.values().firstOrNull { it.name == msg.category }?.displayName ?: msg.category
                    txt(R.string.trash_auto_by, ck)
                } else {
                    txt(R.string.trash_deleted_by_you)
                }
                Text(
                    reasonText,
                    style = MaterialTheme.typography.bodySmall,
                    color = reasonColor,
                    fontWeight = if (msg.autoTrashed) FontWeight.Medium else FontWeight.Normal
                )
            }
            // Expiry row built from the daysRemaining value computed above.
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.DeleteForever,
                    contentDescription = null,
                    tint = Color.Gray,
                    modifier = Modifier.padding(end = 4.dp)
                )
                // The count chooses the plural form and is also passed as the format argument.
                Text(
                    if (daysRemaining <= 0L) txt(R.string.trash_expires_today)
                    else txtPlural(R.plurals.trash_expires_in, daysRemaining.toInt(), daysRemaining),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray
                )
            }
        }
    }
}
