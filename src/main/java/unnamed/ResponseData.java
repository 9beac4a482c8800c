/*
 * Holds status, limit, headers map and sink as final fields set in the constructor, returns each
 * from its ResponseProvider getter, and has a reset that does nothing.
 */
package unnamed;

import java.util.Map;

public final class ResponseData implements ResponseProvider {
    public final int status;
    public final int limit;
    public final Map headers;
    public final ActionBlock sink;

    public ResponseData(int status, int limit, Map headers, ActionBlock sink) {
        this.status = status;
        this.limit = limit;
        this.headers = headers;
        this.sink = sink;
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final int getLimit() {
        return this.limit;
    }

    @Override
    public final ActionBlock getSink() {
        return this.sink;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    /**
     * Nothing to clear, because every field is final.
     */
    @Override
    public final void reset() {
    }
}
