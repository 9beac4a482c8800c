package unnamed

/**
 * Mode 0 updates the motion of a [MotionOwner] with [delayMillis]; mode 1 moves a
 * [MotionValue] to [delayMillis] with the default spec.
 */
class ActionContinuation(
    private val owner: Any,
    private val delayMillis: Long,
    private val mode: Byte,
) {
    suspend fun run() {
        // Mode 0 requires the owner to be a MotionOwner, otherwise the cast throws.
        if (mode == 0.toByte()) {
            val motion = (owner as MotionOwner).motion
            motion.update(delayMillis)
        } else {
            val target = owner as MotionValue
            // In mode 1 the long is the destination value, boxed for moveTo.
            val value = LongBox(delayMillis)
            target.moveTo(value, MotionSpecs.defaultSpec)
        }
    }
}
