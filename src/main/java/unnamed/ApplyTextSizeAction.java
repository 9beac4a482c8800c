/*
 * Action that applies a chosen text size: it first updates the shared float state, so the UI sees
 * the value at once, then stores the size for the given context.
 */
package unnamed;

import android.content.Context;

public final class ApplyTextSizeAction implements ActionCallback {
    public final float size;
    public final Context context;
    public final FloatState state;

    @Override
    public final Object invoke() {
        FloatState target = state;
        float newSize = size;
        target.setFloat(newSize);
        TextSizeSettings.store(context, newSize);
        return UnitResult.INSTANCE;
    }

    public ApplyTextSizeAction(float size, Context context, FloatState state) {
        this.size = size;
        this.context = context;
        this.state = state;
    }
}
