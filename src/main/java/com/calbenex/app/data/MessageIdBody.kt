/*
 * Pairs a message id with its body text, as one row-like value.
 */
package com.calbenex.app.data

data class MessageIdBody(
    val id: Long,
    val body: String
)
