package unnamed

/**
 * Collects the stream of [provider] into a [ProbeCollector] built from [config] and [mode].
 */
class ProbeCoroutine(
    private val provider: FlowProvider,
    private val config: CoroutineScopeHolder,
    private val mode: Byte,
) {
    suspend fun run() {
        val stream = provider.flow()
        // A new collector is built on every run, so runs never share collector state.
        val action = ProbeCollector(config, mode)
        stream.collect(action)
    }
}
