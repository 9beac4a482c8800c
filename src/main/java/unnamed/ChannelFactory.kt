/*
 * Holds shared marker instances and two helpers: createElement wraps its arguments in a
 * NodeElement, and awaitElapsed runs an ElapsedBlock at default priority and then packs the
 * converted value that the block stored.
 */
package unnamed

internal val Default = DefaultMarker()
internal val DefaultSelector = SelectorLambda(1.toByte())
internal val Unlimited = UnlimitedMarker()

fun createElement(
    state: NodeState,
    config: NodeConfig,
    firstFlag: Boolean,
    secondFlag: Boolean,
    source: NodeSource,
): Element = NodeElement(state, config, firstFlag, secondFlag, source)

suspend fun awaitElapsed(
    scope: PriorityScope,
    value: Long,
): PackedValue {
    // Blok, işlediği değeri bu referansa yazar.
    val consumed = ValueRef()
    scope.execute(Priority.Default, ElapsedBlock(scope, value, consumed, null))
    return PackedValue(scope.convert(consumed.element))
}
