/*
 * An action that stores its CategoryRequest in ThemeStore.primaryState when mode is 0 and in
 * ThemeStore.secondaryState for any other mode, then returns Unit.instance.
 */
package unnamed;

public final class ThemeModeUpdater implements ActionCallback {
    public final byte mode;
    public final CategoryRequest theme;

    public ThemeModeUpdater(CategoryRequest categoryRequest, byte b) {
        this.mode = b;
        this.theme = categoryRequest;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ThemeStore.primaryState.setValue(this.theme);
                return Unit.instance;
            // Any nonzero mode, including negative bytes, takes this branch.
            default:
                ThemeStore.secondaryState.setValue(this.theme);
                return Unit.instance;
        }
    }
}
