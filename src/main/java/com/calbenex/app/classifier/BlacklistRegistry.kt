package com.calbenex.app.classifier

/**
 * In-memory snapshot of the blacklist used for sender and content matching.
 */
object BlacklistRegistry {
    // Volatile replacements let us swap the whole sets atomically without locking reads.
    @Volatile private var senderEntries: Set<String> = emptySet()
    @Volatile private var contentEntries: Set<String> = emptySet()

    /** Replace the in-memory snapshot with the latest [senders] / [contents] list.
     *  Entries are normalised and blank ones are dropped. */
    fun refresh(
        senders: List<String>,
        contents: List<String>,
    ) {
        // The two sets are written separately, so a reader may briefly see new senders with old
        // contents.
        senderEntries =
            senders
                .map { TextNormalizer.normalizeSender(it) }
                .filter { it.isNotBlank() }
                .toSet()
        contentEntries =
            contents
                .map { TextNormalizer.normalize(it) }
                .filter { it.isNotBlank() }
                .toSet()
    }

    /** Returns true when the normalised [sender] contains a blacklisted sender entry. */
    fun isSenderBlacklisted(sender: String): Boolean {
        if (senderEntries.isEmpty()) return false
        val normalized = TextNormalizer.normalizeSender(sender)
        if (normalized.isBlank()) return false
        for (entry in senderEntries) {
            // Substring match: an entry matches any sender containing it, so short entries match
            // widely.
            if (normalized.contains(entry)) return true
        }
        return false
    }

    /** Returns the first matching blacklist content entry (or null) for [body]. */
    fun matchedContentEntry(body: String): String? {
        if (contentEntries.isEmpty()) return null
        val normalized = TextNormalizer.normalize(body)
        for (entry in contentEntries) {
            // With several matches, the earliest entry given to refresh wins, because toSet keeps
            // insertion order.
            if (normalized.contains(entry)) return entry
        }
        return null
    }
}
