/*
 * Orders SMS message entities by their timestamp, oldest first, so callers can sort messages
 * chronologically.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.SmsMessageEntity

/**
 * Comparador de SmsMessageEntity por timestamp ascendente.
 */
class SmsMessageTimestampComparator : Comparator<SmsMessageEntity> {
    /**
     * Messages with equal timestamps compare as zero.
     */
    override fun compare(a: SmsMessageEntity, b: SmsMessageEntity): Int =
        a.timestamp.compareTo(b.timestamp)
}
