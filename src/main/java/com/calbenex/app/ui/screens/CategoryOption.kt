package com.calbenex.app.ui.screens

/** Any category entry — built-in or custom — for use in pickers. */
data class CategoryOption(val key: String, val label: String, val isCustom: Boolean)
