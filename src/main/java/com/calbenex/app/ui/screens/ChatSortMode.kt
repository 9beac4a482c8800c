/*
 * Lists the two sort modes for chats; the entries carry no data.
 */
package com.calbenex.app.ui.screens

internal enum class ChatSortMode {
    TARIH_ESKIDEN_YENIYE,
    TARIH_YENIDEN_ESKIYE
}
