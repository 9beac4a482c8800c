/*
 * Shows a conversation's messages in a scrolling list that sits inside the caller's padding. When
 * a search finds nothing, a "no results" notice is layered in the same box, and a send animation
 * can be layered on top. Each message in displayedMessages becomes a MessageBubble, keyed by its
 * id. On every recomposition each bubble receives the selection highlight, the MMS map and the
 * current selection-reset token. Tapping a media item launches a viewer intent, and if no viewer
 * can be started the failure is logged and reported in a toast.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.simpleVerticalScrollbar
import com.calbenex.app.viewmodel.MmsView
import com.calbenex.app.viewmodel.SmsViewModel

/**
 * All state holders belong to the caller. This body writes to textSelectionResetToken and
 * showSendAnimation, and passes the two link-warning states on to LinkClickAction.
 */
@Composable
internal fun ChatDetailScreenBody(
    padding: PaddingValues,
    textSelectionResetToken: MutableState<Int>,
    displayedMessages: List<SmsMessageEntity>,
    listState: LazyListState,
    selectedIds: State<Set<Long>>,
    isSelectionMode: Boolean,
    viewModel: SmsViewModel,
    linkWarningExtra: MutableState<String?>,
    linkWarningUrl: MutableState<String?>,
    context: Context,
    mmsById: State<Map<Long, MmsView>>,
    isSearchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    showSendAnimation: MutableState<Boolean>
) {
            // Taps anywhere bump the token so open text selections in bubbles get cleared
            Box(modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                detectTapGestures { textSelectionResetToken.value++ }
            }) {
            // The placeholder needs an active search, a non-blank query and zero matches, so a
            // blank query with an empty list shows nothing. The empty LazyColumn is still composed
            // beneath it in the same Box.
            if (isSearchActive.value && searchQuery.value.isNotBlank() && displayedMessages.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(Icons.Filled.SearchOff, null, modifier = Modifier.size(72.dp).padding(bottom = 16.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))
                        Text(txt(R.string.empty_no_results), style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
            // The scrollbar modifier and the list share listState, so the scrollbar follows the
            // same scroll position.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding).simpleVerticalScrollbar(listState), state = listState,
                reverseLayout = false, contentPadding = PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keying by id keeps each bubble's state attached to its message as the list
                // changes. LazyColumn requires keys to be unique, so a duplicate id would throw.
                items(displayedMessages, key = { it.id }) { msg ->
                    MessageBubble(msg, isSelectionMode, viewModel,
                        onLinkDetected = LinkClickAction(msg, context, linkWarningExtra, linkWarningUrl),
                        isHighlighted = msg.id in selectedIds.value, mmsById = mmsById.value, selectionResetToken = textSelectionResetToken.value,
                        onMediaClick = { uri ->
                            try { context.startActivity(Intent(Intent.ACTION_VIEW).apply { setDataAndType(uri, context.contentResolver.getType(uri) ?: "image/*"); addCategory(Intent.CATEGORY_DEFAULT); addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }) } catch (e: Exception) {
                                Log.w("ChatDetailScreenBody", "Could not open media attachment", e)
                                Toast.makeText(context, str(R.string.no_app_for_file), Toast.LENGTH_SHORT).show()
                            }
                        })
                }
            }
            // Composed last, so it draws above the list. The callback clears the flag, which
            // removes the animation once it has finished.
            if (showSendAnimation.value) { SendEnvelopeAnimation(this) { showSendAnimation.value = false } }
            }
}
