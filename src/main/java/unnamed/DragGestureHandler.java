/*
 * Pointer-input handler that hands ey2.e two blocks built over the same coroutine scope, offset
 * state, size state and enabled flag. The DragStartBlock gets only those four, while the
 * DragGestureBlock also gets the gesture state and pointer config. The result of ey2.e is returned
 * as is when it is COROUTINE_SUSPENDED and replaced by Unit otherwise.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final sa0 coroutineScope;
    public final kn1 offsetState;
    public final kn1 sizeState;
    public final boolean enabled;
    public final PointerConfig pointerConfig;
    public final GestureState gestureState;

    public DragGestureHandler(GestureState gestureState, sa0 coroutineScope,
                              kn1 offsetState, kn1 sizeState,
                              PointerConfig pointerConfig, boolean enabled) {
        this.coroutineScope = coroutineScope;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
        this.enabled = enabled;
        this.pointerConfig = pointerConfig;
        this.gestureState = gestureState;
    }

    @Override
    public final Object invoke(PointerInputScope pendingAction, Continuation continuation) {
        sa0 scope = coroutineScope;
        kn1 offset = offsetState;
        kn1 size = sizeState;
        boolean isEnabled = enabled;
        // Both blocks receive the same kn1 references, so a value written through one state is the
        // value the other block reads.
        DragStartBlock dragScope = new DragStartBlock(scope, offset, size, isEnabled);

        // null goes in as the third argument and 5 as the last, both passed unchanged to ey2.e.
        Object result = ey2.e(
            pendingAction,
            dragScope,
            null,
            new DragGestureBlock(gestureState, scope, offset, size, pointerConfig, isEnabled),
            continuation,
            5
        );

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
