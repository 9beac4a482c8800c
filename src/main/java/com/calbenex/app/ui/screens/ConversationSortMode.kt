package com.calbenex.app.ui.screens

/** Sort mode for the conversations list. */
enum class ConversationSortMode {
    /**
     * Reordering these entries changes their ordinal values.
     */
    TARIH_YENIDEN_ESKIYE, // newest first
    TARIH_ESKIDEN_YENIYE, // oldest first
    AD_A_DAN_Z_YE,        // A..Z
    AD_Z_DEN_A_YA,        // Z..A
    KATEGORI_RISKLIDEN_NORMALE, // risky first
    KATEGORI_NORMALDEN_RISKLIYE // normal first
}
