/*
 * Turns pointer events into session start and end events on an EventSink. In the Main pass, event
 * types 4 and 5 each launch a SessionCoroutine in the node's scope, differing only in the byte
 * flag 0 or 1. At most one SessionStart is held in session. Disposal and reset go through the
 * non-suspending closeSession.
 */
package unnamed

class InputRelayController :
    KeyValue(),
    PointerEventHandler {
    /**
     * Dereferenced with !! whenever a start or end is emitted, so it must be set before then.
     */
    var channel: EventSink? = null
    var session: SessionStart? = null

    override fun onPointerEvent(event: PointerEventData, pass: PointerEventPhase, bounds: Long) {
        if (pass == PointerEventPhase.Main) {
            val value: Int = event.type
            when (value) {
                4 -> {
                    CoroutineLauncher.launch(coroutineScope(), null, null, SessionCoroutine(this, null, 0.toByte()), 3)
                }

                5 -> {
                    CoroutineLauncher.launch(coroutineScope(), null, null, SessionCoroutine(this, null, 1.toByte()), 3)
                }

                else -> {
                }
            }
        }
    }

    override fun onDispose() {
        closeSession()
    }

    suspend fun startSession() {
        if (session == null) {
            val h: SessionStart = SessionStart()
            channel!!.emit(h)
            // session is assigned only after emit returns, so an emit that throws leaves no open
            // session.
            session = h
        }
    }

    suspend fun endSession() {
        val t: SessionStart? = session
        if (t != null) {
            val sink: EventSink = channel!!
            val targetWrappers: SessionEnd = SessionEnd(t)
            sink.emit(targetWrappers)
            // Cleared only after the SessionEnd was emitted.
            session = null
        }
    }

    fun closeSession() {
        val t: SessionStart? = session
        if (t != null) {
            // The result of tryEmit is ignored, and session is cleared regardless.
            channel!!.tryEmit(SessionEnd(t))
            session = null
        }
    }

    override fun onReset() {
        closeSession()
    }
}
