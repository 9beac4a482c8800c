package com.calbenex.app.ui.screens

/**
 * Shared by the screen and its pieces.
 */
internal enum class BlacklistSortMode { YENI_EKLENEN, ESKI_EKLENEN, A_Z, Z_A }
