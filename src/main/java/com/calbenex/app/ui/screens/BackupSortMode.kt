package com.calbenex.app.ui.screens

/**
 * Private to this file, so no other file can name these modes.
 */
private enum class BackupSortMode { TARIH_YENIDEN_ESKIYE, TARIH_ESKIDEN_YENIYE }
