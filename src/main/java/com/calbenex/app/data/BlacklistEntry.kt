package com.calbenex.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A blocked sender or content word. [type] holds a [Type] name; addedAt defaults to the current
 * time and the id to 0, so Room assigns the key.
 */
@Entity(tableName = "blacklist_entries")
data class BlacklistEntry(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: String,
    val value: String,
    @ColumnInfo(name = "added_at") val addedAt: Long = System.currentTimeMillis()
) {
    enum class Type { SENDER, CONTENT }
}
