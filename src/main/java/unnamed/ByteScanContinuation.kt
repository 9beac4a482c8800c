package unnamed

// Her long, 8 yuvanın kontrol baytlarını taşır; bu maske yalnızca en yüksek bitleri seçer.
private const val MSB_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Kümenin dolu yuvalarını sırayla dolaşıp elemanlarını üretir; o an üretilen
 * yuvanın indeksini yineleyicinin [SlotSetIterator.currentIndex] alanına yazar.
 */
internal fun byteScan(
    set: SlotSetView,
    iterator: SlotSetIterator,
): suspend SequenceScope<Any?>.() -> Unit = scan@{
    val metadata = set.parent.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return@scan
    var group = 0
    while (true) {
        var slots = metadata[group]
        // Grupta en az bir dolu yuva (en yüksek biti 0 olan bayt) var mı?
        if (((slots.inv() shl 7) and slots and MSB_MASK) != MSB_MASK) {
            // Full groups scan 8 slots; the group equal to lastIndex scans 7, since (0).inv() ushr
            // 31 = 1.
            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
            for (slot in 0 until slotCount) {
                // A byte below 128 (top bit clear) marks a filled slot.
                if ((slots and 0xFFL) < 128L) {
                    // Example: group 2, slot 3 gives index 19.
                    val index = (group shl 3) + slot
                    iterator.currentIndex = index
                    yield(set.parent.elements[index])
                }
                slots = slots shr 8
            }
            // Fewer than 8 slots means this was the last group.
            if (slotCount != 8) return@scan
        }
        if (group == lastIndex) return@scan
        group++
    }
}
