package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [controller]'s operation with [flag]; the block only gets [condition] set while the
 * controller does not report both of its states.
 */
fun gatedLaunch(
    controller: h72,
    condition: Boolean,
    flag: Boolean,
    onDone: (Any?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    val allowed = (!controller.j() || !controller.k()) && condition
    controller.q(flag, gatedBlock(allowed, flag, controller, onDone))
}

/** Runs [controller]'s operation with [condition], passing both flags to the block unchanged. */
fun directLaunch(
    controller: h72,
    condition: Boolean,
    flag: Boolean,
    onDone: (Any?) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    controller.q(condition, directBlock(flag, condition, controller, onDone))
}
