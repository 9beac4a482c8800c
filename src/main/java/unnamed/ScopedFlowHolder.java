/*
 * Wraps the given callback once with ComposeCacheUtil.wrapComposable at construction and keeps the
 * result in wrapped.
 */
package unnamed;

public final class ScopedFlowHolder extends ComposeUiUtils implements ExpressionFilter {
   public final ComposableWrapper wrapped;

   public ScopedFlowHolder(ActionCallback callback) {
      this.wrapped = ComposeCacheUtil.wrapComposable(callback);
   }
}
