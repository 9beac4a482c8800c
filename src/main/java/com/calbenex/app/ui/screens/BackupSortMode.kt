package com.calbenex.app.ui.screens

/**
 * Shared by the screen and its pieces.
 */
internal enum class BackupSortMode { TARIH_YENIDEN_ESKIYE, TARIH_ESKIDEN_YENIYE }
