/*
 * Room entity for one MMS part row, tied to its message by message_id and ordered by seq, holding
 * a MIME type with an optional file name or text.
 */
package com.calbenex.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pièce d'un MMS : type MIME, nom de fichier éventuel et texte éventuel.
 */
@Entity(tableName = "mms_parts")
data class MmsPart(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "message_id") val messageId: Long,
    val seq: Int,
    @ColumnInfo(name = "content_type") val contentType: String,
    @ColumnInfo(name = "file_name") val fileName: String?,
    val text: String?,
) {
    /**
     * The prefix match is case-sensitive, so "IMAGE/png" fails, while "image/png; name=a" matches.
     */
    fun isImage() = contentType.startsWith("image/")
    fun isVideo() = contentType.startsWith("video/")
    fun isAudio() = contentType.startsWith("audio/")
}
