/*
 * Holds a destination modifier, two long values and a composable, and on each invoke passes them
 * with the given composer to LocationIcons.showSheet, then returns Unit.
 */
package unnamed;

// Composable lambda that forwards its captured arguments to showSheet
public final class ShowSheetCallback implements ContentFunction {

    public final Modifier2 booleanFlow;
    public final long animationSpec;
    public final long accelerate;
    public final ComposableFunction cancelDelay;

    public ShowSheetCallback(Modifier2 destination, long animationSpec, long accelerate, ComposableFunction cancelDelay, int flags) {
        this.booleanFlow = destination;
        this.animationSpec = animationSpec;
        this.accelerate = accelerate;
        this.cancelDelay = cancelDelay;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass(); // null check
        // The changed flags come from a fixed constant run through mixBits, so they are identical
        // on every call. The int argument is unboxed only to fail on null, and its value is not
        // used.
        int changedFlags = TextAndFontUtils.mixBits(3073);
        LocationIcons.showSheet(
                this.booleanFlow,
                this.animationSpec,
                this.accelerate,
                this.cancelDelay,
                composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
