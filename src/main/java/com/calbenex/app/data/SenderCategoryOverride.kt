package com.calbenex.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kullanıcının bir gönderici için seçtiği kategori; aynı adresten gelen
 * sonraki mesajlar doğrudan bu kategoriye gider.
 */
@Entity(tableName = "sender_category_overrides")
data class SenderCategoryOverride(
    @PrimaryKey val address: String,
    val category: String,
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis()
)
