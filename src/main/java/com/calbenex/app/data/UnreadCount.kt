/*
 * Pairs an address string with its count of unread items.
 */
package com.calbenex.app.data

data class UnreadCount(val address: String, val count: Int)
