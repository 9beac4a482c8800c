package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SaveUriCoroutine {
    suspend fun run(kind: Byte, viewModel: SenderListViewModel, context: Context, uri: Uri) {
        val exportState = viewModel.exportState
        when (kind.toInt()) {
            0 -> {
                // Loading is set before the work starts, so the UI shows progress during the read.
                exportState.value = UiState.Loading
                val reader = BackupReader(context.applicationContext)
                val result = withContext(Dispatchers.IO) {
                    reader.read(uri)
                }
                val next = when (result) {
                    is SuccessResult -> SuccessState(result.count)
                    is ErrorResult2 -> ErrorState(result.message)
                }
                exportState.value = next
            }
            else -> {
                exportState.value = UiState.Loading
                val result = BackupExporter.export(context.applicationContext, uri)
                val e = result.exceptionOrNull()
                val next = if (e == null) {
                    // e is null only on success, so getOrThrow cannot throw here; first is the
                    // reported count.
                    SuccessState(result.getOrThrow().first)
                } else {
                    // An exception without a message falls back to its class name, so the error
                    // text is never null.
                    ErrorState(e.message ?: e::class.java.simpleName)
                }
                exportState.value = next
            }
        }
    }
}
