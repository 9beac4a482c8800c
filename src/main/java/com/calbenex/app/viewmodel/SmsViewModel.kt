/*
 * Holds the state and actions shared by the messaging screens in one Android view model. Read-only
 * StateFlows are built from the repository's database flows, next to MutableStateFlows that the
 * screens set and clear themselves: the open address, the search query, the selection and one-shot
 * requests. Actions launch in viewModelScope and call the repository or helper objects. After a
 * change to blacklist entries, category overrides or custom categories, the matching in-memory
 * registry is reloaded from the database. The backup fields must exist before the init block lists
 * backup files, and the history import starts at most once per instance.
 */
package com.calbenex.app.viewmodel

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.R
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.classifier.SenderCategoryOverrideRegistry
import com.calbenex.app.data.AppPreferences
import com.calbenex.app.data.BackupManager
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.data.CustomCategory
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.PhoneContact
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.ScheduledSms
import com.calbenex.app.data.ScheduledSmsRepository
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SmsRepository
import com.calbenex.app.data.SmsSender
import com.calbenex.app.data.SystemSmsWriter
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.strPlural
import com.calbenex.app.mms.MmsAutoRetry
import com.calbenex.app.mms.MmsDownloader
import com.calbenex.app.mms.MmsSender
import com.calbenex.app.notification.NotificationHelper
import com.calbenex.app.viewmodel.markConversationsRead as markConversationsReadWork
import com.calbenex.app.viewmodel.updateSuggestions as suggestionsFor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Ekranların ortak durumu ve eylemleri. Liste akışları ilk toplayıcıyla başlar ve son toplayıcı
 * gittikten 5 sn sonra durur; null ile başlayan akışlarda null "henüz yüklenmedi" demektir.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SmsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Looks up the Application on each access through getApplication and casts it to
     * CalbeNexApplication, so the process must run that Application class.
     */
    private val app: CalbeNexApplication get() = getApplication()

    /**
     * Read once at construction from the application object; the MMS DAO below comes from the same
     * object's database.
     */
    internal val repository: SmsRepository = (application as CalbeNexApplication).repository
    internal val mmsDao = (application as CalbeNexApplication).database.mmsDao()
    /**
     * Built here from the Application context rather than taken from the application object like
     * the repository.
     */
    private val scheduledRepository = ScheduledSmsRepository(application)
    internal val importer = SmsHistoryImporter(application, repository)

    /**
     * Shares a flow as a StateFlow in viewModelScope. initial is what collectors see until the
     * upstream first emits, and value keeps its last emission after sharing stops.
     */
    private fun <T> kotlinx.coroutines.flow.Flow<T>.state(initial: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initial)

    // ==== Conversation list ====

    val conversationList: StateFlow<List<SmsMessageEntity>?> = repository.getConversationList().state(null)
    val archivedConversationList: StateFlow<List<SmsMessageEntity>?> = repository.getArchivedConversationList().state(null)
    /**
     * Keyed by address; if the query returns one address twice, associate keeps the later count.
     */
    val unreadCounts: StateFlow<Map<String, Int>> =
        repository.getUnreadCounts().map { list -> list.associate { it.address to it.count } }.state(emptyMap())
    /**
     * Subscribes to getUnreadCounts separately from unreadCounts and sums the counts: rows with 2
     * and 3 give 5, and no rows give 0.
     */
    val totalUnread: StateFlow<Int> = repository.getUnreadCounts().map { list -> list.sumOf { it.count } }.state(0)
    val categoryCounts: StateFlow<Map<String, Int>> =
        repository.getCategoryCounts().map { list -> list.associate { it.category to it.count } }.state(emptyMap())

    fun markAllRead() { viewModelScope.launch { repository.markAllRead() } }

    fun markConversationAsUnread(address: String) { viewModelScope.launch { repository.markConversationUnread(address) } }

    fun markConversationsRead(addresses: Set<String>) { viewModelScope.launch { markConversationsReadWork(addresses) } }

    fun lockConversations(addresses: Set<String>) {
        // Locks each address in turn inside one coroutine; an exception partway stops the loop and
        // leaves the earlier addresses locked.
        viewModelScope.launch { addresses.forEach { repository.setConversationLocked(it, true) } }
    }

    fun unlockConversations(addresses: Set<String>) {
        viewModelScope.launch { addresses.forEach { repository.setConversationLocked(it, false) } }
    }

    fun setConversationLocked(address: String, locked: Boolean) {
        viewModelScope.launch { repository.setConversationLocked(address, locked) }
    }

    fun deleteConversations(addresses: Set<String>) { viewModelScope.launch { runDeleteConversations(addresses) } }

    fun deleteConversation(address: String) = deleteConversations(setOf(address))

    // Marking also moves the stored conversation to USER_MARKED_SPAM, as incoming ones from it go.
    fun markConversationAsSpam(address: String) = markConversationsAsSpam(setOf(address))

    /**
     * markAddressAsSpam runs on the caller's thread for every address before the coroutine that
     * rewrites stored categories is launched.
     */
    fun markConversationsAsSpam(addresses: Set<String>) {
        addresses.forEach { markAddressAsSpam(app, it) }
        viewModelScope.launch { addresses.forEach { repository.setConversationCategoryOnly(it, "USER_MARKED_SPAM") } }
    }

    fun unmarkConversationsAsSpam(addresses: Set<String>) {
        viewModelScope.launch {
            addresses.forEach {
                // The mark is removed first; the stored messages are then read once with first()
                // instead of being observed.
                unmarkConversationAsSpam(app, it)
                // Only messages marked as spam go back to NORMAL; the others keep their category.
                val marked = repository.getMessagesForAddress(it).first().filter { m -> m.category == "USER_MARKED_SPAM" }
                // An address with no spam-marked messages passes an empty id list.
                repository.setCategoryForMessages(marked.map { m -> m.id }, "NORMAL")
            }
        }
    }

    /** Sets the category and remembers it for the address, so future messages follow it too. */
    fun setConversationCategory(address: String, category: String) {
        // Any category other than spam also drops the manual spam mark, synchronously and before
        // the coroutine. Choosing spam leaves the mark as it is.
        if (category != "USER_MARKED_SPAM") ManualSpamRegistry.unmarkSpam(app, address)
        viewModelScope.launch {
            repository.markConversationCategory(address, category)
            // Reloaded only after the repository call returns, so the registry reads what that
            // call left in the database.
            refreshCategoryOverrideRegistry()
        }
    }

    /**
     * Unlike setConversationCategory, this touches neither the manual spam mark nor the override
     * registry.
     */
    fun setConversationCategoryOnlyExisting(address: String, category: String) {
        viewModelScope.launch { repository.setConversationCategoryOnly(address, category) }
    }

    fun setCategoryForMessages(ids: List<Long>, category: String, alsoRememberForSenders: Boolean) {
        viewModelScope.launch {
            repository.setCategoryForMessages(ids, category, alsoRememberForSenders)
            // Reloads the overrides after every call, including those where alsoRememberForSenders
            // is false.
            refreshCategoryOverrideRegistry()
        }
    }

    fun deleteAllMessagesInCategory(category: String) { viewModelScope.launch { repository.deleteByCategory(category) } }

    // ==== Archive ====

    fun archiveConversations(addresses: Set<String>) { viewModelScope.launch { runArchiveConversations(addresses) } }

    fun unarchiveConversations(addresses: Set<String>) {
        viewModelScope.launch { addresses.forEach { repository.setConversationArchived(it, false) } }
    }

    fun archiveConversation(address: String, archived: Boolean) {
        viewModelScope.launch { repository.setConversationArchived(address, archived) }
    }

    fun delete(id: Long) = deleteMessage(id)

    // ==== Search ====

    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive: StateFlow<Boolean> = _isSearchActive
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery

    /** Waits 300 ms after the last keystroke. */
    val searchResults: StateFlow<List<SmsMessageEntity>> =
        _searchQuery.debounce(300).searchMessagesTransform(this).state(emptyList())

    fun setSearchActive(active: Boolean) {
        _isSearchActive.value = active
        // Leaving search also clears the query, so reopening it starts empty.
        if (!active) _searchQuery.value = ""
    }

    fun setSearchQuery(query: String) { _searchQuery.value = query }

    fun updateSearchQuery(query: String) = setSearchQuery(query)

    // ==== Open conversation ====

    private val _selectedAddress = MutableStateFlow<String?>(null)
    val selectedAddress: StateFlow<String?> = _selectedAddress

    val messages: StateFlow<List<SmsMessageEntity>> = _selectedAddress.addressMessagesTransform(this).state(emptyList())

    /**
     * flatMapLatest drops the previous address's MMS queries when the address changes, and null
     * gives an empty map without querying. combine waits until both the info and the part query
     * have emitted once, then rebuilds the map whenever either emits.
     */
    val mmsById: StateFlow<Map<Long, MmsView>> = _selectedAddress.flatMapLatest { address ->
        if (address == null) flowOf(emptyMap())
        else combine(mmsDao.infosForAddress(address), mmsDao.partsForAddress(address), ::mapMmsByConversation)
    }.state(emptyMap())

    /**
     * The address is set first, so the message flows switch at once; the read mark is written
     * later on the coroutine.
     */
    fun openConversation(address: String) {
        _selectedAddress.value = address
        NotificationHelper.cancelNotificationFor(app, address)
        viewModelScope.launch { repository.markConversationRead(address) }
    }

    /**
     * Clearing the selection here keeps message ids from one conversation from carrying over to
     * the next one opened.
     */
    fun closeConversation() {
        _selectedAddress.value = null
        clearSelection()
    }

    /**
     * One-shot request: requestOpenTrash sets it and the screen resets it with
     * consumeOpenTrashRequest after acting, so one request is handled once.
     */
    private val _openTrashRequest = MutableStateFlow(false)
    val openTrashRequest: StateFlow<Boolean> = _openTrashRequest
    fun requestOpenTrash() { _openTrashRequest.value = true }
    fun consumeOpenTrashRequest() { _openTrashRequest.value = false }

    /**
     * Holds at most one pending share; posting again before it is consumed replaces the older one.
     */
    private val _incomingShare = MutableStateFlow<IncomingShare?>(null)
    val incomingShare: StateFlow<IncomingShare?> = _incomingShare
    fun postIncomingShare(share: IncomingShare) { _incomingShare.value = share }
    fun consumeIncomingShare() { _incomingShare.value = null }

    // ==== Chat: sending, MMS, contact settings ====

    private val _sendResult = MutableStateFlow<String?>(null)
    /**
     * Last error text for display, set by sendSms on failure, by sendMmsNow when preparing media
     * fails and by sendBulkSms when the media check fails; the screen clears it.
     */
    val sendResult: StateFlow<String?> = _sendResult
    fun clearSendResult() { _sendResult.value = null }

    // Outgoing messages are stored whatever the result; a failure keeps its reason in matchedRule.
    private suspend fun storeOutgoing(address: String, body: String, result: SmsSender.SendResult) {
        // Example: a Failure with reason "x" stores matchedRule "send_failed:x", and a Success
        // stores null. The stored address is normalized, while the send itself used the address as
        // given.
        repository.insert(
            SmsMessageEntity(
                address = PhoneNumberNormalizer.normalize(address),
                body = body,
                timestamp = System.currentTimeMillis(),
                isIncoming = false,
                category = "NORMAL",
                matchedRule = (result as? SmsSender.SendResult.Failure)?.let { "send_failed:${it.reason}" },
                isRead = true
            )
        )
    }

    fun sendSms(address: String, body: String) {
        viewModelScope.launch {
            // learnSms runs on IO and finishes before sending starts, so a slow learn delays the
            // send.
            withContext(Dispatchers.IO) { learnSms(body, app) }
            val result = sendSmsResult(address, body, app)
            // The row is stored before the failure is published, so the failed message is already
            // in the database when the error text appears.
            storeOutgoing(address, body, result)
            if (result is SmsSender.SendResult.Failure) _sendResult.value = result.reason
        }
    }

    /**
     * Reports through the callbacks instead of sendResult; they run on viewModelScope's main
     * dispatcher once withContext has returned.
     */
    fun sendSingleSms(address: String, body: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { learnSingleSms(body, app) }
            val result = sendSingleSmsResult(address, body, app)
            storeOutgoing(address, body, result)
            when (result) {
                is SmsSender.SendResult.Success -> onSuccess()
                is SmsSender.SendResult.Failure -> onFailure(result.reason)
            }
        }
    }

    /**
     * Runs on the caller's thread and returns a problem text, or null when validateMms finds none.
     */
    fun mmsProblem(address: String, text: String, media: List<Uri>): String? = validateMms(app, address, text, media)

    fun sendMms(address: String, text: String, media: List<Uri>) {
        viewModelScope.launch { sendMmsNow(address, text, media) }
    }

    // Attachments are read and compressed on IO; a failure is reported through sendResult.
    private suspend fun sendMmsNow(address: String, text: String, media: List<Uri>): Boolean {
        val payload = withContext(Dispatchers.IO) { prepareMmsPayload(app, text, media) }
        // true means only that the payload was prepared and saveAndSendMms returned; false means
        // preparing the payload failed.
        return payload.fold(
            onSuccess = { saveAndSendMms(app, address, it); true },
            onFailure = { _sendResult.value = it.message; false }
        )
    }

    /**
     * An outgoing message is sent again and an incoming one is downloaded again; a missing info
     * row ends the call silently.
     */
    fun retryMmsDownload(messageId: Long) {
        viewModelScope.launch {
            val info = mmsDao.getInfo(messageId) ?: return@launch
            if (info.isOutgoing) {
                // A manual retry takes the message out of the automatic retry.
                MmsAutoRetry.markHandled(app, messageId)
                val message = repository.getMessageById(messageId) ?: return@launch
                // The status is written before the sender starts, so the row shows SENDING at
                // once.
                mmsDao.setStatus(messageId, "SENDING", System.currentTimeMillis())
                MmsSender.send(app, messageId, message.address)
            } else {
                // An incoming message without a content location cannot be fetched, so its status
                // is left unchanged.
                val location = info.contentLocation ?: return@launch
                mmsDao.setStatus(messageId, "DOWNLOADING", System.currentTimeMillis())
                MmsDownloader.start(app, messageId, location, info.subscriptionId)
            }
        }
    }

    private val _suggestions = MutableStateFlow<List<String>>(emptyList())
    val suggestions: StateFlow<List<String>> = _suggestions

    private var suggestionJob: Job? = null

    /**
     * Each call cancels the previous job, so only the latest text publishes suggestions: a
     * cancelled job throws when its withContext returns and never writes.
     */
    fun updateSuggestions(text: String) {
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch { _suggestions.value = withContext(Dispatchers.IO) { suggestionsFor(text) } }
    }

    fun clearSuggestions() {
        // Cancels first so a lookup still in flight cannot refill the list after it is cleared.
        suggestionJob?.cancel()
        _suggestions.value = emptyList()
    }

    fun deleteMessage(id: Long) { viewModelScope.launch { repository.deleteMessage(id) } }

    fun setMuted(address: String, muted: Boolean) = setContactMuted(address, muted)

    fun setContactMuted(address: String, muted: Boolean) {
        NotificationHelper.setContactMuted(app, address, muted)
    }

    /** A null uri removes the custom sound. Choosing a sound also unmutes the contact. */
    fun setContactSound(address: String, displayName: String, uri: Uri?) {
        NotificationHelper.setContactSound(app, address, displayName, uri)
        if (uri != null) NotificationHelper.setContactMuted(app, address, false)
    }

    fun clearContactSound(address: String) = setContactSound(address, "", null)

    /** Opens the saved contact of [address] in the contacts app; does nothing for an unknown number. */
    fun openContact(context: Context, address: String) {
        runCatching {
            // The number is URL-encoded into the filter path, so characters such as + and # reach
            // the lookup intact.
            val lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address))
            val contactUri = context.contentResolver.query(
                lookup, arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY), null, null, null
            )?.use { c ->
                if (c.moveToFirst()) ContactsContract.Contacts.getLookupUri(c.getLong(0), c.getString(1)) else null
            } ?: return
            // A failed query or a missing activity to handle the intent is caught by runCatching
            // and only logged.
            context.startActivity(Intent(Intent.ACTION_VIEW, contactUri))
        }.onFailure { Log.w("SmsViewModel", "Kisi acilamadi", it) }
    }

    /**
     * An empty list gives false.
     */
    fun containsOtp(messages: List<SmsMessageEntity>): Boolean = messages.any { it.category == "OTP_2FA" }

    // ==== Selection ====

    private val _selectedMessageIds = MutableStateFlow<Set<Long>>(emptySet())
    val selectedMessageIds: StateFlow<Set<Long>> = _selectedMessageIds

    /**
     * Duplicate ids collapse into one entry of the set.
     */
    fun selectMessages(ids: List<Long>) { _selectedMessageIds.value = ids.toSet() }
    fun selectAll(ids: Set<Long>) { _selectedMessageIds.value = ids }
    fun clearSelection() { _selectedMessageIds.value = emptySet() }
    /**
     * Builds a new set each time, so the StateFlow's equality check sees the change and emits.
     */
    fun toggleMessageSelection(id: Long) {
        val current = _selectedMessageIds.value
        _selectedMessageIds.value = if (id in current) current - id else current + id
    }

    // ==== Trash ====

    val trashedMessages: StateFlow<List<SmsMessageEntity>?> = repository.getTrashedMessages().state(null)

    fun restoreFromTrash(ids: List<Long>) { viewModelScope.launch { repository.restoreMultipleFromTrash(ids) } }

    fun deletePermanently(ids: List<Long>, alsoFromSystem: Boolean, onResult: (String) -> Unit) {
        viewModelScope.launch {
            // Passing the context asks the repository to delete the system copies too; null leads
            // trashDeletedMessage to report them as kept. The count shown is ids.size.
            val result = repository.deleteFromTrash(ids, if (alsoFromSystem) app else null)
            onResult(trashDeletedMessage(ids.size, result))
        }
    }

    fun emptyTrash(alsoFromSystem: Boolean, onResult: (String) -> Unit) {
        viewModelScope.launch {
            // Read from trashedMessages before the repository call; null, meaning not loaded yet,
            // counts as 0.
            val count = trashedMessages.value?.size ?: 0
            val result = repository.emptyTrash(if (alsoFromSystem) app else null)
            onResult(trashDeletedMessage(count, result))
        }
    }

    /**
     * No result means the system copies were kept. Not being the default SMS app comes before the
     * counts; nothing left means deleted everywhere, nothing deleted means there was no copy.
     */
    private fun trashDeletedMessage(count: Int, result: SystemSmsWriter.SystemDeleteResult?): String {
        // Example: notDefaultApp false, notFound 2 and deleted 3 reach the last branch. notFound 0
        // with deleted 0 reads as deleted everywhere, because that branch is checked first.
        val head = strPlural(R.plurals.trash_deleted_head, count, count)
        return when {
            result == null -> str(R.string.trash_deleted_kept, head)
            result.notDefaultApp -> str(R.string.trash_deleted_not_default, head)
            result.notFound == 0 -> str(R.string.trash_deleted_everywhere, head)
            result.deleted == 0 -> str(R.string.trash_deleted_no_copy, head)
            else -> str(R.string.trash_deleted_partial, head, result.deleted, result.notFound)
        }
    }

    // ==== Blacklist ====

    val blacklistEntries: StateFlow<List<BlacklistEntry>> = repository.getBlacklistEntries().state(emptyList())

    fun addBlacklistEntry(type: BlacklistEntry.Type, value: String) {
        viewModelScope.launch {
            // The registry reload follows the write in the same coroutine, so it reads the list
            // that includes the new entry.
            repository.addBlacklistEntry(type, value)
            refreshBlacklistRegistry()
        }
    }

    fun removeBlacklistEntry(entry: BlacklistEntry) {
        viewModelScope.launch {
            repository.removeBlacklistEntry(entry)
            refreshBlacklistRegistry()
        }
    }

    /**
     * Reads every entry once and splits them by stored type name; an entry whose type matches
     * neither SENDER nor CONTENT goes to neither list.
     */
    suspend fun refreshBlacklistRegistry() {
        val entries = repository.getAllBlacklistEntriesOnce()
        BlacklistRegistry.refresh(
            entries.filter { it.type == BlacklistEntry.Type.SENDER.name }.map { it.value },
            entries.filter { it.type == BlacklistEntry.Type.CONTENT.name }.map { it.value },
        )
    }

    // ==== Custom categories ====

    val customCategories: StateFlow<List<CustomCategory>> = repository.getCustomCategories().state(emptyList())

    fun saveCustomCategory(category: CustomCategory, applyToExisting: Boolean, onDone: (Int) -> Unit) {
        viewModelScope.launch { saveCustomCategoryWork(category, applyToExisting, onDone, this@SmsViewModel) }
    }

    fun deleteCustomCategory(category: CustomCategory) = deleteCustomCategories(listOf(category))

    // The repository also drops the categories' overrides, so both registries are reloaded.
    fun deleteCustomCategories(categories: List<CustomCategory>) {
        viewModelScope.launch {
            // Deletes one at a time; the custom-category registry is reloaded once after all of
            // them, not after each.
            categories.forEach { runDeleteCustomCategory(it) }
            CustomCategoryRegistry.refresh(loadCustomCategoriesOnce())
            refreshCategoryOverrideRegistry()
        }
    }

    suspend fun refreshCategoryOverrideRegistry() {
        // Replaces the registry contents with every stored override, as address-to-category pairs.
        SenderCategoryOverrideRegistry.refresh(repository.getCategoryOverridesOnce().map { it.address to it.category })
    }

    // ==== Demo ====

    fun addDemoMessages() { viewModelScope.launch { runSeedDemoMessages() } }
    fun clearDemoMessages() { viewModelScope.launch { runClearDemoMessages() } }

    // ==== Backup ====

    internal val _backupFolderUri = MutableStateFlow(AppPreferences.getBackupFolderUri(application)?.let { Uri.parse(it) })
    val backupFolderUri: StateFlow<Uri?> = _backupFolderUri
    private val _backupFiles = MutableStateFlow<List<BackupManager.BackupFileInfo>>(emptyList())
    val backupFiles: StateFlow<List<BackupManager.BackupFileInfo>> = _backupFiles
    /**
     * Left internal, like the folder flow, because helper functions outside this class receive the
     * view model.
     */
    internal val _backupResult = MutableStateFlow<String?>(null)
    val backupResult: StateFlow<String?> = _backupResult
    fun clearBackupResult() { _backupResult.value = null }

    // Must stay below the backup fields: initializers run in source order.
    // One listing at a time, in call order: an older listing never overwrites a newer one.
    private val backupListing = Dispatchers.IO.limitedParallelism(1)

    init {
        // Lists the files at construction, so a folder saved earlier shows its backups without a
        // manual refresh.
        refreshBackupFiles()
    }

    /** With no folder chosen the list is cleared at once; otherwise it is listed on IO. */
    fun refreshBackupFiles() {
        val folder = _backupFolderUri.value
        if (folder == null) {
            _backupFiles.value = emptyList()
            return
        }
        // Each listing replaces the whole list; running on the single-thread view of IO keeps
        // listings from overlapping.
        viewModelScope.launch(backupListing) { _backupFiles.value = BackupManager.listBackupFiles(app, folder) }
    }

    fun setBackupFolder(uri: Uri) {
        // Runs on IO and passes the view model itself to setBackupFolderWork.
        viewModelScope.launch(Dispatchers.IO) { setBackupFolderWork(app, uri, this@SmsViewModel) }
    }

    fun exportBackupToFolder() {
        // Without a chosen folder the export is skipped silently and backupResult is not set; the
        // selected-message export below does the same.
        val folder = _backupFolderUri.value ?: return
        viewModelScope.launch { runExportBackupToFolder(app, folder) }
    }

    fun exportSelectedMessagesToFolder(selected: List<SmsMessageEntity>) {
        val folder = _backupFolderUri.value ?: return
        viewModelScope.launch { runExportSelectedMessagesToFolder(app, folder, selected) }
    }

    fun restoreBackupFile(uri: Uri) { viewModelScope.launch { runBackupImport(app, uri) } }

    fun deleteBackupFile(uri: Uri) { viewModelScope.launch(Dispatchers.IO) { runDeleteBackupFile(app, uri) } }

    // ==== Bulk send ====

    internal val _bulkSendState = MutableStateFlow<BulkSendState>(BulkSendState.Idle)
    val bulkSendState: StateFlow<BulkSendState> = _bulkSendState
    /**
     * Written by cancelBulkSend and read between contacts by the send loop, which may run on
     * another thread.
     */
    @Volatile
    internal var bulkSendCancelled = false

    /** SMS without media; with media each contact gets the MMS, after the first one is checked. */
    fun sendBulkSms(message: String, contacts: List<PhoneContact>, media: List<Uri>) {
        // Reset before launching so a cancel left over from an earlier run does not stop this one.
        bulkSendCancelled = false
        viewModelScope.launch {
            if (media.isEmpty()) {
                bulkSend(contacts, message, app)
                return@launch
            }
            // The media are checked once, before any contact; on a problem nothing is sent and
            // bulkSendState is left unchanged.
            val problem = bulkMmsProblem(contacts, message, media)
            if (problem != null) {
                _sendResult.value = problem
                return@launch
            }
            var sent = 0
            val failed = mutableListOf<String>()
            contacts.forEach { contact ->
                if (bulkSendCancelled) return@forEach
                // Example: with 3 contacts, the first sent and the second failed, the state before
                // the third is InProgress(1, 1, 3, name).
                _bulkSendState.value = BulkSendState.InProgress(sent, failed.size, contacts.size, contact.displayName)
                // Sends one contact at a time; each MMS waits for its payload to be prepared
                // before the next contact starts.
                if (sendMmsNow(contact.phoneNumber, message, media)) sent++
                else failed.add("${contact.displayName} (${contact.phoneNumber})")
            }
            _bulkSendState.value = BulkSendState.Done(sent, failed.size, contacts.size, failed, bulkSendCancelled, isMms = true)
        }
    }

    fun cancelBulkSend() { bulkSendCancelled = true }
    fun resetBulkSendState() { _bulkSendState.value = BulkSendState.Idle }

    // ==== Contacts ====

    private val _contacts = MutableStateFlow<List<PhoneContact>>(emptyList())
    val contacts: StateFlow<List<PhoneContact>> = _contacts
    private val _contactsLoading = MutableStateFlow(false)
    val contactsLoading: StateFlow<Boolean> = _contactsLoading

    /** Reads the phone numbers of the address book, sorted by name; skipped without READ_CONTACTS. */
    fun loadContacts() {
        if (app.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return
        // Set only after the permission check, so without READ_CONTACTS the loading flag never
        // turns on.
        _contactsLoading.value = true
        viewModelScope.launch {
            _contacts.value = withContext(Dispatchers.IO) {
                runCatching {
                    app.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        arrayOf(
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        ),
                        null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
                    )?.use { c ->
                        val list = ArrayList<PhoneContact>()
                        while (c.moveToNext()) {
                            // Rows without a number are skipped; a missing name falls back to the
                            // number.
                            val number = c.getString(2) ?: continue
                            list.add(PhoneContact(c.getLong(0), c.getString(1) ?: number, number))
                        }
                        // distinctBy keeps the first row for each key, which is the first in name
                        // order.
                        list.distinctBy { it.key }
                    } ?: emptyList()
                }.onFailure { Log.w("SmsViewModel", "Rehber okunamadi", it) }.getOrDefault(emptyList())
            }
            // Cleared after the list is assigned, both on success and after a failure that became
            // an empty list.
            _contactsLoading.value = false
        }
    }

    // ==== Scheduled ====

    val scheduledMessages: StateFlow<List<ScheduledSms>> = scheduledRepository.getAllScheduled().state(emptyList())

    // scheduledMessages follows the database itself, so there is nothing to load.
    fun loadScheduledMessages() {}

    fun scheduleMessage(addresses: List<String>, body: String, delayMillis: Long, repeatYearly: Boolean) {
        viewModelScope.launch { scheduledRepository.scheduleMessage(addresses, body, delayMillis, repeatYearly) }
    }

    fun cancelScheduledMessage(sms: ScheduledSms) {
        // Cancels the unique work named after the id before removing the row;
        // deleteScheduledMessage only removes the row.
        WorkManager.getInstance(app).cancelUniqueWork("scheduled_sms_${sms.id}")
        viewModelScope.launch { scheduledRepository.delete(sms.id) }
    }

    fun deleteScheduledMessage(id: Long) { viewModelScope.launch { scheduledRepository.delete(id) } }

    // ==== First import of the device's SMS history ====

    internal val _importState = MutableStateFlow<ImportState>(ImportState.NotStarted)
    val importState: StateFlow<ImportState> = _importState
    /**
     * Set before the coroutine starts, so a second call returns even while the first import is
     * still running.
     */
    private var importStarted = false

    /**
     * Runs once per view model and always ends in Done or AlreadyDone, so the main screen appears
     * whatever happens: already imported, no permission, or a failure.
     */
    fun importHistoryIfNeeded() {
        if (importStarted) return
        importStarted = true
        viewModelScope.launch {
            val prefs = app.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
            // Messages already in the database skip the import even if the flag was never written.
            if (prefs.getBoolean("history_imported", false) || repository.hasAnyMessages()) {
                _importState.value = ImportState.AlreadyDone
                return@launch
            }
            _importState.value = ImportState.CheckingPermission
            if (app.checkSelfPermission(Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                // Ends as Done(0) without writing the flag, so a later view model checks the
                // permission again.
                _importState.value = ImportState.Done(0)
                return@launch
            }
            val imported = runCatching { countExistingHistory() }
                .onFailure { if (it is CancellationException) throw it }
                .onFailure { Log.e("SmsViewModel", "SMS gecmisi aktarilamadi", it) }
                .getOrDefault(0)
            // The flag is written even after a logged failure, so a failed import is not tried
            // again.
            prefs.edit().putBoolean("history_imported", true).apply()
            _importState.value = ImportState.Done(imported)
        }
    }
}
