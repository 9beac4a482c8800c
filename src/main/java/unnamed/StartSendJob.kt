/*
 * Passes the pointer scope and all five constructor values unchanged to ey2.h in one call, so a
 * pointer-input block can run it as a suspend step.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope

class StartSendJob(
    private val scope: CoroutineScope,
    private val dispatcher: v12,
    private val sendAction: at0,
    private val errorHandler: ft0,
    private val completeAction: at0,
) {
    suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        ey2.h(pointerScope, scope, dispatcher, sendAction, errorHandler, completeAction)
    }
}
