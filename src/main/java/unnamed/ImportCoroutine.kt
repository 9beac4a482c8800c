package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.calbenex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Handles the newest received item in its own coroutine; older queued items are skipped. */
fun <T, H> consumeLatest(
    channel: ReceiveChannel<T>,
    handler: H,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    for (item in channel) {
        // Skip ahead to the newest queued item, if there is one.
        var latest = item
        while (true) latest = channel.tryReceive().getOrNull() ?: break
        // Each item runs in its own child coroutine, so handlers for successive items may overlap.
        launch(block = latestItemBlock(latest, handler, first, second))
    }
}

/**
 * Imports a language pack from [uri] and reports the outcome. Importing the pack of the
 * language in use restarts the activity, otherwise the result is shown through [message].
 */
fun importLanguage(
    context: Context,
    uri: Uri,
    importing: MutableState<Boolean>,
    languages: MutableState<Any?>,
    currentLanguage: String,
    message: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val result = withContext(Dispatchers.IO, readLanguagePack(context, uri))
    importing.value = false
    languages.value = LanguagePacks.available(context)
    result.onSuccess { imported ->
        var text = AppStrings.format(
            AppStrings.current(),
            R.string.lang_import_ok,
            imported.languageName,
            imported.importedCount,
            imported.totalCount,
        )
        val rejected = imported.rejectedCount
        // With 3 rejected entries a second paragraph follows a blank line; with zero it is left
        // out.
        if (rejected > 0) {
            text = "$text\n\n" + AppStrings.format(AppStrings.current(), R.string.lang_import_rejected, rejected)
        }
        // The activity is recreated immediately, so a Toast is used instead of message.
        if (imported.languageCode == currentLanguage) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            context.findActivity()?.recreate()
        } else {
            message.value = text
        }
    }
    result.exceptionOrNull()?.let { error ->
        message.value = error.message ?: AppStrings.format(AppStrings.current(), R.string.lang_import_not_xml)
    }
}

/** Collects the first list emitted for each sender; senders that fail contribute nothing. */
fun collectForSenders(
    senders: Set<String>,
    viewModel: CalbeNexViewModel,
): suspend CoroutineScope.() -> List<Any?> = {
    val collected = ArrayList<Any?>()
    for (sender in senders) {
        // A sender whose flow throws adds nothing; first() suspends until that flow emits.
        collected += runCatching { viewModel.repository.observeBySender(sender).first() }
            .getOrDefault(emptyList())
    }
    collected
}

/** Removes each sender from the manually marked spam senders and from the repository. */
fun removeManualSpamSenders(
    application: Application,
    viewModel: CalbeNexViewModel,
    senders: List<String>,
): suspend CoroutineScope.() -> Unit = {
    for (sender in senders) {
        // Reading again on each pass sees the previous apply(), which updates memory at once.
        val prefs = application.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
        // A copy is edited because the set returned by getStringSet must not be modified.
        val updated = (prefs.getStringSet("manual_spam_senders", emptySet()) ?: emptySet()).toMutableSet()
        // Stored entries are trimmed upper case, so " abc" and "ABC" remove the same entry.
        updated.remove(sender.trim().uppercase())
        val editor = prefs.edit()
        editor.putStringSet("manual_spam_senders", updated)
        editor.apply()
        viewModel.repository.removeManualSpamSender(sender)
    }
}
