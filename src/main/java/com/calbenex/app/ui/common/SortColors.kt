/*
 * Four fixed, fully opaque ARGB colors, named for sort and category choices.
 */
package com.calbenex.app.ui.common

import androidx.compose.ui.graphics.Color

object SortColors {
    val Date = Color(0xFF1565C0)
    val Name = Color(0xFF6A1B9A)
    val Risky = Color(0xFFC62828)
    val Normal = Color(0xFF2E7D32)
}
