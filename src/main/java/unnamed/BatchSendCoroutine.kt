package unnamed

import android.app.Application
import java.util.concurrent.atomic.AtomicInteger

/**
 * Mode 0 collects the stream at [index] into an [IndexedCollector] and closes the
 * shared channel once the last running collector has finished, normally or not.
 *
 * Mode 1 runs [ApplicationTask.execute] with the application, both strings and [index].
 */
class BatchSendCoroutine private constructor(
    private val mode: Byte,
    private val source: Any,
    private val index: Int,
    private val counter: Any,
    private val target: Any,
) {
    constructor(
        streams: Array<ValueStream>,
        index: Int,
        counter: AtomicInteger,
        target: UpdateChannel,
    ) : this(0, streams, index, counter, target)

    constructor(
        application: Application,
        primaryText: String,
        secondaryText: String,
        index: Int,
    ) : this(1, application, index, primaryText, secondaryText)

    suspend fun run(): Any? {
        if (mode == 0.toByte()) {
            // In mode 0 the counter field holds the shared AtomicInteger and the target field
            // holds the channel. Mode 1 stores its two strings in those same fields.
            val counter = counter as AtomicInteger
            val target = target as UpdateChannel
            try {
                val stream = (source as Array<ValueStream>)[index]
                stream.collect(IndexedCollector(target, index))
            } finally {
                // This sits in finally so a collector that throws still counts down. Otherwise the
                // channel would never close.
                if (counter.decrementAndGet() == 0) {
                    target.close(null)
                }
            }
            return Unit
        } else {
            // Mode 1 passes the counter field as the primary text and the target field as the
            // secondary text, as the second constructor stores them.
            return ApplicationTask.execute(source as Application, counter as String, target as String, index)
        }
    }
}
