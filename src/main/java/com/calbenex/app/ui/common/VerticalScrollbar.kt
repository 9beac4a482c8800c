/*
 * Adds a vertical scrollbar to a list driven by a LazyListState, as a Compose modifier. A
 * pointerInput handler claims touches that land in a band along the right edge. It turns vertical
 * finger movement into a progress value from 0 to 1 and jumps the list to the matching item. A
 * drawWithContent step paints a rounded thumb over the content, using the same layout info and the
 * same position estimate (the fractional first visible index divided by the number of hidden
 * items). The two halves share the dragging flag, which drives the animated opacity and width, and
 * the pendingScroll job, so only the newest jump request is kept.
 */
package com.calbenex.app.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Boşta hafifçe şeffaf duran dikey scrollbar. Sağ kenardan dokunup
 * yukarı/aşağı sürükleyerek liste kaydırılabilir. Bar konumu, görünür
 * öğelerin toplam öğelere oranından hesaplanır.
 */
@Composable
fun Modifier.simpleVerticalScrollbar(
    state: LazyListState,
    color: Color = Color(0xFF6B6F76),
    width: Dp = 5.dp,
    draggingWidth: Dp = 9.dp,
    // Bar boşta hafifçe şeffaf durur; kaydırmada ya da sürüklemede tam
    // opak olur, sürüklemede kalınlaşır. Bar, ince şerit yerine sağ
    // kenardaki daha geniş bir basma alanı (touchTargetWidth) üzerinde yakalanır.
    touchTargetWidth: Dp = 28.dp,
): Modifier {
    // scrollToItem is a suspend call that cannot run inside the restricted pointer-event scope, so
    // it is launched on this scope instead.
    val scope = rememberCoroutineScope()
    var dragging by remember { mutableStateOf(false) }
    // Sürüklemede hedef öğeye scrollToItem ile atlanır; her yeni hareket
    // önceki kaydırma işini iptal eder.
    var pendingScroll by remember { mutableStateOf<Job?>(null) }

    // The bar fades in quickly (100 ms) once scrolling or dragging starts, and fades back to 0.55
    // slowly (700 ms).
    val alpha by animateFloatAsState(
        targetValue = if (state.isScrollInProgress || dragging) 1f else 0.55f,
        animationSpec = tween(if (state.isScrollInProgress || dragging) 100 else 700),
        label = "scrollbarAlpha",
    )
    // Animates the plain number of the Dp width, not pixels; the draw step turns it back into
    // pixels.
    val widthPx by animateFloatAsState(
        targetValue = if (dragging) draggingWidth.value else width.value,
        animationSpec = tween(120),
        label = "scrollbarWidth",
    )

    // Dokunma yakalayıcısı çizimi etkilemez (pointerInput yalnız giriş işler).
    val gestureModifier = Modifier.pointerInput(state) {
        awaitEachGesture {
            val targetPx = touchTargetWidth.toPx()
            // Listening on the Initial pass, and also taking consumed downs, lets the scrollbar
            // see the touch before the list itself does.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            // Touches left of the band return here untouched, so the list scrolls normally.
            if (down.position.x < size.width - targetPx) return@awaitEachGesture
            down.consume()

            val layout = state.layoutInfo
            val totalItems = layout.totalItemsCount
            val visible = layout.visibleItemsInfo
            // With no items, or with every item visible, there is nothing to drag.
            if (totalItems == 0 || visible.isEmpty() || visible.size >= totalItems) return@awaitEachGesture
            val viewportPx = layout.viewportSize.height.toFloat()
            if (viewportPx <= 0f) return@awaitEachGesture

            val minThumbPx = targetPx
            // The thumb height follows the visible share of items but is never shorter than the
            // touch band. For example, a 1000 px viewport showing 10 of 100 items gives 100 px.
            val thumbHeightPx = (viewportPx * (visible.size.toFloat() / totalItems)).coerceAtLeast(minThumbPx)
            // Keeping travel at least 1 px avoids dividing by zero when the thumb fills the
            // viewport.
            val travelPx = (viewportPx - thumbHeightPx).coerceAtLeast(1f)
            val hidden = totalItems - visible.size
            val firstVisible = visible.first()

            // Başlangıç ilerlemesi: mevcut görünüm.
            var currentProgress = if (hidden > 0) {
                // A partly scrolled-off first item adds a fraction. For example, index 5 with
                // offset -30 and size 60 gives 5.5, and with 90 hidden items the progress is about
                // 0.061.
                val exactIndex = firstVisible.index.toFloat() -
                    (firstVisible.offset.toFloat() / firstVisible.size.coerceAtLeast(1))
                (exactIndex / hidden).coerceIn(0f, 1f)
            } else 0f
            dragging = true

            // Aynı işaretçiyi olayın changes listesinden id ile izliyoruz;
            // işaretçi kaybolursa ya da kalkarsa sürükleme biter.
            val pointerId = down.id
            // Each following event is read on the Initial pass too, so the list never sees the
            // drag movement.
            var event = awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                // If the tracked pointer is missing from the event, the drag ends.
                val change = event.changes.firstOrNull { it.id == pointerId } ?: break
                if (change.changedToUpIgnoreConsumed()) {
                    change.consume()
                    break
                }
                val dy = change.positionChange().y
                change.consume()
                // The movement is added as a relative change. For example, with 900 px of travel,
                // a dy of 45 adds 0.05; a progress of 0.5 over 90 hidden items then gives index
                // 45.
                if (dy != 0f) {
                    // İlerlemeyi biriktir ve karşılık gelen öğeye animasyonsuz atla.
                    currentProgress = (currentProgress + dy / travelPx).coerceIn(0f, 1f)
                    // toInt truncates, so an item is chosen only once the progress fully reaches
                    // it.
                    val targetIndex = (currentProgress * hidden).toInt()
                        .coerceIn(0, (totalItems - 1).coerceAtLeast(0))
                    // Cancelling the earlier job keeps an older jump from landing after a newer
                    // one.
                    pendingScroll?.cancel()
                    pendingScroll = scope.launch { state.scrollToItem(targetIndex) }
                }
                event = awaitPointerEvent(PointerEventPass.Initial)
            }
            dragging = false
        }
    }

    // The gesture handler sits before the drawing step in the chain and does not change what is
    // drawn.
    return this.then(gestureModifier).drawWithContent {
        drawContent()

        val layout = state.layoutInfo
        val totalItems = layout.totalItemsCount
        val visible = layout.visibleItemsInfo
        if (totalItems == 0 || visible.isEmpty() || visible.size >= totalItems) return@drawWithContent

        val viewportHeight = layout.viewportSize.height.toFloat()
        if (viewportHeight <= 0f) return@drawWithContent

        // Turning the animated dp number into pixels here makes the width follow the screen
        // density.
        val barWidthPx = widthPx.dp.toPx()

        // Bar boyu en az üç bar kalınlığında tutulur ki uçları tam yarım
        // daire olarak çizilebilsin.
        val thumbHeight = (viewportHeight * (visible.size.toFloat() / totalItems))
            .coerceAtLeast(3 * barWidthPx)

        val firstVisible = visible.first()
        val hidden = totalItems - visible.size
        val exactIndex = firstVisible.index.toFloat() -
            (firstVisible.offset.toFloat() / firstVisible.size.coerceAtLeast(1))
        val scrollRatio = if (hidden > 0) (exactIndex / hidden).coerceIn(0f, 1f) else 0f
        // The thumb moves only within the free track. For example, a ratio of 0.5 with a 1000 px
        // viewport and a 100 px thumb puts its top at 450 px.
        val thumbOffset = scrollRatio * (viewportHeight - thumbHeight)

        // Bar sağ kenardan 2dp içeride çizilir.
        val gap = 2.dp.toPx()
        // The animated alpha multiplies the colour's own alpha, so a colour that is already
        // see-through becomes fainter still.
        val barColor = color.copy(alpha = color.alpha * alpha)

        // A corner radius of half the bar width gives each end a half-circle shape.
        drawRoundRect(
            color = barColor,
            topLeft = Offset(size.width - barWidthPx - gap, thumbOffset),
            size = Size(barWidthPx, thumbHeight),
            cornerRadius = CornerRadius(barWidthPx / 2f),
        )
    }
}
