/*
 * Suspend function object emitting one event to the sink: variant 0, the two-argument
 * constructor's default, emits a ReleaseEvent wrapping the press, and every other variant emits
 * the press itself.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class EmitEventCoroutine : suspend (CoroutineScope) -> Unit {
    private val variant: Byte
    private val sink: EventSink
    private val press: PressEvent

    constructor(sink: EventSink, press: PressEvent, variant: Byte) {
        this.variant = variant
        this.sink = sink
        this.press = press
    }

    constructor(press: PressEvent, sink: EventSink) {
        variant = 0
        this.press = press
        this.sink = sink
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> sink.emit(ReleaseEvent(press))
            1 -> sink.emit(press)
            else -> sink.emit(press)
        }
    }
}
