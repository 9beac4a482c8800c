package com.calbenex.app.data

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.mms.MmsStorage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Yedekleme ve geri yükleme. Yedek, seçilen klasöre yazılan tek bir JSON dosyasıdır: mesajlar
 * durumlarıyla, MMS'ler ekleriyle, kara liste, gönderici kategori ezmeleri, özel kategoriler ve
 * [PreferenceSchema]'nın geri yüklenebilir saydığı ayarlar.
 */
object BackupManager {
    private const val TAG = "BackupManager"
    /**
     * Import stops unless the file's format field equals this value.
     */
    private const val FORMAT = "calbenex_backup"
    /**
     * Written into every backup; import does not read it.
     */
    private const val VERSION = 1
    /**
     * A chosen folder that already has this name is used as is instead of getting a nested copy.
     */
    private const val SUBFOLDER = "CalbeNex Yedek"
    const val FULL_PREFIX = "calbenex_yedek_"
    /**
     * listBackupFiles marks a file as selective only by this name prefix, so renaming a file
     * changes how it is listed.
     */
    const val SELECTIVE_PREFIX = "calbenex_secili_yedek_"

    /** Klasördeki bir yedek dosyası; seçmeli yedekler adlarının önekiyle ayrılır. */
    data class BackupFileInfo(
        val uri: Uri,
        val name: String,
        val lastModified: Long,
        val sizeBytes: Long,
        val isSelective: Boolean
    )

    // A file:// folder is a plain directory; anything else is a SAF tree chosen by the user.
    private fun folderOf(context: Context, folderUri: Uri): DocumentFile? =
        if (folderUri.scheme == "file") DocumentFile.fromFile(File(folderUri.path!!))
        else DocumentFile.fromTreeUri(context, folderUri)

    /**
     * Seçilen klasörün içinde uygulamanın yedek alt klasörünü bulur ya da oluşturur. Oluşturulamazsa
     * seçilen klasörün kendisi kullanılır.
     */
    fun resolveOrCreateSubfolder(context: Context, treeUri: Uri): Uri {
        /**
         * When no DocumentFile can be made for the URI, the URI is returned unchanged.
         */
        val root = folderOf(context, treeUri) ?: return treeUri
        if (root.name == SUBFOLDER) return root.uri
        /**
         * A same-named entry that is not a directory is passed over, and a new directory is
         * requested instead.
         */
        val sub = root.findFile(SUBFOLDER)?.takeIf { it.isDirectory } ?: root.createDirectory(SUBFOLDER)
        /**
         * If creation fails, the backup goes straight into the chosen folder.
         */
        return sub?.uri ?: root.uri
    }

    /** Klasördeki .json/.txt yedekleri, en yenisi önce. */
    fun listBackupFiles(context: Context, folderUri: Uri): List<BackupFileInfo> =
        runCatching {
            // Names are matched case-sensitively, so a file ending in .JSON is not listed; any
            // error while listing is logged and gives an empty list.
            folderOf(context, folderUri)?.listFiles().orEmpty()
                .filter { it.isFile && (it.name.orEmpty().endsWith(".json") || it.name.orEmpty().endsWith(".txt")) }
                .map {
                    val name = it.name.orEmpty()
                    BackupFileInfo(it.uri, name, it.lastModified(), it.length(), name.startsWith(SELECTIVE_PREFIX))
                }
                .sortedByDescending { it.lastModified }
        }.onFailure { Log.e(TAG, "Yedekler listelenemedi", it) }.getOrDefault(emptyList())

    fun deleteBackupFile(context: Context, uri: Uri): Boolean {
        // A single document is opened with fromSingleUri because it is not a tree; a null
        // DocumentFile or a thrown error both give false.
        val file = if (uri.scheme == "file") DocumentFile.fromFile(File(uri.path!!))
        else DocumentFile.fromSingleUri(context, uri)
        return runCatching { file?.delete() == true }.getOrDefault(false)
    }

