/*
 * Loads one status on the background context into the settings view model. Variant 0 fills
 * defaultAppState and any other variant fills roleState. After the load, writeMenuEnabled is set
 * false.
 */
package unnamed

import android.content.Context

class StateLoaderCoroutine(
    private val variant: Byte,
    private val viewModel: SettingsScreen,
) {
    suspend fun invoke() {
        val context: Context = viewModel.context
        if (variant == 0.toByte()) {
            viewModel.defaultAppState.value =
                CoroutineLauncher.runIn(CoroutineContexts.background, ContextCoroutineBlock(context, null, 15)) as DefaultAppStatus
        } else {
            viewModel.roleState.value =
                CoroutineLauncher.runIn(CoroutineContexts.background, ContextSuspendBlock(context, null, 8)) as RoleStatus
        }
        viewModel.writeMenuEnabled.value = false
    }
}
