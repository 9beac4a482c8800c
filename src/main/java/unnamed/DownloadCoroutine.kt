/*
 * Acts on the latest transfer record for one message id: a transactionId starting with "out_"
 * resends the stored message through MmsSender, and any other record is downloaded from its
 * contentLocation. A missing record, message, address or location ends the call with nothing
 * written.
 */
package unnamed

import com.calbenex.app.CalbeNexApplication

public class DownloadCoroutine(private val repository: MessageRepository, private val id: Long,) {

    public suspend operator fun invoke(scope: r90) {
        val record = repository.transfers.readLatest(id) ?: return
        if (record.transactionId.startsWith("out_")) {
            // Outgoing records are sent again instead of downloaded
            val msg = repository.messageStore.database.getMessageById(id) ?: return
            val address = msg.address ?: return
            MmsSender.instance.sendMms(repository.application as CalbeNexApplication, id, address)
        } else {
            val url = record.contentLocation ?: return
            val now = System.currentTimeMillis()
            repository.transfers.insertRecord(id, "DOWNLOADING", now)
            // A thrown failure is caught and recorded as FAILED, while success writes no further
            // status here.
            val result = runCatching { MmsDownloader.download(repository.application, id, url, record.extras) }
            result.onFailure {
                val failTime = System.currentTimeMillis()
                repository.transfers.insertRecord(id, "FAILED", failTime)
            }
        }
    }
}
