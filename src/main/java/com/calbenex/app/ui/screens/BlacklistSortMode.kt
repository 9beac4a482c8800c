package com.calbenex.app.ui.screens

/**
 * Private to this file, so no other file can name these modes.
 */
private enum class BlacklistSortMode { YENI_EKLENEN, ESKI_EKLENEN, A_Z, Z_A }
