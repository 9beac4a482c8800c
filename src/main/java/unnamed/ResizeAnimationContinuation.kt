package unnamed

/**
 * Passes the axis component of [targetSize] through the state's handler and writes the
 * adjusted result back into [sizeRef] on the same axis.
 */
class ResizeAnimationContinuation(
    private val sizeState: AxisState,
    private val sizeRef: LongHolder,
    private val targetSize: Long,
) {
    suspend fun run(scope: MotionScope) {
        val horizontal = Axis.Horizontal
        val adapter = MotionScopeAdapter(sizeState, scope, 1)
        val handler = sizeState.handler
        // The previous value is read before the handler runs. Any write to sizeRef during the
        // handler is overwritten below.
        val previous = sizeRef.value
        val axis = sizeState.axis
        val target = targetSize
        // Only the component on the state's axis is taken from the packed target, for example x
        // when horizontal.
        val initial = sizeState.adjust(if (axis == horizontal) PackedVectors.x(target) else PackedVectors.y(target))
        val result = handler.perform(adapter, initial)
        val state = sizeState
        val adjusted = state.adjust((result as Number).toFloat())
        // The axis is read again after the handler, so the result lands on the axis current at
        // write time.
        sizeRef.value = if (sizeState.axis == horizontal) {
            PackedVectors.copy(previous, adjusted, 0.0F, 2)
        } else {
            PackedVectors.copy(previous, 0.0F, adjusted, 1)
        }
    }
}
