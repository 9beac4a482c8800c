/*
 * Pairs a category name with its integer count.
 */
package com.calbenex.app.data

data class CategoryCount(
    val category: String,
    val count: Int
)
