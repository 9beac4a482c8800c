/*
 * For variant 0, hands target to UiHelpers.invokeWithScope with an SmsBackupCollector; any other
 * variant requires target to be a MutablePendingAction and collects it into a
 * SpamReportContinuation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedCallCoroutine(
    private val target: PendingAction,
    private val context: ActionContext,
    private val variant: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> UiHelpers.invokeWithScope(target, SmsBackupCollector(scope, context))
            else -> (target as MutablePendingAction).collect(SpamReportContinuation(scope, context))
        }
    }
}
