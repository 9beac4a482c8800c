/*
 * Maps each MMS record's message id to an MmsView holding its parts.
 */
package com.calbenex.app.viewmodel

import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPart

internal fun mapMmsByConversation(conversations: List<MmsInfo>, allParts: List<MmsPart>): Map<Long, MmsView> {
            val partsByMessage = allParts.groupBy { it.messageId }
            // Duplicate message ids keep the last record; records without parts get an empty list.
            return conversations.associate { conv ->
                conv.messageId to MmsView(conv, partsByMessage[conv.messageId] ?: emptyList())
            }
}