    /** Her şeyi yedekler; (mesaj sayısı, dosya adı) döner. */
    suspend fun exportToFolder(context: Context, folderUri: Uri, repository: SmsRepository): Result<Pair<Int, String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The count returned to the caller is the size of this list; MMS rows are not
                // counted separately.
                val messages = repository.getAllMessagesForBackup()
                val root = backupJson(context, messages, selective = false)
                // The entry type is stored as a string, and import turns it back with
                // BlacklistEntry.Type.valueOf, so it must stay an enum constant name.
                root.put("blacklist", JSONArray().apply {
                    repository.getAllBlacklistEntriesOnce().forEach {
                        put(JSONObject().put("type", it.type).put("value", it.value).put("addedAt", it.addedAt))
                    }
                })
                // Categories are stored as raw keys; import passes them through its key map so
                // they follow renumbered custom categories.
                root.put("overrides", JSONArray().apply {
                    repository.getCategoryOverridesOnce().forEach {
                        put(JSONObject().put("address", it.address).put("category", it.category))
                    }
                })
                // The id is exported so import can rebuild each category's key and match it
                // against keys stored in messages and overrides.
                root.put("customCategories", JSONArray().apply {
                    repository.getCustomCategoriesOnce().forEach {
                        put(
                            JSONObject().put("id", it.id).put("name", it.name).put("colorArgb", it.colorArgb)
                                .put("keywords", it.keywords).put("createdAt", it.createdAt)
                        )
                    }
                })
                root.put("settings", exportSettings(context))
                // The name carries a timestamp with one-second resolution.
                val name = writeFile(context, folderUri, FULL_PREFIX + stamp() + ".json", root)
                messages.size to name
            }
        }

    /** Yalnızca verilen mesajları (ve MMS eklerini) seçmeli yedek olarak yazar. */
    suspend fun exportSelectedMessagesToFolder(
        context: Context,
        folderUri: Uri,
        messages: List<SmsMessageEntity>
    ): Result<Pair<Int, String>> = withContext(Dispatchers.IO) {
        runCatching {
            val root = backupJson(context, messages, selective = true)
            val name = writeFile(context, folderUri, SELECTIVE_PREFIX + stamp() + ".json", root)
            messages.size to name
        }
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language; the time zone is the device
     * default.
     */
    private fun stamp(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

    private fun writeFile(context: Context, folderUri: Uri, name: String, root: JSONObject): String {
        // Failures throw rather than return, so the caller's runCatching turns them into a failed
        // Result.
        val folder = folderOf(context, folderUri) ?: error("Yedek klasoru acilamadi: $folderUri")
        // A plain directory adds the extension of the MIME type itself; a SAF tree keeps the given name.
        val file = folder.createFile("application/json", if (folderUri.scheme == "file") name.removeSuffix(".json") else name)
            ?: error("Yedek dosyasi olusturulamadi: $name")
        // The whole JSON text is built in memory and written in one call; a null stream means the
        // provider could not open the new file.
        context.contentResolver.openOutputStream(file.uri)?.use { it.write(root.toString().toByteArray(Charsets.UTF_8)) }
            ?: error("Yedek dosyasi yazilamadi: $name")
        // The file's own name is preferred, since in a plain directory the extension is added by
        // createFile rather than taken from the requested name.
        return file.name ?: name
    }

    /**
     * Only MMS data of the given messages is written, so a selective backup carries just the
     * attachments of its own messages.
     */
    private suspend fun backupJson(context: Context, messages: List<SmsMessageEntity>, selective: Boolean): JSONObject {
        val mmsDao = (context.applicationContext as CalbeNexApplication).database.mmsDao()
        val ids = messages.map { it.id }.toSet()
        // All parts are loaded and filtered in memory, then grouped by message id so each info row
        // finds its parts directly.
        val parts = mmsDao.allParts().filter { it.messageId in ids }.groupBy { it.messageId }
        val mediaDir = MmsStorage.mediaDir(context)
        val mms = JSONArray()
        // An info row with no matching parts gets an empty parts array.
        mmsDao.allInfos().filter { it.messageId in ids }.forEach { info ->
            mms.put(
                JSONObject().put("messageId", info.messageId).put("transactionId", info.transactionId)
                    .put("contentLocation", info.contentLocation).put("status", info.status)
                    .put("sizeBytes", info.sizeBytes).put("subscriptionId", info.subscriptionId)
                    .put("updatedAt", info.updatedAt).put("fromAddress", info.fromAddress)
                    .put("parts", JSONArray().apply {
                        // data stays null when the part has no file name or the file is gone;
                        // putting null into a JSONObject drops the key, and optStringOrNull on
                        // import reads the missing key as null, so such a part is restored without
                        // a file.
                        parts[info.messageId].orEmpty().forEach { part ->
                            // The media file goes into the backup itself, so a restore needs no other file.
                            val data = part.fileName?.let { File(mediaDir, it) }?.takeIf { it.exists() }
                                ?.let { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
                            put(
                                JSONObject().put("seq", part.seq).put("contentType", part.contentType)
                                    .put("fileName", part.fileName).put("text", part.text).put("data", data)
                            )
                        }
                    })
            )
        }
        // Each message keeps its current id so import can link it to its entry in the mms array.
        return JSONObject()
            .put("format", FORMAT)
            .put("version", VERSION)
            .put("createdAt", System.currentTimeMillis())
            .put("selective", selective)
            .put("messages", JSONArray().apply {
                messages.forEach { m ->
                    put(
                        JSONObject().put("id", m.id).put("address", m.address).put("body", m.body)
                            .put("timestamp", m.timestamp).put("isIncoming", m.isIncoming)
                            .put("category", m.category).put("matchedRule", m.matchedRule)
                            .put("isArchived", m.isArchived).put("isLocked", m.isLocked)
                            .put("isDeleted", m.isDeleted).put("deletedAt", m.deletedAt)
                            .put("isRead", m.isRead).put("autoTrashed", m.autoTrashed)
                    )
                }
            })
            .put("mms", mms)
    }

    // Every preference file the schema names; each value is stored with its type code.
    private fun exportSettings(context: Context): JSONObject {
        // Keys from the three schema maps are merged into a set, so a file named in more than one
        // map is exported once.
        val files = PreferenceSchema.prefsSchema.keys + PreferenceSchema.categoryPrefs.keys + PreferenceSchema.fallbackTypes.keys
        val settings = JSONObject()
        for (file in files.map { it as String }.toSet()) {
            val values = JSONObject()
            // Every stored entry is read; values of other types, and any file, key and type
            // combination the schema does not accept, are skipped.
            context.getSharedPreferences(file, Context.MODE_PRIVATE).all.forEach { (key, value) ->
                val type = when (value) {
                    is Boolean -> "b"
                    is Int -> "i"
                    is Long -> "l"
                    is Float -> "f"
                    is String -> "s"
                    is Set<*> -> "set"
                    else -> return@forEach
                }
                if (!PreferenceSchema.matchesPreference(file, key, type)) return@forEach
                // String sets become JSON arrays; import rebuilds them as a set of strings.
                val v: Any = if (value is Set<*>) JSONArray(value.toList()) else value!!
                values.put(key, JSONObject().put("t", type).put("v", v))
            }
            // A file with nothing exportable is left out rather than written as an empty object.
            if (values.length() > 0) settings.put(file, values)
        }
        return settings
    }

    /**
     * isNull is true for a missing key as well as for a JSON null, so both give null in these
     * helpers.
     */
    private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else getString(key)
    private fun JSONObject.optLongOrNull(key: String): Long? = if (isNull(key)) null else getLong(key)

    /**
     * Bir yedeği geri yükler. Dosya önce bütünüyle okunur; bozuk ya da tanınmayan bir dosya hiçbir
     * şey yazılmadan reddedilir. Aynı (adres, gövde, zaman, yön) mesaj yeniden eklenmez: çöpteyse
     * geri getirilir, durumu farklıysa güncellenir.
     */
    suspend fun importFromUri(context: Context, uri: Uri, repository: SmsRepository): Result<ImportSummary> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The whole file is read into one string before parsing.
                val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
                    ?: error("Yedek dosyasi acilamadi: $uri")
                val root = JSONObject(text)
                // A missing or different format field stops the import here, before any data is
                // written.
                require(root.optString("format") == FORMAT) { "Tanınmayan yedek dosyası" }
                val messages = root.getJSONArray("messages").let { arr ->
                    (0 until arr.length()).map { i ->
                        val o = arr.getJSONObject(i)
                        // The backup's id is kept beside the entity because the inserted row gets
                        // a new id while the mms array is keyed by the old one; a missing isRead
                        // is read as true.
                        o.getLong("id") to SmsMessageEntity(
                            address = o.getString("address"),
                            body = o.getString("body"),
                            timestamp = o.getLong("timestamp"),
                            isIncoming = o.getBoolean("isIncoming"),
                            category = o.getString("category"),
                            matchedRule = o.optStringOrNull("matchedRule"),
                            isArchived = o.optBoolean("isArchived"),
                            isLocked = o.optBoolean("isLocked"),
                            isDeleted = o.optBoolean("isDeleted"),
                            deletedAt = o.optLongOrNull("deletedAt"),
                            isRead = o.optBoolean("isRead", true),
                            autoTrashed = o.optBoolean("autoTrashed")
                        )
                    }
                }
                val mms = root.optJSONArray("mms") ?: JSONArray()
                // If two mms objects share a messageId, the later one wins.
                val mmsByOldId = (0 until mms.length()).map { mms.getJSONObject(it) }.associateBy { it.getLong("messageId") }
                val blacklist = root.optJSONArray("blacklist") ?: JSONArray()
                val overrides = root.optJSONArray("overrides") ?: JSONArray()
                val categories = root.optJSONArray("customCategories") ?: JSONArray()
                val settings = root.optJSONObject("settings") ?: JSONObject()

                // Custom categories first: messages and overrides carry their "CUSTOM_<id>" keys.
                val keyMap = HashMap<String, String>()
                // Read once before the loop, so two backup categories with the same name are both
                // compared only against the categories that existed before import.
                val existingCategories = repository.getCustomCategoriesOnce()
                for (i in 0 until categories.length()) {
                    val o = categories.getJSONObject(i)
                    val category = CustomCategory(
                        id = o.getLong("id"), name = o.getString("name"), colorArgb = o.getInt("colorArgb"),
                        keywords = o.getString("keywords"), createdAt = o.optLong("createdAt", System.currentTimeMillis())
                    )
                    // An existing category with the same name is reused, so importing twice does
                    // not duplicate it; its own color and keywords are kept.
                    val same = existingCategories.firstOrNull { it.name == category.name }
                    val newKey = if (same != null) same.key else {
                        // The backup's id is kept when it is free, so a restore into an empty database keeps the keys.
                        val keepId = existingCategories.none { it.id == category.id }
                        // When the id is taken, a copy with id 0 is inserted and the key comes
                        // from the id addCustomCategory returns. Example: backup id 3 with 3
                        // already used is stored as, say, 7, and the key for 3 then maps to the
                        // key for 7.
                        CustomCategory.keyFor(repository.addCustomCategory(if (keepId) category else category.copy(id = 0)))
                    }
                    keyMap[category.key] = newKey
                }
                // Keys not in the map, such as built-in categories, pass through unchanged.
                fun mapKey(category: String) = keyMap[category] ?: category

                // Lists compare by content, so address, body, timestamp and direction together
                // form the key; if two stored messages share all four, the later one is kept in
                // the map.
                val existing = repository.getAllMessagesForBackup()
                    .associateBy { listOf(it.address, it.body, it.timestamp, it.isIncoming) }
                var revived = 0
                var updated = 0
                val toInsert = ArrayList<Pair<Long, SmsMessageEntity>>()
                for ((oldId, m) in messages) {
                    val msg = m.copy(category = mapKey(m.category))
                    val found = existing[listOf(msg.address, msg.body, msg.timestamp, msg.isIncoming)]
                    // A message not yet stored is queued for the batch insert together with its
                    // old id.
                    if (found == null) {
                        toInsert.add(oldId to msg)
                    } else if (found.isDeleted && !msg.isDeleted) {
                        // A trashed copy of a live backup message is brought back and given the
                        // backup's category, rule, archive and lock state.
                        repository.applyBackupState(found.id, msg.category, msg.matchedRule, msg.isArchived, msg.isLocked, false, null, false)
                        revived++
                    } else if (!found.isDeleted && !msg.isDeleted && (found.category != msg.category ||
                            found.matchedRule != msg.matchedRule || found.isArchived != msg.isArchived || found.isLocked != msg.isLocked)
                    ) {
                        // A live copy is updated only if category, rule, archive or lock state
                        // differs; a deleted backup message never changes a stored one, and read
                        // state is not compared.
                        repository.applyBackupState(found.id, msg.category, msg.matchedRule, msg.isArchived, msg.isLocked, false, null, false)
                        updated++
                    }
                }
                // All new messages go in one batch, and the returned ids are matched to toInsert
                // by position.
                val newIds = repository.insertBatch(toInsert.map { it.second })
                var added = 0
                var trashed = 0
                var mmsRestored = 0
                val mmsDao = (context.applicationContext as CalbeNexApplication).database.mmsDao()
                val mediaDir = MmsStorage.mediaDir(context)
                toInsert.forEachIndexed { index, (oldId, msg) ->
                    val newId = newIds.getOrNull(index) ?: -1L
                    // A missing id or one of 0 or less counts as not inserted, so neither the
                    // message nor its MMS is counted or restored.
                    if (newId <= 0L) return@forEachIndexed
                    if (msg.isDeleted) trashed++ else added++
                    val info = mmsByOldId[oldId] ?: return@forEachIndexed
                    val partsJson = info.optJSONArray("parts") ?: JSONArray()
                    val parts = (0 until partsJson.length()).map { i ->
                        val p = partsJson.getJSONObject(i)
                        // The file name is built from the new id and seq. Example: new id 42 and
                        // seq 1 give 42_1 plus the extension for the content type; an existing
                        // file with that name is overwritten.
                        val seq = p.getInt("seq")
                        val contentType = p.getString("contentType")
                        // Part files are named after the new message id, as the app names them.
                        val fileName = p.optStringOrNull("data")?.let { data ->
                            val name = "${newId}_$seq.${MmsStorage.extensionFor(contentType)}"
                            File(mediaDir, name).writeBytes(Base64.decode(data, Base64.NO_WRAP))
                            name
                        }
                        // A part without embedded data keeps a null file name, so only its text is
                        // restored.
                        MmsPart(0L, newId, seq, contentType, fileName, p.optStringOrNull("text"))
                    }
                    // Parts are inserted before the info row.
                    mmsDao.insertParts(parts)
                    // getString throws when transactionId or status is absent, which ends the
                    // import with a failure; a missing subscriptionId becomes -1 and a missing
                    // updatedAt becomes the current time.
                    mmsDao.upsertInfo(
                        MmsInfo(
                            messageId = newId,
                            transactionId = info.getString("transactionId"),
                            contentLocation = info.optStringOrNull("contentLocation"),
                            status = info.getString("status"),
                            sizeBytes = info.optLongOrNull("sizeBytes"),
                            subscriptionId = info.optInt("subscriptionId", -1),
                            updatedAt = info.optLong("updatedAt", System.currentTimeMillis()),
                            fromAddress = info.optStringOrNull("fromAddress")
                        )
                    )
                    mmsRestored++
                }

                // An entry whose type and value pair is already stored is skipped, so repeated
                // imports add no duplicates; an unknown type name makes valueOf throw.
                val existingBlacklist = repository.getAllBlacklistEntriesOnce().map { it.type to it.value }.toSet()
                for (i in 0 until blacklist.length()) {
                    val o = blacklist.getJSONObject(i)
                    if ((o.getString("type") to o.getString("value")) !in existingBlacklist) {
                        repository.addBlacklistEntry(BlacklistEntry.Type.valueOf(o.getString("type")), o.getString("value"))
                    }
                }
                // Overrides are written even where one exists, so the backup's category replaces
                // the stored one for that address.
                for (i in 0 until overrides.length()) {
                    val o = overrides.getJSONObject(i)
                    repository.setCategoryOverride(o.getString("address"), mapKey(o.getString("category")))
                }
                // The registry is reloaded so classification sees categories added by this import.
                CustomCategoryRegistry.refresh(repository.getCustomCategoriesOnce())

                var settingsRestored = false
                settings.keys().forEach { file ->
                    val values = settings.getJSONObject(file)
                    // The file name comes from the backup, but only keys the schema accepts for
                    // that file are written.
                    val prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    values.keys().forEach { key ->
                        val entry = values.getJSONObject(key)
                        val type = entry.getString("t")
                        // Only what the schema marks restorable, with the type it expects, is written.
                        if (PreferenceSchema.matchesPreference(file, key, type)) {
                            val value: Any = when (type) {
                                "b" -> entry.getBoolean("v")
                                "i" -> entry.getInt("v")
                                "l" -> entry.getLong("v")
                                "f" -> entry.getDouble("v").toFloat()
                                "set" -> entry.getJSONArray("v").let { a -> (0 until a.length()).map { a.getString(it) }.toSet() }
                                else -> entry.getString("v")
                            }
                            // A value equal to the stored one changes nothing and is not counted.
                            if (prefs.all[key] != value) {
                                when (value) {
                                    is Boolean -> editor.putBoolean(key, value)
                                    is Int -> editor.putInt(key, value)
                                    is Long -> editor.putLong(key, value)
                                    is Float -> editor.putFloat(key, value)
                                    is Set<*> -> editor.putStringSet(key, value.map { it as String }.toSet())
                                    else -> editor.putString(key, value as String)
                                }
                                settingsRestored = true
                            }
                        }
                    }
                    // One apply per file commits all keys changed in it together.
                    editor.apply()
                }
                Log.d(TAG, "Geri yukleme: eklenen=$added, geri getirilen=$revived, guncellenen=$updated, mms=$mmsRestored")
                // ImportSummary gets 0 and false in its sixth and seventh positions here.
                ImportSummary(added, revived, mmsRestored, updated, settingsRestored, 0, false, trashed)
            }
        }
}
