package unnamed

object FetchCoroutine {
    suspend fun run(kind: Byte, holder: FetchHolder) {
        val dao = holder.dao
        // Kind 0 refreshes primary; other kinds fetch secondary.
        when (kind.toInt()) {
            0 -> dao.primary.refresh()
            else -> dao.secondary.fetch()
        }
    }
}
