/*
 * Wraps an SmsComposeUtils callback so that the first error or event forwarded to the delegate
 * also shuts down the given thread pool.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorCallback extends SmsComposeUtils {
    public final SmsComposeUtils delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorCallback(SmsComposeUtils delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onError(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // shutdown runs in finally, so the pool stops accepting tasks even when the delegate
        // throws; tasks already queued still run.
        try {
            this.delegate.onError(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onEvent(ScanResult scanResult) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onEvent(scanResult);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
