/*
 * Draws the selection-mode action buttons for a message list: a select-all toggle, share, delete
 * and an overflow menu. All state comes in from the caller as Compose State holders. The buttons
 * either call the view model or flip MutableState flags, and other composables react to those
 * flags. Share and delete stay disabled while nothing is selected.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.ui.common.CalbeNexDropdownMenu
import com.calbenex.app.viewmodel.MmsView
import com.calbenex.app.viewmodel.SmsViewModel

internal class TopAppBarActions(
	private val displayedMessages: List<SmsMessageEntity>,
	private val viewModel: SmsViewModel,
	private val messages: State<List<SmsMessageEntity>>,
	private val selectedIds: State<Set<Long>>,
	private val showOtpShareWarning: MutableState<Boolean>,
	private val context: Context,
	private val mmsById: State<Map<Long, MmsView>>,
	private val showDeleteConfirm: MutableState<Boolean>,
	private val selectionMenuExpanded: MutableState<Boolean>,
	private val showCategoryDialog: MutableState<Boolean>,
) {
	@Composable
	operator fun RowScope.invoke() {
		// An empty list counts as not all selected, so the toggle then calls selectMessages with
		// no ids instead of clearing.
		val allSelected = displayedMessages.isNotEmpty() && displayedMessages.all {
			selectedIds.value.contains(it.id)
		}
		// allSelected and displayedMessages are remember keys, so the lambda is rebuilt when
		// either changes. Without them it would keep acting on an old choice or list.
		val onSelectToggle: () -> Unit = remember(
			allSelected,
			viewModel,
			displayedMessages,
		) {
			{
				if (allSelected) {
					viewModel.clearSelection()
				} else {
					viewModel.selectMessages(displayedMessages.map {
						it.id
					})
				}
			}
		}
		IconButton(
			onClick = onSelectToggle,
			content = {
				SelectAllIcon(allSelected = allSelected)
			},
		)
		// The keys are the State holders, not their values, so the lambda is kept across selection
		// changes and reads the current values on each click.
		val onShare: () -> Unit = remember(
			messages,
			selectedIds,
			showOtpShareWarning,
			context,
			mmsById,
		) {
			{
				// Filters the full messages list rather than displayedMessages, so any selected id
				// found there is shared.
				val toShare = messages.value.filter {
					selectedIds.value.contains(it.id)
				}
				// One-time codes ask for confirmation before being shared.
				if (toShare.any {
						it.category == "OTP_2FA"
					}) {
					showOtpShareWarning.value = true
				} else {
					shareMessages(
						context,
						toShare,
						mmsById.value,
					)
				}
			}
		}
		IconButton(
			onClick = onShare,
			enabled = selectedIds.value.isNotEmpty(),
			content = ChatDetailIcons.share,
		)
		// Only raises the confirmation flag; the button does not delete anything itself.
		val onDelete: () -> Unit = remember(showDeleteConfirm) {
			{
				showDeleteConfirm.value = true
			}
		}
		IconButton(
			onClick = onDelete,
			enabled = selectedIds.value.isNotEmpty(),
			content = ChatDetailIcons.deleteSelected,
		)
		Box(
			modifier = Modifier,
			contentAlignment = Alignment.TopStart,
		) {
			IconButton(
				onClick = remember {
					{
						selectionMenuExpanded.value = true
					}
				},
				content = ChatDetailIcons.moreActions,
			)
			// Visibility follows selectionMenuExpanded, and dismissing sets it back to false. The
			// menu content receives the same holder.
			CalbeNexDropdownMenu(
				expanded = selectionMenuExpanded.value,
				onDismissRequest = remember {
					{
						selectionMenuExpanded.value = false
					}
				},
				content = {
					SelectionMenuContent(
						showCategoryDialog = showCategoryDialog,
						viewModel = viewModel,
						selectedIds = selectedIds,
						selectionMenuExpanded = selectionMenuExpanded,
					)
				},
			)
		}
	}
}
