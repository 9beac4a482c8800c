/*
 * Backs the messaging screens from one AndroidViewModel: repository queries become StateFlows
 * shared through viewModelScope, and MutableStateFlows hold search, selection, compose, backup and
 * prompt state that the public methods change. Most actions launch repository calls in
 * viewModelScope, while the suspend ones do storage work on Dispatchers.IO and then show Toasts or
 * refresh rule caches on the caller's dispatcher. An outgoing MMS passes validateMms first.
 * prepareMmsPayload then reads and compresses the attachments within the same byte budget, and
 * saveAndSendMms stores the message, part files and a SENDING record before MmsSender takes over.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calbenex.app.R
import com.calbenex.app.CalbeNexApplication
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opt-in is needed because debounce is a preview API and flatMapLatest is an experimental
 * coroutine API.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class CalbeNexViewModel(application: Application) : AndroidViewModel(application) {

    private val app: Application
        get() = getApplication()

    /**
     * While a sync runs this is true, so a second performSync call returns at once instead of
     * running in parallel.
     */
    @Volatile
    private var syncRunning = false

    /**
     * startupSync sets this on its first run, so later calls return without syncing.
     */
    @Volatile
    private var initialized = false

    private val repository: SmsRepository = (application as CalbeNexApplication).repository

    private val contactNotifier = ContactNotifier(application, repository)

    /**
     * Starts the startup sync while the ViewModel is being built. repository is declared above
     * this block, so it is already set when the coroutine uses it.
     */
    init {
        viewModelScope.launch {
            startupSync()
        }
    }

    // ==== Lists ====

    private val latestPerSender: Flow<List<MessageEntity>> = repository.messageDao.observeLatestPerSender()

    /**
     * Joins unread counts per sender with the latest message per sender, after ContactNames.attach
     * adds names, then merges them and filters through the blacklist on Dispatchers.Default. It
     * starts as null rather than an empty list, so the UI can tell "not loaded yet" from "no
     * conversations". WhileSubscribed(5000) keeps the upstream running for five seconds after the
     * last collector leaves.
     */
    val conversationPreviews: StateFlow<List<ConversationPreview>?> =
        combine(
            repository.messageDao.observeUnreadPerSender(),
            latestPerSender.map { ContactNames.attach(app, it) }
        ) { unread, latest ->
            ConversationPreview.merge(unread, latest)
        }
            .map { ConversationPreview.applyBlacklist(app, it) }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * associateBy keeps the last entry for a key, so if two rows ever share a sender, the later
     * row wins.
     */
    val latestBySender: StateFlow<Map<String, MessageEntity>> =
        latestPerSender.map { messages -> messages.associateBy { it.sender } }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Stays null until the first count arrives, which separates loading from a real zero. The junk
     * and blocked counts below follow the same rule.
     */
    val folderTotal: StateFlow<Int?> =
        repository.messageDao.observeInboxCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val junkTotalCount: StateFlow<Int?> =
        repository.messageDao.observeJunkCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val blockedTotalCount: StateFlow<Int?> =
        repository.messageDao.observeBlockedCount()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * This flow and unreadTotal each collect observeSenderStats on their own, so the query is
     * observed twice while both have subscribers.
     */
    val unreadBySender: StateFlow<Map<String, Int>> =
        repository.messageDao.observeSenderStats()
            .map { stats -> stats.associate { it.sender to it.unreadCount } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val unreadTotal: StateFlow<Int> =
        repository.messageDao.observeSenderStats()
            .map { stats -> stats.sumOf { it.unreadCount } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val categoryBySender: StateFlow<Map<String, String>> =
        repository.messageDao.observeSenderCategories()
            .map { rows -> rows.associate { it.sender to it.category } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // ==== Search ====

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive: StateFlow<Boolean> = _isSearchActive

    /**
     * Waits 300 ms after the last change, and flatMapLatest cancels an older search when a newer
     * query arrives. For example, typing "a" then "ab" within 300 ms searches only "ab". The empty
     * string written by setSearchActive(false) is also passed to searchMessages.
     */
    val searchResults: StateFlow<List<MessageEntity>> =
        searchQuery.debounce(300)
            .flatMapLatest { query -> repository.searchMessages(query) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ==== Selected sender ====

    private val _selectedSender = MutableStateFlow<String?>(null)
    val selectedSender: StateFlow<String?> = _selectedSender

    private val _isSenderSheetVisible = MutableStateFlow(false)
    val isSenderSheetVisible: StateFlow<Boolean> = _isSenderSheetVisible

    /**
     * A null sender gives an empty list. Switching senders drops the previous sender's query
     * through flatMapLatest.
     */
    val senderMessages: StateFlow<List<MessageEntity>> =
        selectedSender.flatMapLatest { sender ->
            if (sender == null) flowOf(emptyList()) else repository.messageDao.observeBySender(sender)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val mmsDao: MmsDao = (application as CalbeNexApplication).database.mmsDao()

    /**
     * Switches the same way as senderMessages, but emits parts grouped in a map, with an empty map
     * when no sender is selected.
     */
    val senderMmsParts: StateFlow<Map<Long, List<MmsPart>>> =
        selectedSender.flatMapLatest { sender ->
            if (sender == null) flowOf(emptyMap()) else mmsDao.observePartsBySender(sender)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // ==== Compose ====

    private val _sendMessageError = MutableStateFlow<String?>(null)
    val sendMessageError: StateFlow<String?> = _sendMessageError

    private val _senderActionMessage = MutableStateFlow<String?>(null)
    val senderActionMessage: StateFlow<String?> = _senderActionMessage

    private val _sendMessageSuccessRecipient = MutableStateFlow<String?>(null)
    val sendMessageSuccessRecipient: StateFlow<String?> = _sendMessageSuccessRecipient

    // ==== History import ====

    private val _historyImportState = MutableStateFlow<HistoryImportState>(
        if (application.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                .getBoolean("history_imported", false)
        ) HistoryImported else HistoryNotImported
    )
    /**
     * Starts as HistoryImported when the "history_imported" flag in calbenex_prefs is true, and as
     * HistoryNotImported otherwise. importHistory moves it to HistoryImported after a run that
     * does not throw.
     */
    val historyImportState: StateFlow<HistoryImportState> = _historyImportState

    // ==== Selection ====

    private val _selectedMessageIds = MutableStateFlow<Set<Long>>(emptySet())
    /**
     * Only selectMessages, toggleMessageSelection and clearSelection change this set.
     */
    val selectedMessageIds: StateFlow<Set<Long>> = _selectedMessageIds

    private val _pendingDelete = MutableStateFlow<PendingDelete?>(null)
    val pendingDelete: StateFlow<PendingDelete?> = _pendingDelete

    // ==== Rules ====

    val customCategories: StateFlow<List<CustomCategory>> =
        repository.categoryDao.observeAll()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val blacklistEntries: StateFlow<List<BlacklistEntry>> =
        repository.blacklistDao.observeAll()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    private val _exportResult = MutableStateFlow<String?>(null)
    val exportResult: StateFlow<String?> = _exportResult

    private val _importResult = MutableStateFlow<String?>(null)
    val importResult: StateFlow<String?> = _importResult

    // ==== Backup ====

    private val _backupFolderUri = MutableStateFlow<Uri?>(
        app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
            .getString("backup_folder_uri", null)
            ?.let { Uri.parse(it) }
    )
    /**
     * Read from the "backup_folder_uri" string in calbenex_prefs, and null when none is stored.
     * refreshBackups uses it to decide whether to list backups.
     */
    val backupFolderUri: StateFlow<Uri?> = _backupFolderUri

    private val _backupFiles = MutableStateFlow<List<BackupFile>>(emptyList())
    val backupFiles: StateFlow<List<BackupFile>> = _backupFiles

    /**
     * Kotlin runs property initializers and init blocks in source order. This block must therefore
     * stay below _backupFolderUri and _backupFiles, which refreshBackups reads and writes. Above
     * them, those fields would still be unset.
     */
    init {
        refreshBackups()
    }

    private val _trashMessages = MutableStateFlow<List<MessageEntity>>(emptyList())
    val trashMessages: StateFlow<List<MessageEntity>> = _trashMessages

    private val _isImportRunning = MutableStateFlow(false)
    /**
     * importHistory checks this flag to ignore a second start and resets it in finally.
     */
    val isImportRunning: StateFlow<Boolean> = _isImportRunning

    private val _sortMode = MutableStateFlow(SortMode.NEWEST)
    val sortMode: StateFlow<SortMode> = _sortMode

    private val _deleteSuggestions = MutableStateFlow<List<MessageEntity>>(emptyList())
    val deleteSuggestions: StateFlow<List<MessageEntity>> = _deleteSuggestions

    // Bumped whenever a per-contact notification setting changes
    private val _notificationSettingsVersion = MutableStateFlow(0)
    val notificationSettingsVersion: StateFlow<Int> = _notificationSettingsVersion

    private val _activeMmsTransfer = MutableStateFlow<String?>(null)
    val activeMmsTransfer: StateFlow<String?> = _activeMmsTransfer

    private val runningJobs = LinkedHashMap<Long, Job>()

    private val _deletePrompt = MutableStateFlow<DeleteHabitPrompt?>(null)
    /**
     * offerDeleteSuggestion sets this prompt and dismissDeletePrompt clears it.
     */
    val deletePrompt: StateFlow<DeleteHabitPrompt?> = _deletePrompt

    // ==== Scheduled ====

    private val scheduledDatabase = lazy { ScheduledSmsDatabase.getInstance(app) }

    val scheduledMessages: StateFlow<List<ScheduledSms>> =
        scheduledDatabase.value.scheduledSmsDao().observeAll()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The flag is set before the sync starts, so a sync that fails is not retried through this
     * path.
     */
    private suspend fun startupSync() {
        if (initialized) return
        initialized = true
        performSync()
    }

    /**
     * The flag is cleared in finally, so an exception from repository.performSync still lets later
     * syncs run.
     */
    private suspend fun performSync() {
        if (syncRunning) return
        syncRunning = true
        try {
            repository.performSync(app)
        } finally {
            syncRunning = false
        }
    }

    /**
     * Restores the trash ids, resets rules for each distinct sender among the restored messages,
     * refreshes SenderRuleCache, shows a Toast and returns the restored ids. If nothing is
     * restored, it returns an empty list without resetting or toasting. The Toast runs on the
     * caller's dispatcher after withContext returns, so callers need a thread with a Looper, such
     * as the main thread.
     */
    suspend fun restoreAndResetSenderRules(ids: List<Long>): List<Long> {
        val application = app
        val messages: List<MessageEntity> = withContext(Dispatchers.IO) {
            repository.restoreFromTrash(ids)
        }
        // For example, three restored messages from two senders give two senders, each reset once.
        val senders = messages.map { it.sender }.distinct()
        if (senders.isEmpty()) {
            return emptyList()
        }
        withContext(Dispatchers.IO) {
            repository.resetSenderRules(application, senders)
        }
        // Reloads the cache after the reset so that filtering uses the changed rules.
        reloadSenderRules()
        Toast.makeText(
            application,
            AppStrings.get(AppStrings.current(), R.string.trash_sender_rule_reset),
            Toast.LENGTH_LONG
        ).show()
        return messages.map { it.id }
    }

    /**
     * onComplete runs only after the repository delete returns. If the delete throws, onComplete
     * is not called.
     */
    fun deleteMessages(target: DeleteTarget, permanently: Boolean, onComplete: () -> Unit) {
        viewModelScope.launch {
            repository.delete(target, permanently)
            onComplete()
        }
    }

    /**
     * Duplicates collapse, so [4, 4, 7] selects {4, 7}.
     */
    fun selectMessages(ids: List<Long>) {
        _selectedMessageIds.value = ids.toSet()
    }

    /**
     * Formats the text on the calling thread, then builds the payload on Dispatchers.IO. On
     * success the same coroutine stores and sends the message. On failure the exception message
     * goes to sendMessageError.
     */
    fun sendMms(address: String, text: String, attachments: List<Uri>) {
        val application = app as CalbeNexApplication
        val preparedText = MessageTextFormatter.prepare(application, text)
        viewModelScope.launch(Dispatchers.IO) {
            prepareMmsPayload(application, preparedText, attachments)
                .onSuccess { saveAndSendMms(application, address, it) }
                .onFailure { _sendMessageError.value = it.message }
        }
    }

    /**
     * Writes the flag under "muted_" plus the normalized address, the same key that
     * setContactSound resets to false. The version bump then tells observers that the settings
     * changed.
     */
    fun setContactMuted(address: String, muted: Boolean) {
        val preferences = app.getSharedPreferences("calbenex_contact_notification_prefs", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("muted_" + ContactKeys.normalize(address), muted)
        editor.apply()
        _notificationSettingsVersion.value = _notificationSettingsVersion.value + 1
    }

    /**
     * A null soundUri removes the custom sound. A non-null one stores the sound and also unmutes
     * the contact. The contact's channels are then deleted and, when a sound is set, recreated
     * under an id built from the sound and the address, because an app cannot change a channel's
     * sound once the channel exists.
     */
    fun setContactSound(address: String, displayName: String?, soundUri: Uri?) {
        val soundKey = "sound_" + ContactKeys.normalize(address)
        val application = app
        val editor = application.getSharedPreferences("calbenex_contact_notification_prefs", Context.MODE_PRIVATE).edit()
        if (soundUri == null) {
            editor.remove(soundKey)
        } else {
            editor.putString(soundKey, soundUri.toString())
        }
        editor.apply()
        // Choosing a sound clears any mute, so the new sound can be heard.
        if (soundUri != null) {
            val mutedEditor = application.getSharedPreferences("calbenex_contact_notification_prefs", Context.MODE_PRIVATE).edit()
            mutedEditor.putBoolean("muted_" + ContactKeys.normalize(address), false)
            mutedEditor.apply()
        }
        // If NotificationManager is unavailable, only the preferences change, but the version
        // counter is still bumped below.
        val notificationManager = application.getSystemService(NotificationManager::class.java)
        if (notificationManager != null) {
            val channelId = if (soundUri != null) NotificationHelper.contactChannelId(soundUri, address) else null
            NotificationHelper.deleteContactChannels(notificationManager, address, channelId)
            if (soundUri != null && channelId != null) {
                val channelName = AppStrings.get(AppStrings.current(), R.string.notif_channel_contact, displayName)
                // The channel uses IMPORTANCE_DEFAULT with NotificationHelper's audio attributes.
                // Its name and description are localized with the contact's display name.
                val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                channel.setSound(soundUri, NotificationHelper.soundAttributes())
                channel.description =
                    AppStrings.get(AppStrings.current(), R.string.notif_channel_contact_desc, displayName)
                notificationManager.createNotificationChannel(channel)
                Log.d("NotificationHelper", "Kisiye ozel kanal olusturuldu: $channelId ($displayName)")
            } else {
                Log.d("NotificationHelper", "Kisiye ozel ses kaldirildi")
            }
        }
        _notificationSettingsVersion.value = _notificationSettingsVersion.value + 1
    }

    /**
     * Leaving search also empties the query, which flows through the debounce chain into
     * searchResults.
     */
    fun setSearchActive(active: Boolean) {
        _isSearchActive.value = active
        if (!active) {
            _searchQuery.value = ""
        }
    }

    /**
     * Unmarks the sender through ManualSpamSenders and through clearManualSpamMarks; the latter
     * skips its removal when the new category is USER_MARKED_SPAM. The stored category changes
     * afterwards in viewModelScope.
     */
    fun changeSenderCategory(sender: String, category: String?) {
        ManualSpamSenders.setMarked(app, sender, false)
        clearManualSpamMarks(category, listOf(sender))
        viewModelScope.launch {
            repository.updateSenderCategory(sender, category)
        }
    }

    /**
     * Stores the outgoing MMS locally, then asks MmsSender to send it. The stored data is a
     * message row, one file per image or media part under filesDir/mms, the part rows and a
     * SENDING record. The row uses the normalized address, while MmsSender.send receives the
     * address as passed in.
     */
    suspend fun saveAndSendMms(application: CalbeNexApplication, address: String, payload: MmsPayload) {
        val normalizedAddress = PhoneNumbers.normalize(address)
        val timestamp = System.currentTimeMillis()
        // Falls back to -1 when no preferred SIM is found.
        val subscriptionId = SimSelector.preferredSim(application)?.subscriptionId ?: -1
        var preview = payload.text
        // A blank text gets a placeholder preview, chosen in this order: any video, any other
        // media (audio, when the payload comes from prepareMmsPayload), more than one image as a
        // plural, and otherwise the single-image text. For example, two images and no media give
        // the plural form with count 2.
        if (preview.isBlank()) {
            preview = when {
                payload.media.any { it.second.startsWith("video/") } ->
                    AppStrings.get(AppStrings.current(), R.string.mms_preview_video)
                payload.media.isNotEmpty() ->
                    AppStrings.get(AppStrings.current(), R.string.mms_preview_audio)
                payload.images.size > 1 ->
                    AppStrings.plural(
                        AppStrings.current(),
                        R.plurals.mms_preview_images,
                        payload.images.size,
                        payload.images.size
                    )
                else ->
                    AppStrings.get(AppStrings.current(), R.string.mms_preview_image)
            }
        }
        val simSlot = SimSelector.slotIndex(application, subscriptionId)
        val message = MessageEntity(
            sender = normalizedAddress,
            body = preview,
            timestamp = timestamp,
            isRead = false,
            category = "NORMAL",
            contactName = null,
            isOutgoing = true,
            simSlot = simSlot
        )
        // The returned id names the part files and links the parts and the record to this message,
        // so the row must be inserted first.
        val messageId = repository.insertMessage(message)

        val mmsDir = File(application.filesDir, "mms")
        mmsDir.mkdirs()
        val parts = ArrayList<MmsPart>()
        var partIndex = 0
        // Parts share one index sequence: images first, then media, then text. For example,
        // message 42 with two images and one audio file writes 42_0.jpg and 42_1.jpg, then 42_2
        // with the extension from MmsSender.extensionFor. A text part would then get index 3 with
        // no file.
        for (image in payload.images) {
            val fileName = "${messageId}_$partIndex.jpg"
            File(mmsDir, fileName).writeBytes(image)
            parts.add(MmsPart(0L, messageId, partIndex, "image/jpeg", fileName, null))
            partIndex++
        }
        for ((bytes, mimeType) in payload.media) {
            val fileName = "${messageId}_$partIndex.${MmsSender.extensionFor(mimeType)}"
            File(mmsDir, fileName).writeBytes(bytes)
            parts.add(MmsPart(0L, messageId, partIndex, mimeType, fileName, null))
            partIndex++
        }
        // The text part keeps its body inline with a null file name, and is added only when the
        // text is not blank.
        if (!payload.text.isBlank()) {
            parts.add(MmsPart(0L, messageId, partIndex, "text/plain", null, payload.text))
        }
        mmsDao.insertParts(parts)

        val transactionId = "out_${messageId}_$timestamp"
        // Counts image and media bytes only. The text is not included.
        val totalSize = payload.images.sumOf { it.size } + payload.media.sumOf { it.first.size }
        mmsDao.insertRecord(
            MmsRecord(messageId, transactionId, null, "SENDING", totalSize.toLong(), subscriptionId, timestamp, null)
        )
        MmsSender.send(application, messageId, address)
    }

    fun setDeleteSuggestionsEnabled(enabled: Boolean) {
        viewModelScope.launch {
            repository.setDeleteSuggestionsEnabled(app, enabled)
        }
    }

    /**
     * With {1, 2} selected, id 2 gives {1} and id 3 gives {1, 2, 3}.
     */
    fun toggleMessageSelection(id: Long) {
        val current = _selectedMessageIds.value
        _selectedMessageIds.value = if (current.contains(id)) current - id else current + id
    }

    fun markSenderAsSpam(sender: String) {
        viewModelScope.launch {
            repository.markSenderAsSpam(app, sender)
        }
    }

    /**
     * The pending delete is cleared before launching, so a second call stops at the null check
     * instead of deleting twice.
     */
    fun confirmPendingDelete(onComplete: () -> Unit, alsoFromSystem: Boolean) {
        val pending = _pendingDelete.value ?: return
        _pendingDelete.value = null
        viewModelScope.launch {
            repository.delete(pending, alsoFromSystem)
            onComplete()
        }
    }

    fun setSenderPinned(sender: String, pinned: Boolean) {
        viewModelScope.launch {
            repository.setSenderPinned(sender, pinned)
        }
    }

    fun moveToTrash(ids: Set<Long>) {
        viewModelScope.launch {
            repository.moveToTrash(ids)
        }
    }

    /**
     * Does nothing when the category is USER_MARKED_SPAM. Otherwise it removes each distinct
     * sender, trimmed and uppercased with Locale.ROOT, from "manual_spam_senders". For example, "
     * abc " removes "ABC".
     */
    fun clearManualSpamMarks(category: String?, senders: List<String>) {
        if (category != "USER_MARKED_SPAM") {
            for (sender in senders.distinct()) {
                val preferences = app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                val stored = preferences.getStringSet("manual_spam_senders", emptySet()) ?: emptySet()
                // The set is copied because a set returned by getStringSet must not be modified in
                // place.
                val updated = stored.toMutableSet()
                updated.remove(sender.trim().uppercase(Locale.ROOT))
                val editor = preferences.edit()
                editor.putStringSet("manual_spam_senders", updated)
                editor.apply()
            }
        }
    }

    fun clearSelection() {
        _selectedMessageIds.value = emptySet()
    }

    fun clearSelectedSender() {
        _selectedSender.value = null
        _senderActionMessage.value = null
    }

    /**
     * With neverAskAgain, the sender's DeleteHabits key is added to "never_ask" and its "c_" entry
     * is removed. The set is capped at 500: once it holds 500 keys, nothing is written and the
     * "c_" entry stays.
     */
    fun dismissDeletePrompt(neverAskAgain: Boolean) {
        val prompt = _deletePrompt.value ?: return
        _deletePrompt.value = null
        if (neverAskAgain) {
            val sender = prompt.sender
            val preferences = app.getSharedPreferences("calbenex_delete_habits", Context.MODE_PRIVATE)
            // runCatching turns a read failure, such as a stored value of another type, into an
            // empty set.
            val stored = runCatching { preferences.getStringSet("never_ask", emptySet()) }.getOrNull()
            val neverAsk = (stored ?: emptySet()).toMutableSet()
            if (neverAsk.size < 500) {
                neverAsk.add(DeleteHabits.key(sender))
                val editor = preferences.edit()
                editor.putStringSet("never_ask", neverAsk)
                editor.remove("c_" + DeleteHabits.key(sender))
                editor.apply()
            }
        }
    }

    fun deleteConversation(address: String, permanently: Boolean = false, onComplete: () -> Unit = {}) {
        viewModelScope.launch {
            repository.deleteConversation(address, permanently)
            onComplete()
        }
    }

    /**
     * Returns at once while an import is running. The state becomes HistoryImported only if
     * repository.importHistory returns without throwing. The running flag is reset in finally
     * either way.
     */
    fun importHistory() {
        if (_isImportRunning.value) return
        _isImportRunning.value = true
        viewModelScope.launch {
            try {
                repository.importHistory(app)
                _historyImportState.value = HistoryImported
            } finally {
                _isImportRunning.value = false
            }
        }
    }

    fun openConversation(address: String, messageId: Long? = null, onOpened: () -> Unit = {}) {
        viewModelScope.launch {
            repository.markConversationRead(address, messageId)
            onOpened()
        }
    }

    /** Returns an error text when the MMS cannot be sent, or null when it can. */
    fun validateMms(address: String, text: String, attachments: List<Uri>): String? {
        // Addresses with any letter or fewer than three digits, such as "BANK" or "12", get the
        // no-reply message. After that, mobile data must be on.
        if (address.any { Character.isLetter(it) } || address.count { Character.isDigit(it) } < 3) {
            return AppStrings.get(AppStrings.current(), R.string.mms_no_reply_sender)
        }
        val application = app
        if (!MobileData.isEnabled(application)) {
            return AppStrings.get(AppStrings.current(), R.string.mms_mobile_data_off)
        }
        val contentResolver = application.contentResolver
        // Only the first five attachments count, as in prepareMmsPayload. An unknown MIME type is
        // treated as image/jpeg.
        val items = attachments.take(5).map { uri ->
            Pair(uri, contentResolver.getType(uri) ?: "image/jpeg")
        }
        // Total payload limit minus the text part
        val budget = 294912 - text.toByteArray(Charsets.UTF_8).size
        val mediaItems = items.filter { isMediaType(it.second) }
        // Media sizes come from the asset file descriptor's length without reading the data. A
        // null descriptor, a negative length or an exception gives null.
        val mediaSizes = mediaItems.map { (uri, _) ->
            runCatching {
                application.contentResolver.openAssetFileDescriptor(uri, "r")
                    ?.use { it.length }
                    ?.takeIf { it >= 0L }
            }.getOrNull()
        }
        // Any unknown media size fails the check. The audio text is used if any media item is
        // audio, and the video text otherwise.
        if (mediaSizes.any { it == null }) {
            return if (mediaItems.any { it.second.startsWith("audio/") }) {
                AppStrings.get(AppStrings.current(), R.string.mms_audio_unreadable)
            } else {
                AppStrings.get(AppStrings.current(), R.string.mms_video_unreadable)
            }
        }
        val mediaTotal = mediaSizes.sumOf { it ?: 0L }
        val limit = budget.toLong()
        if (mediaTotal > limit) {
            // Shows megabytes with one decimal in the default locale, so 3145728 bytes gives
            // "3.0".
            val sizeText = String.format(Locale.getDefault(), "%.1f", mediaTotal / 1024.0 / 1024.0)
            return if (mediaItems.any { it.second.startsWith("audio/") }) {
                AppStrings.get(AppStrings.current(), R.string.mms_audio_too_big, sizeText)
            } else {
                AppStrings.get(AppStrings.current(), R.string.mms_video_too_big, sizeText)
            }
        }
        val imageCount = items.count { !isMediaType(it.second) }
        // Images are recompressed later, so only each image's share is checked: the bytes left
        // after media, split evenly, must reach 20480. For example, 12 bytes of text, 220000 bytes
        // of media and four images give (294900 - 220000) / 4 = 18725, which fails.
        if (imageCount > 0 && (limit - mediaTotal) / imageCount < 20480L) {
            return AppStrings.get(AppStrings.current(), R.string.mms_images_too_many)
        }
        return null
    }

    /**
     * Does nothing for an empty list, or when "delete_suggestions" is false (it defaults to true).
     * A null suggestion leaves any current prompt unchanged.
     */
    suspend fun offerDeleteSuggestion(messages: List<MessageEntity>) {
        if (messages.isEmpty()) return
        val application = app
        if (application.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                .getBoolean("delete_suggestions", true)
        ) {
            withContext(Dispatchers.IO) {
                DeleteHabits.suggest(application, messages)?.let { _deletePrompt.value = it }
            }
        }
    }

    /**
     * Clears the previous action message and marks the sender read in the background.
     * senderMessages and senderMmsParts follow the new value.
     */
    fun selectSender(sender: String) {
        _selectedSender.value = sender
        _senderActionMessage.value = null
        viewModelScope.launch {
            repository.markSenderRead(sender)
        }
    }

    /**
     * With no folder, the list is emptied at once. Otherwise the folder is listed on
     * Dispatchers.IO, and backupFiles is replaced when the result arrives.
     */
    fun refreshBackups() {
        val folder = _backupFolderUri.value
        if (folder == null) {
            _backupFiles.value = emptyList()
            return
        }
        val application = app
        viewModelScope.launch(Dispatchers.IO) {
            _backupFiles.value = BackupManager.listBackups(application, folder)
        }
    }

    /**
     * Rules whose type is neither "SENDER" nor "CONTENT" are left out of KeywordFilter.
     */
    suspend fun reloadKeywordRules() {
        val rules: List<KeywordRule> = withContext(Dispatchers.IO) {
            repository.getKeywordRules()
        }
        val senderKeywords = rules.filter { it.type == "SENDER" }.map { it.value }
        val contentKeywords = rules.filter { it.type == "CONTENT" }.map { it.value }
        KeywordFilter.update(senderKeywords, contentKeywords)
    }

    /**
     * Replaces SenderRuleCache with the stored sender and category pairs, so the cache matches the
     * database after rule changes.
     */
    suspend fun reloadSenderRules() {
        val rules: List<SenderRule> = withContext(Dispatchers.IO) {
            repository.getSenderRules()
        }
        SenderRuleCache.update(rules.map { Pair(it.sender, it.category) })
    }

    /**
     * The reload keeps KeywordFilter from using the deleted rule.
     */
    fun deleteKeywordRule(rule: KeywordRule) {
        viewModelScope.launch {
            repository.deleteKeywordRule(rule)
            reloadKeywordRules()
        }
    }

    /**
     * Resets rules tied to the ids before restoring them, and shows a Toast if that reset changed
     * anything. It then delegates to restoreAndResetSenderRules, which may show a second Toast on
     * the same dispatcher.
     */
    suspend fun restoreFromTrash(ids: ArrayList<Long>): List<Long> {
        val application = app
        val resetCount: Int = withContext(Dispatchers.IO) {
            repository.resetRulesForRestored(application, ids)
        }
        if (resetCount > 0) {
            Toast.makeText(
                application,
                AppStrings.get(AppStrings.current(), R.string.trash_rule_reset),
                Toast.LENGTH_LONG
            ).show()
        }
        return restoreAndResetSenderRules(ids)
    }

    companion object {

        /**
         * Checks in this order: no result, not the default SMS app, nothing left in the system,
         * nothing deleted from it. Anything else gives the partial text with both counts, so 3
         * deleted and 2 remaining give the partial text with 3 and 2.
         */
        fun trashDeletedMessage(count: Int, result: SystemDeleteResult?): String {
            val head = AppStrings.plural(AppStrings.current(), R.plurals.trash_deleted_head, count, count)
            if (result == null) {
                return AppStrings.get(AppStrings.current(), R.string.trash_deleted_kept, head)
            }
            val remaining = result.remainingInSystem
            // This is checked before the counts, so the not-default text wins even when
            // remainingInSystem is 0.
            if (result.notDefaultSmsApp) {
                return AppStrings.get(AppStrings.current(), R.string.trash_deleted_not_default, head)
            }
            if (remaining == 0) {
                return AppStrings.get(AppStrings.current(), R.string.trash_deleted_everywhere, head)
            }
            val deleted = result.deletedFromSystem
            if (deleted == 0) {
                return AppStrings.get(AppStrings.current(), R.string.trash_deleted_no_copy, head)
            }
            return AppStrings.get(AppStrings.current(), R.string.trash_deleted_partial, head, deleted, remaining)
        }

        /**
         * Maps categories to ranks 0 to 5. For example, BANK (4) ranks above GAMBLING (2), and
         * unknown strings get 0 like NORMAL.
         */
        fun categoryPriority(category: String): Int = when (category) {
            "NORMAL", "USER_MARKED_SPAM" -> 0
            "SPAM_SHOPPING" -> 1
            "GAMBLING" -> 2
            "SCAMMER", "OFFICIAL_CRITICAL" -> 3
            "BANK" -> 4
            "OTP_2FA" -> 5
            else -> 0
        }

        /** Downscales and recompresses an image until it fits into [maxBytes]. */
        @Throws(IOException::class)
        fun compressImage(application: Application, uri: Uri, maxBytes: Int): ByteArray? {
            // A missing stream or unreadable EXIF data counts as 0 degrees.
            val rotation = runCatching {
                application.contentResolver.openInputStream(uri)?.use { input ->
                    ExifInterface(input).rotationDegrees.toFloat()
                }
            }.getOrNull() ?: 0f

            // Each round shrinks the size by a quarter with integer math: 1600, 1200, 900, 675,
            // 506, 379, then it stops at 284. Each size tries three JPEG qualities before moving
            // on.
            var maxDimension = 1600
            while (maxDimension >= 320) {
                val bounds = BitmapFactory.Options()
                var sampleSize = 1
                bounds.inJustDecodeBounds = true
                application.contentResolver.openInputStream(uri)?.use { input ->
                    BitmapFactory.decodeStream(input, null, bounds)
                }
                // Doubles the power-of-two sample size while halving again would keep a side at or
                // above maxDimension. For 4000x3000 at 1600, 4000/2 = 2000 passes, but 1000 and
                // 750 do not, so sampleSize is 2 and the decode is about 2000x1500.
                while (bounds.outWidth / (sampleSize * 2) >= maxDimension ||
                    bounds.outHeight / (sampleSize * 2) >= maxDimension
                ) {
                    sampleSize *= 2
                }
                // A failed decode returns null at once instead of trying smaller sizes.
                val bitmap = application.contentResolver.openInputStream(uri)?.use { input ->
                    val options = BitmapFactory.Options()
                    options.inSampleSize = sampleSize
                    BitmapFactory.decodeStream(input, null, options)
                } ?: return null

                // Scales only down, so the longest side becomes maxDimension. A 2000x1500 bitmap
                // at 1600 gives 0.8 and 1600x1200. The rotation is applied after the scale in the
                // same matrix.
                val scale = minOf(1.0f, maxDimension.toFloat() / maxOf(bitmap.width, bitmap.height))
                val matrix = Matrix()
                if (scale < 1.0f) {
                    matrix.postScale(scale, scale)
                }
                if (rotation != 0f) {
                    matrix.postRotate(rotation)
                }
                val output = if (matrix.isIdentity) {
                    bitmap
                } else {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                try {
                    // The first quality that fits maxBytes is returned, and the finally block
                    // still recycles both bitmaps after that return.
                    for (quality in intArrayOf(85, 70, 55)) {
                        val stream = ByteArrayOutputStream()
                        output.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                        if (stream.size() <= maxBytes) {
                            return stream.toByteArray()
                        }
                    }
                } finally {
                    if (output !== bitmap) {
                        output.recycle()
                    }
                    bitmap.recycle()
                }
                maxDimension = maxDimension * 3 / 4
            }
            return null
        }

        /**
         * Anything not video or audio is handled as an image, including the image/jpeg default
         * used for unknown types.
         */
        fun isMediaType(mimeType: String): Boolean =
            mimeType.startsWith("video/") || mimeType.startsWith("audio/")

        /**
         * Returns a failure with a localized message instead of throwing. Media files are read in
         * full within the byte budget, and the rest of the budget is split evenly across images
         * for compressImage.
         */
        fun prepareMmsPayload(application: Application, text: String, uris: List<Uri>): Result<MmsPayload> {
            val contentResolver = application.contentResolver
            val attachments = uris.take(5).map { uri ->
                Pair(uri, contentResolver.getType(uri) ?: "image/jpeg")
            }
            val mediaAttachments = attachments.filter { isMediaType(it.second) }
            val imageAttachments = attachments.filter { !isMediaType(it.second) }
            // Total payload limit minus the text part
            val budget = 294912 - text.toByteArray(Charsets.UTF_8).size

            // readTotal is shared across all media files, so the budget limits their combined
            // size. Reading stops as soon as the running total passes the budget.
            var readTotal = 0L
            val mediaParts = mediaAttachments.map { (uri, mimeType) ->
                val bytes = runCatching {
                    contentResolver.openInputStream(uri)?.use { input ->
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(65536)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            readTotal += read
                            if (readTotal > budget) {
                                // map, use and runCatching are inline, so this return exits
                                // prepareMmsPayload itself and is not caught by runCatching.
                                return Result.failure(
                                    IllegalStateException(
                                        AppStrings.get(AppStrings.current(), R.string.mms_attachment_too_big)
                                    )
                                )
                            }
                            output.write(buffer, 0, read)
                        }
                        output.toByteArray()
                    }
                }.getOrNull()
                // A null stream or a read exception becomes an unreadable error, worded for audio
                // or video by this attachment's type.
                if (bytes == null) {
                    val message = if (mimeType.startsWith("audio/")) {
                        AppStrings.get(AppStrings.current(), R.string.mms_audio_unreadable)
                    } else {
                        AppStrings.get(AppStrings.current(), R.string.mms_video_unreadable)
                    }
                    return Result.failure(IllegalStateException(message))
                }
                Pair(bytes, mimeType)
            }

            val mediaSize = mediaParts.sumOf { it.first.size }
            if (mediaSize > budget) {
                return Result.failure(
                    IllegalStateException(AppStrings.get(AppStrings.current(), R.string.mms_attachment_too_big))
                )
            }
            // For example, a budget of 294900 bytes, 100000 bytes of media and three images give
            // 64966 bytes per image after integer division.
            val perImageBudget =
                if (imageAttachments.isEmpty()) 0 else (budget - mediaSize) / imageAttachments.size
            // Any image that cannot be decoded or fitted into its share fails the whole payload.
            val images = imageAttachments.map { (uri, _) ->
                runCatching { compressImage(application, uri, perImageBudget) }.getOrNull()
                    ?: return Result.failure(
                        IllegalStateException(AppStrings.get(AppStrings.current(), R.string.mms_image_unreadable))
                    )
            }
            return Result.success(MmsPayload(text, images, mediaParts))
        }
    }
}
