package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Turns each emitted list into a value derived by kind and emits it downstream.
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // Emits only the number of elements.
            0 -> downstream.emit((value as List<*>).size)
            // Per address, unread counts of OTP messages and of other messages, only where both kinds exist
            1 -> downstream.emit((value as List<MessageHead>).groupBy { it.address }.mapNotNull { entry ->
                val address = entry.key
                val messages = entry.value
                val otpMessages = messages.filter { it.category == "OTP_2FA" }
                val regularMessages = messages.filterNot { it.category == "OTP_2FA" }
                // Example: two OTP messages with one unread and three others with two unread give
                // address to (1, 2). An address with only one kind is left out.
                if (otpMessages.isEmpty() || regularMessages.isEmpty()) null else address to (otpMessages.count { msg -> !msg.isRead } to regularMessages.count { msg -> !msg.isRead })
            }.toMap())
            // On duplicate names, the last entry's count wins.
            2 -> downstream.emit((value as List<NamedCount>).associateBy({ it.name }, { it.count }))
            3 -> downstream.emit((value as List<NamedCount>).sumOf { it.count })
            else -> downstream.emit((value as List<CategoryCount>).associateBy({ it.category }, { it.count }))
        }
    }
}
