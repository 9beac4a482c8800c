/*
 * Room DAO for user-made categories: it reads them as a live Flow or as a one-shot list, both
 * sorted by name case-insensitively, and inserts, updates or deletes them by id. It also writes to
 * sms_messages and sender_category_overrides by category key. resetMessagesToNormal and
 * deleteOverridesForCategory remove a key's traces from those tables, and setCategoryForIds
 * assigns a key to chosen message ids.
 */
package com.calbenex.app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomCategoryDao {

    @Query("SELECT * FROM custom_categories ORDER BY name COLLATE NOCASE ASC")
    fun getAll(): Flow<List<CustomCategory>>

    @Query("SELECT * FROM custom_categories ORDER BY name COLLATE NOCASE ASC")
    suspend fun getAllOnce(): List<CustomCategory>

    /**
     * Returns the generated row id, which CustomCategory.keyFor turns into the "CUSTOM_<id>" key
     * used in the message tables.
     */
    @Insert
    suspend fun insert(category: CustomCategory): Long

    @Update
    suspend fun update(category: CustomCategory)

    @Query("DELETE FROM custom_categories WHERE id = :id")
    suspend fun deleteById(id: Long)

    /** Bu etikete işaretlenmiş mesajları NORMAL'e döndürür. */
    @Query("UPDATE sms_messages SET category = 'NORMAL', matched_rule = NULL WHERE category = :category")
    suspend fun resetMessagesToNormal(category: String)

    @Query("DELETE FROM sender_category_overrides WHERE category = :category")
    suspend fun deleteOverridesForCategory(category: String)

    /**
     * Clearing matched_rule marks these rows as manually assigned rather than matched by a rule.
     */
    @Query("UPDATE sms_messages SET category = :category, matched_rule = NULL WHERE id IN (:ids)")
    suspend fun setCategoryForIds(ids: List<Long>, category: String)

    /** Yalnızca NORMAL kategorideki mesajların id ve içerikleri. */
    @Query("SELECT id, body FROM sms_messages WHERE category = 'NORMAL'")
    suspend fun getNormalMessageBodies(): List<MessageIdBody>
}
