/*
 * Decides where a date-ordered message list should scroll, and records the current selection as
 * the pending one so a later run can tell whether the selection moved. One invoke call reads the
 * shared holders for the enabled flag, sort mode, pending id and auto-select. It calls scrollTo on
 * listState at most once, then writes pendingSelection.
 */
package unnamed

class DateSelectionSync(
    private val items: List<SmsMessage2>,
    private val locked: Boolean,
    private val selectedId: Long?,
    private val listState: ScrollableListState,
    private val enabledState: ValueHolder<Boolean>,
    private val modeState: ValueHolder<DateOrderReverse>,
    private val pendingSelection: ValueHolder<Long?>,
    private val autoSelect: ValueHolder<Boolean>,
) {
    suspend operator fun invoke() {
        // With no items, while locked, or while enabledState is true, nothing scrolls. Only a
        // non-empty list still records the current selection.
        if (items.isEmpty() || locked || enabledState.value) {
            if (items.isNotEmpty()) {
                pendingSelection.value = selectedId
            }
            return
        }
        // The default target is the last index in TARIH_ESKIDEN_YENIYE mode and index 0 in any
        // other mode.
        var targetIndex =
            if (modeState.value == DateOrderReverse.TARIH_ESKIDEN_YENIYE) items.lastIndex else 0
        val pendingId = pendingSelection.value
        // True only when a pending id exists and differs from the selection. For example, pending
        // 7 with selected 9 gives true, and pending null gives false.
        val pendingDiffers = pendingId != null && pendingId != selectedId
        // Auto-select on with an unchanged selection only records the selection. Otherwise it
        // scrolls.
        if (!autoSelect.value || pendingDiffers) {
            if (pendingDiffers) {
                // Searches for the current selectedId, not the pending id. If nothing matches, the
                // default target stays.
                var foundIndex = -1
                for (index in items.indices) {
                    val itemId = items[index].id
                    val selected = selectedId
                    if (selected != null && itemId == selected) {
                        foundIndex = index
                        break
                    }
                }
                if (foundIndex >= 0) {
                    targetIndex = foundIndex
                }
            }
            // The last index is scrolled with offset Int.MAX_VALUE, and any other index with
            // offset 0.
            if (targetIndex == items.lastIndex) {
                listState.scrollTo(targetIndex, Int.MAX_VALUE)
            } else {
                listState.scrollTo(targetIndex, 0)
            }
            if (items.isNotEmpty()) {
                pendingSelection.value = selectedId
            }
        } else {
            pendingSelection.value = selectedId
        }
    }
}
