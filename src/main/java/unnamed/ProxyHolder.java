/*
 * Implements ProxyContract by keeping the ProxySource passed to its constructor.
 */
package unnamed;

public final class ProxyHolder implements ProxyContract {
    public final ProxySource source;

    public ProxyHolder(ProxySource proxySource) {
        this.source = proxySource;
    }
}
