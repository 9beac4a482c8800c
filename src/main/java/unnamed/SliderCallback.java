/*
 * Handles three slider events on a shared SliderState, picked by the mode byte. Mode 0 stores an
 * offset's packed coordinates in the x and y states. Mode 1 turns a raw value into a committed
 * value and returns whether it changed. Any other mode sets the value to 0 and runs the reset
 * callback.
 */
package unnamed;

public final class SliderCallback implements ActionBlock {

    public final byte mode;
    public final SliderState state;

    public SliderCallback(SliderState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object data) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SliderState state = this.state;
        switch (mode) {
            case 0: {
                PackedOffset offset = (PackedOffset) data;
                // The packed long carries x in its high 32 bits and y in its low 32 bits.
                int x = (int) (offset.packed >> 32);
                state.xState.setValue(x);
                int y = (int) (offset.packed & 4294967295L);
                state.yState.setValue(y);
                return unit;
            }
            case 1: {
                float rawValue = (Float) data;
                float start = state.range.start;
                float end = state.range.end;
                // The value is clamped into the range first, then snapped only when steps is
                // positive.
                float coercedValue = RecordCodec.coerceInFloat(rawValue, start, end);
                int steps = state.steps;
                boolean changed = false;
                if (steps > 0) {
                    // steps + 1 intervals give steps + 2 candidates, both ends included: steps 3
                    // over 0..1 yields 0, 0.25, 0.5, 0.75 and 1, and 0.6 snaps to 0.5. Because
                    // ties use <=, an exact midpoint goes to the later tick.
                    int tickCount = steps + 1;
                    if (tickCount >= 0) {
                        // Snap to the nearest tick
                        float dist = Float.POSITIVE_INFINITY;
                        float snapped = coercedValue;
                        int tick = 0;
                        while (true) {
                            float tickValue = ContactsIcons.lerp(start, end,
                                                                 (float) tick / tickCount);
                            float diff = tickValue - coercedValue;
                            if (Math.abs(diff) <= dist) {
                                dist = Math.abs(diff);
                                snapped = tickValue;
                            }
                            if (tick == tickCount) {
                                coercedValue = snapped;
                                break;
                            }
                            tick++;
                        }
                    }
                }
                // Only a real change is reported: onValueChange when set, otherwise applyValue,
                // and then onFinished; the returned Boolean tells the caller whether anything
                // changed.
                if (coercedValue != state.valueState.getValue()) {
                    if (coercedValue != state.valueState.getValue()) {
                        ActionBlock onValueChange = state.onValueChange;
                        if (onValueChange != null) {
                            onValueChange.invoke(coercedValue);
                        } else {
                            state.applyValue(coercedValue);
                        }
                    }
                    ActionCallback onFinished = state.onFinished;
                    if (onFinished != null) {
                        onFinished.execute();
                    }
                    changed = true;
                }
                return changed;
            }
            default: {
                ColorValue colorValue = (ColorValue) data;
                state.updateValue(0.0f);
                state.onReset.execute();
                return unit;
            }
        }
    }
}
