package com.calbenex.app.data

import android.content.Context
import com.calbenex.app.classifier.TextNormalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SmsRepository(
    private val dao: SmsDao,
    private val blacklistDao: BlacklistDao,
    private val overrideDao: SenderCategoryOverrideDao,
    private val customCategoryDao: CustomCategoryDao,
    private val mmsDao: MmsDao? = null
) {

    fun getActiveMessages(): Flow<List<SmsMessageEntity>> = dao.getActiveMessages()

    fun getMessagesByCategory(category: String): Flow<List<SmsMessageEntity>> =
        dao.getMessagesByCategory(category)

    suspend fun getMessageIdsByCategory(category: String): List<Long> =
        dao.getMessageIdsByCategory(category)

    fun getConversationList(): Flow<List<SmsMessageEntity>> = dao.getConversationList()

    fun getArchivedConversationList(): Flow<List<SmsMessageEntity>> =
        dao.getArchivedConversationList()

    fun getMessagesForAddress(address: String): Flow<List<SmsMessageEntity>> =
        dao.getMessagesForAddress(address)

    fun searchMessages(query: String): Flow<List<SmsMessageEntity>> {
        // Backslashes are escaped first so the backslashes added for % and _ are not doubled.
        // Example: 50%_ becomes 50\%\_.
        val escaped = escapeLikeQuery(query)
        return dao.searchMessages(escaped)
    }

    /**
     * Échappe les caractères spéciaux SQL LIKE dans une chaîne utilisateur.
     */
    private fun escapeLikeQuery(query: String): String =
        query.replace("\\", "\\\\")
             .replace("%", "\\%")
             .replace("_", "\\_")

    fun getUnreadCounts(): Flow<List<UnreadCount>> = dao.getUnreadCounts()

    suspend fun markConversationRead(address: String) =
        dao.markConversationRead(address)

    suspend fun markAllRead() =
        dao.markAllRead()

    suspend fun markConversationUnread(address: String) =
        dao.markConversationUnread(address)

    fun getCategoryCounts(): Flow<List<CategoryCount>> = dao.getCategoryCounts()

    suspend fun getAddressesForMessages(ids: List<Long>): List<String> =
        dao.getAddressesForMessages(ids)


    // ── Surcharges de catégorie par expéditeur ──────────────────────────────────

    fun getCategoryOverrides(): Flow<List<SenderCategoryOverride>> = overrideDao.getAll()

    suspend fun getCategoryOverridesOnce(): List<SenderCategoryOverride> = overrideDao.getAllOnce()

    suspend fun setCategoryOverride(address: String, category: String) {
        // NORMAL is never stored as an override; choosing it removes any existing override for the
        // address.
        if (category == "NORMAL") {
            overrideDao.deleteByAddress(address)
        } else {
            overrideDao.upsert(SenderCategoryOverride(address, category))
        }
    }

    suspend fun removeCategoryOverride(address: String) =
        overrideDao.deleteByAddress(address)

    // ── Catégories personnalisées ───────────────────────────────────────────────

    fun getCustomCategories(): Flow<List<CustomCategory>> = customCategoryDao.getAll()

    suspend fun getCustomCategoriesOnce(): List<CustomCategory> = customCategoryDao.getAllOnce()

    suspend fun addCustomCategory(category: CustomCategory): Long =
        customCategoryDao.insert(category)

    suspend fun updateCustomCategory(category: CustomCategory) =
        customCategoryDao.update(category)

    /**
     * Messages and overrides are matched by the category key, the category row by its id. Messages
     * are reset to NORMAL before the category row is removed.
     */
    suspend fun deleteCustomCategory(category: CustomCategory) {
        customCategoryDao.resetMessagesToNormal(category.key)
        customCategoryDao.deleteOverridesForCategory(category.key)
        customCategoryDao.deleteById(category.id)
    }

    /**
     * Applique les mots-clés d'une catégorie personnalisée aux messages existants
     * qui sont encore classés NORMAL. Retourne le nombre de messages reclassés.
     */
    suspend fun applyKeywordsToExistingMessages(category: CustomCategory): Int {
        // Keywords are normalized the same way as the bodies. Empty results are dropped because an
        // empty string is contained in every body and would match every message.
        val keywords = category.keywordList.map { TextNormalizer.normalize(it) }.filter { it.isNotEmpty() }
        if (keywords.isEmpty()) return 0
        val normalMessages = customCategoryDao.getNormalMessageBodies()
        val matchIds = normalMessages.filter { msg ->
            val normalizedBody = TextNormalizer.normalize(msg.body)
            keywords.any { normalizedBody.contains(it) }
        }.map { it.id }
        // Mise à jour par blocs de 500 identifiants
        matchIds.chunked(500).forEach { chunk ->
            customCategoryDao.setCategoryForIds(chunk, category.key)
        }
        // Returns the number of matched messages, which is also the number of ids sent for update.
        return matchIds.size
    }

    suspend fun hasAnyMessages(): Boolean = dao.hasAnyMessages()

    suspend fun getMessageById(id: Long): SmsMessageEntity? = dao.getMessageById(id)

    suspend fun latestIncomingCategory(address: String): String? =
        dao.latestIncomingCategory(address)

    suspend fun hasOutgoingTo(address: String): Boolean =
        dao.hasOutgoingTo(address)

    suspend fun insert(message: SmsMessageEntity): Long {
        // Si la conversation est déjà verrouillée, le nouveau message
        // hérite du verrouillage automatiquement.
        val inherit = dao.isConversationLocked(message.address) == true && !message.isLocked
        val effective = if (inherit) message.copy(isLocked = true) else message
        return dao.insert(effective)
    }

    suspend fun insertBatch(messages: List<SmsMessageEntity>) = dao.insertAll(messages)

    /**
     * Applique l'état restauré d'un message unique issu d'un backup
     * (catégorie, règle correspondante, archivage, verrou, corbeille).
     */
    suspend fun applyBackupState(
        id: Long,
        category: String,
        matchedRule: String?,
        archived: Boolean,
        locked: Boolean,
        deleted: Boolean,
        deletedAt: Long?,
        autoTrashed: Boolean
    ) = dao.applyBackupState(
        id, category, matchedRule, archived, locked,
        deleted, if (deleted) deletedAt ?: System.currentTimeMillis() else null,
        deleted && autoTrashed
    )

    /**
     * Archive ou désarchive tous les messages d'une conversation (par adresse).
     * Les messages archivés n'apparaissent plus dans la boîte de réception
     * mais restent accessibles dans la liste des conversations archivées.
     */
    suspend fun setConversationArchived(address: String, archived: Boolean) =
        dao.setConversationArchived(address, archived)

    suspend fun setConversationLocked(address: String, locked: Boolean) =
        dao.setConversationLocked(address, locked)

    /**
     * No lock state for the address counts as unlocked.
     */
    suspend fun isConversationLocked(address: String): Boolean =
        dao.isConversationLocked(address) ?: false

    suspend fun deleteConversation(address: String) {
        // One timestamp is shared by every message of the conversation.
        val now = System.currentTimeMillis()
        dao.softDeleteConversation(address, now)
    }

    suspend fun deleteMessage(id: Long) {
        dao.softDeleteMessage(id, System.currentTimeMillis())
    }

    suspend fun deleteMessages(ids: List<Long>) {
        dao.softDeleteMessages(ids, System.currentTimeMillis())
    }

    suspend fun deleteByCategory(category: String) {
        dao.softDeleteByCategory(category, System.currentTimeMillis())
    }

    /**
     * Reclassifie une liste de messages. Si [alsoRememberForSenders] est vrai,
     * la correction est aussi mémorisée par adresse : tous les futurs SMS du
     * même émetteur iront directement dans cette catégorie.
     */
    suspend fun setCategoryForMessages(
        ids: List<Long>,
        category: String,
        alsoRememberForSenders: Boolean = false
    ) {
        dao.setCategoryForMessages(ids, category)
        if (alsoRememberForSenders) {
            // Every sender of the given messages gets the override. With NORMAL this clears their
            // overrides instead.
            val addresses = dao.getAddressesForMessages(ids)
            addresses.forEach { setCategoryOverride(it, category) }
        }
    }

    fun getTrashedMessages(): Flow<List<SmsMessageEntity>> = dao.getTrashedMessages()

    suspend fun restoreFromTrash(id: Long) = dao.restoreFromTrash(id)

    suspend fun restoreMultipleFromTrash(ids: List<Long>) = dao.restoreMultipleFromTrash(ids)

    /**
     * Vide la corbeille. Si [systemContext] est fourni, supprime aussi
     * les messages correspondants dans la base système SMS/MMS (nécessite
     * d'être l'application SMS par défaut). Le résultat de cette
     * suppression est retourné pour permettre un retour utilisateur.
     */
    suspend fun emptyTrash(systemContext: Context? = null): SystemSmsWriter.SystemDeleteResult? {
        var result: SystemSmsWriter.SystemDeleteResult? = null
        if (systemContext != null) {
            // The trashed rows must be read before the local trash is emptied, or there would be
            // nothing left to match in the system store.
            val trashed = dao.getAllTrashedOnce()
            result = deleteFromSystem(systemContext, trashed)
        }
        // The local trash is emptied whatever the system deletion returns. The result is null when
        // no context was passed and the system store was not touched.
        dao.emptyTrash()
        return result
    }

    /**
     * Supprime dans la base système les SMS/MMS correspondant aux entités
     * (les MMS par transaction_id).
     */
    private suspend fun deleteFromSystem(
        ctx: Context,
        messages: List<SmsMessageEntity>
    ): SystemSmsWriter.SystemDeleteResult = withContext(Dispatchers.IO) {
        // Messages MMS : suppression par transaction_id.
        val mmsPairs = messages.mapNotNull { msg ->
            mmsDao?.getInfo(msg.id)?.let { msg.id to it.transactionId }
        }.toMap()

        // Messages with MMS info are kept out of the SMS pass so each message is deleted only
        // once. When mmsDao is null no message has MMS info, so all go through the SMS pass.
        val smsResult = SystemSmsWriter.deleteMatching(
            ctx,
            messages.filter { it.id !in mmsPairs }
        )

        var mmsDeleted = 0
        // MMS deletion is skipped when the SMS pass reports the app is not the default SMS app.
        if (mmsPairs.isNotEmpty() && !smsResult.notDefaultApp) {
            mmsPairs.values.forEach { tx ->
                if (SystemMmsWriter.deleteByTransaction(ctx, tx)) mmsDeleted++
            }
        }

        // Each MMS not removed counts as not found. If the app is not the default SMS app, none
        // were attempted, so all count. Example: 3 MMS with 2 deleted adds 1 to notFound; without
        // default-app status it adds 3.
        smsResult.copy(
            deleted = smsResult.deleted + mmsDeleted,
            notFound = smsResult.notFound + (
                if (smsResult.notDefaultApp) mmsPairs.size else mmsPairs.size - mmsDeleted
            )
        )
    }

    /**
     * Supprime définitivement de la corbeille, et tente aussi de supprimer
     * dans la base système.
     */
    suspend fun deleteFromTrash(
        ids: List<Long>,
        systemContext: Context? = null
    ): SystemSmsWriter.SystemDeleteResult? {
        var result: SystemSmsWriter.SystemDeleteResult? = null
        if (systemContext != null) {
            // Rows are read before the local delete for the same reason as in emptyTrash. Ids that
            // are not in the trash yield no rows and are not sent to the system store.
            val matching = dao.getTrashedByIds(ids)
            result = deleteFromSystem(systemContext, matching)
        }
        dao.deleteFromTrash(ids)
        return result
    }

    /**
     * Messages auto-déplacés vers la corbeille depuis [since],
     * regroupés par catégorie.
     */
    suspend fun countAutoTrashedSince(since: Long): List<CategoryCount> =
        dao.countAutoTrashedSince(since)

    /**
     * Purge les messages de la corbeille plus anciens que la rétention.
     * Retention par défaut : 30 jours.
     */
    suspend fun purgeExpiredTrash(retentionDays: Int = 30) {
        // Long factors keep the product from overflowing Int. 30 days is 2,592,000,000 ms, above
        // Int's maximum of 2,147,483,647.
        val cutoff = System.currentTimeMillis() - retentionDays * 24L * 60L * 60L * 1000L
        dao.purgeExpiredTrash(cutoff)
    }

    suspend fun setConversationCategoryOnly(address: String, category: String) =
        dao.setConversationCategory(address, category)

    /**
     * Déplace une conversation vers une catégorie ET apprend la correction
     * (toute la conversation dans la catégorie + règle par adresse).
     */
    suspend fun markConversationCategory(address: String, category: String) {
        // Unlike setConversationCategoryOnly, this also records a per-address override so later
        // messages follow it.
        dao.setConversationCategory(address, category)
        setCategoryOverride(address, category)
    }

    // ── Blacklist ──────────────────────────────────────────────────────────────

    fun getBlacklistEntries(): Flow<List<BlacklistEntry>> = blacklistDao.getAll()

    fun getBlacklistByType(type: BlacklistEntry.Type): Flow<List<BlacklistEntry>> =
        blacklistDao.getByType(type.name)

    suspend fun addBlacklistEntry(type: BlacklistEntry.Type, value: String) {
        // Blank values are ignored. Sender entries are stored in normalized phone form, other
        // types as trimmed text.
        val clean = value.trim()
        if (clean.isEmpty()) return
        val stored = if (type == BlacklistEntry.Type.SENDER) {
            PhoneNumberNormalizer.normalize(clean)
        } else {
            clean
        }
        blacklistDao.insert(BlacklistEntry(type = type.name, value = stored))
    }

    suspend fun removeBlacklistEntry(entry: BlacklistEntry) = blacklistDao.delete(entry)

    suspend fun getAllBlacklistEntriesOnce(): List<BlacklistEntry> = blacklistDao.getAllOnce()

    suspend fun deleteDemoMessages(prefix: String): Int = dao.deleteByAddressPrefix(prefix)

    suspend fun countDemoMessages(prefix: String): Int = dao.countByAddressPrefix(prefix)

    /**
     * Verrouille ou déverrouille une liste de messages par leurs IDs.
     */
    suspend fun toggleLockedForMessages(ids: List<Long>, locked: Boolean) {
        dao.updateLockedStatus(ids, locked)
    }

    /** Tous les messages pour backup. */
    suspend fun getAllMessagesForBackup(): List<SmsMessageEntity> = dao.getAllMessagesForBackup()
}
