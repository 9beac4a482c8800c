package com.calbenex.app.notification

import com.calbenex.app.classifier.TextNormalizer

/**
 * Anlık olarak ekranda hangi sohbetin açık olduğunu izler.
 *
 * Uygulama içinde bir sohbet açıkken, o kişiden gelen SMS için sistem bildirimi
 * gösterilmez; kullanıcı zaten mesajı ekrandan görüyor. Bildirim yalnızca
 * başka bir ekran açıkken veya uygulama arka plandayken gösterilir.
 */
object ActiveConversationTracker {

    /**
     * Volatile so a conversation opened on the UI thread is seen at once by whichever thread posts
     * the incoming SMS notification.
     */
    @Volatile
    private var activeAddress: String? = null

    fun setActive(address: String?) {
        activeAddress = address
    }

    fun isActive(address: String): Boolean {
        // With no open conversation, nothing is suppressed.
        val active = activeAddress ?: return false
        // Both sides are normalized, so two formattings of the same sender count as the same
        // conversation.
        return TextNormalizer.normalizeSender(active) == TextNormalizer.normalizeSender(address)
    }
}
