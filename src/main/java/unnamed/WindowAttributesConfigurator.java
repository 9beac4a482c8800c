/*
 * Applies a window by passing its layout attributes to LayoutParamsHelper.adjust.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesConfigurator extends WindowConfigurator {
    @Override
    public void applyWindow(Window window) {
        // A null window throws NullPointerException here, before the attributes are read.
        window.getClass();
        LayoutParamsHelper.adjust(window.getAttributes());
    }
}
