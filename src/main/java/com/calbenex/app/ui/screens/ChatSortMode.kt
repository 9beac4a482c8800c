package com.calbenex.app.ui.screens

private enum class ChatSortMode {
    TARIH_ESKIDEN_YENIYE,
    TARIH_YENIDEN_ESKIYE
}
