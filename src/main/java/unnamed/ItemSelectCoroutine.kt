package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastFirstOrNull

/**
 * Follows the pressed pointers of one gesture and keeps the tracked pointer and its
 * position in [state]. When no pointer is pressed any more the id is reset to -1.
 */
fun trackPressedPointer(state: PointerTrackingState): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    state.pointerId = down.id
    state.position = down.position
    while (true) {
        // Events are only read in the Main pass and never consumed, so other handlers still
        // receive them.
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Lifted pointers are dropped, so the tracked pointer is kept only while it stays pressed.
        val pressed = event.changes.fastFilter { it.pressed }
        // Stay on the tracked pointer while it is down, otherwise switch to another pressed one.
        val change = pressed.fastFirstOrNull { it.id == state.pointerId } ?: pressed.firstOrNull()
        // Null only when nothing is pressed; position then keeps the last pressed position.
        if (change != null) {
            state.pointerId = change.id
            state.position = change.position
        }
        // Ending here lets the next gesture start again from awaitFirstDown.
        if (pressed.isEmpty()) {
            state.pointerId = PointerId(-1L)
            break
        }
    }
}

/** Consumes the first down, reports its position to [onTap] and then consumes the matching up. */
fun tapHandler(onTap: (Offset) -> Unit): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    down.consume()
    onTap(down.position)
    val up = waitForUpOrCancellation(PointerEventPass.Main)
    up?.consume()
}
