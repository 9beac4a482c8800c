package com.calbenex.app.data

/**
 * Pièce d'un MMS : type MIME, nom de fichier éventuel et texte éventuel.
 */
data class MmsPart(
    val id: Long = 0,
    val messageId: Long,
    val seq: Int,
    val contentType: String,
    val fileName: String?,
    val text: String?,
) {
    /**
     * Prefix checks are case-sensitive, so "Image/png" matches none of these.
     */
    fun isImage() = contentType.startsWith("image/")
    fun isVideo() = contentType.startsWith("video/")
    fun isAudio() = contentType.startsWith("audio/")
}
