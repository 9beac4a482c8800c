package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine scope tied to [view] that uses the context of [parentScope].
 */
class ViewBindingScope(
    val view: View,
    val dataSource: DataSource,
    val parentScope: CoroutineScope,
) : CoroutineScope {

    /**
     * This starts empty and is handed to every scoped block that collect starts.
     */
    val pendingRef = AtomicReference<Any?>(null)

    /**
     * The scope has no job of its own. Cancelling the parent scope also cancels work launched
     * here.
     */
    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    /**
     * Runs the request in a scoped block guarded by [pendingRef]; it never returns normally.
     */
    suspend fun collect(collector: SessionRequest): Nothing =
        ScopeRunner.runScoped(
            ViewBindingState(
                RequestBinding(collector, this, 2),
                pendingRef,
                ScopeSuspendBlock(this, null, 2),
                null,
                6,
            ),
        )
}
