/*
 * Copies the SMS rows already on the device into the app's repository, reporting progress as it
 * goes. The provider's row count is read once. Pages are then queried and read on the IO
 * dispatcher. Each non-blank row is normalized, labeled by the manual spam registry or else by the
 * heuristic classifier, and built into an entity. Each page is inserted before the next one is
 * queried.
 */
package com.calbenex.app.viewmodel

import android.app.Application
import android.provider.Telephony
import android.util.Log
import com.calbenex.app.classifier.HeuristicSmsClassifier
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.PhoneNumberNormalizer
import com.calbenex.app.data.SmsMessageEntity
import com.calbenex.app.data.SmsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cihazdaki mevcut SMS geçmişini ilk açılışta uygulamanın veritabanına aktarır.
 */
class SmsHistoryImporter(private val application: Application, private val repository: SmsRepository) {

    /**
     * Pages through the SMS provider newest first, 300 rows at a time, classifies every
     * non-blank message and stores each page. Returns the number of imported messages.
     */
    suspend fun importExistingHistory(onProgress: (current: Int, total: Int) -> Unit): Int {
        val resolver = application.contentResolver
        val projection = arrayOf("_id", "address", "body", "date", "type")
        // Counts every provider row, blank bodies included, so imported can end below total; a
        // null cursor gives 0.
        val total = withContext(Dispatchers.IO) {
            resolver.query(Telephony.Sms.CONTENT_URI, arrayOf("_id"), null, null, null)?.use { it.count } ?: 0
        }
        Log.d("SmsHistoryImporter", "Import basliyor, toplam (content provider): " + total)
        // Keyset paging: Long.MAX_VALUE lets the first query match every id. In descending order
        // the last row read has the smallest id, so a page ending at _id 701 makes the next query
        // _id < 701.
        var lastId = Long.MAX_VALUE
        var imported = 0
        do {
            val page = withContext(Dispatchers.IO) {
                resolver.query(
                    Telephony.Sms.CONTENT_URI, projection, "_id < ?", arrayOf(lastId.toString()),
                    "_id DESC LIMIT 300"
                )?.use { cursor ->
                    val batch = ArrayList<SmsMessageEntity>()
                    val idColumn = cursor.getColumnIndexOrThrow("_id")
                    val addressColumn = cursor.getColumnIndexOrThrow("address")
                    val bodyColumn = cursor.getColumnIndexOrThrow("body")
                    val dateColumn = cursor.getColumnIndexOrThrow("date")
                    val typeColumn = cursor.getColumnIndexOrThrow("type")
                    while (cursor.moveToNext()) {
                        lastId = cursor.getLong(idColumn)
                        // A null address is replaced by a fixed placeholder, so normalize always
                        // gets a non-null string.
                        val address = PhoneNumberNormalizer.normalize(cursor.getString(addressColumn) ?: "Bilinmiyor")
                        val body = cursor.getString(bodyColumn) ?: ""
                        // Type 1 is the provider's inbox type; sent, draft and other types are
                        // stored as outgoing.
                        val isIncoming = cursor.getInt(typeColumn) == 1
                        if (body.isNotBlank()) {
                            val (category, source) = if (ManualSpamRegistry.isMarkedSpam(application, address)) {
                                "USER_MARKED_SPAM" to "manual_spam_registry"
                            } else {
                                val classification = HeuristicSmsClassifier.classify(body, address)
                                classification.categoryKey to classification.matchedRule
                            }
                            // User-marked spam is stored already deleted and auto-trashed, stamped
                            // with the import time.
                            val userMarked = category == "USER_MARKED_SPAM"
                            batch.add(
                                SmsMessageEntity(
                                    address = address, body = body, timestamp = cursor.getLong(dateColumn),
                                    isIncoming = isIncoming, category = category, matchedRule = source,
                                    isDeleted = userMarked,
                                    deletedAt = if (userMarked) System.currentTimeMillis() else null,
                                    isRead = true, autoTrashed = userMarked
                                )
                            )
                        }
                    }
                    // The raw row count, not the batch size, decides whether to continue, so a
                    // full page of blank bodies still leads to the next page.
                    cursor.count to batch
                }
            }
            // Ending early keeps earlier pages inserted and counted in the return value.
            if (page == null) {
                Log.w("SmsHistoryImporter", "Cursor null d\u00f6nd\u00fc, lastId=" + lastId + " -- durduruluyor")
                break
            }
            val (count, batch) = page
            if (batch.isNotEmpty()) {
                repository.insertBatch(batch)
                imported += batch.size
            }
            Log.d(
                "SmsHistoryImporter",
                "Sayfa islendi: lastId=" + lastId + ", sayfadaki=" + count + ", kumulatif imported=" + imported
            )
            // Called after every page, even one that added nothing.
            onProgress(imported, total)
            // A page shorter than 300 rows was the last one; an empty page also ends the import.
        } while (count >= 300)
        Log.d("SmsHistoryImporter", "Import tamamlandi: $imported / $total mesaj (son _id=$lastId)")
        return imported
    }
}
