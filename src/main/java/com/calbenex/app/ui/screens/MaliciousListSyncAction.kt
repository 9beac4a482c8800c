/*
 * Runs a list sync as a suspend action and then copies the loader's status into Compose state.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calbenex.app.data.MaliciousListLoader
import kotlinx.coroutines.CoroutineScope

internal class MaliciousListSyncAction(private val context: Context, private val status: MutableState<MaliciousListLoader.Status?>) { suspend operator fun invoke(scope: CoroutineScope) {
                        MaliciousListLoader.sync(context)
                        // The status is read only after sync returns, so the state shows the
                        // result of the finished sync.
                        status.value = MaliciousListLoader.status
                    }
}
