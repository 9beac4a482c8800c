package unnamed

class LongArrayPoller(
    private val pager: an1,
    private val cursor: du0,
) {
    suspend fun poll(scope: SequenceScope<Any?>) {
        val nodes = pager.f.c
        var index = pager.f.e
        // Int.MAX_VALUE marks the end of the chain. The cursor is set before each yield so the
        // consumer sees the current index.
        while (index != Int.MAX_VALUE) {
            // The link to the following entry is packed into bits 31..61 of each node.
            val next = (nodes[index] shr 31 and 0x7fffffffL).toInt()
            cursor.f = index
            scope.yield(pager.f.b[index])
            index = next
        }
    }
}
