/*
 * Writes a float into the target FloatState. Kind 0 stores the argument as a Float; any other kind
 * stores a value taken from the coordinates' position relative to their parent.
 */
package unnamed;

public final class FloatSinkFunction implements Computation {
    public final byte kind;
    public final FloatState target;

    public FloatSinkFunction(FloatState floatState, byte b) {
        this.kind = b;
        this.target = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        FloatState floatState = this.target;
        byte b = this.kind;
        if (b != 0) {
            Coordinates coordinates = (Coordinates) obj;
            coordinates.getClass();
            Coordinates parent = coordinates.parent();
            // Keeps the lower 32 bits of the packed position
            floatState.setValue(Float.intBitsToFloat((int) ((parent != null ? parent.localPosition(coordinates, 0L) : 0L) & 4294967295L)));
        } else {
            floatState.setValue((Float) obj);
        }
        return unit;
    }
}
