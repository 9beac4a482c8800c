/*
 * Two-argument callback whose kind picks one of three actions on the receiver frame for the shared
 * holder. Kind 0 attaches the frame's node state to the holder, and kind 1 stores the argument as
 * that state's attribute. Any other kind installs a callback built from the state, the argument
 * and the state's tag.
 */
package unnamed;

public final class StateAction implements Function2 {
    public final StateHolder holder;
    public final byte kind;

    public StateAction(StateHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        StateHolder holder;
        ColorScheme2 frame = (ColorScheme2) receiver;
        switch (this.kind) {
            case 0: {
                holder = this.holder;
                StateKey key = holder.key;
                NodeState state = frame.nodeState;
                // The node state is created once per frame and reused on later calls.
                if (state == null) {
                    state = new NodeState(frame, key);
                    frame.nodeState = state;
                }
                holder.nodeState = state;
                holder.requireNodeState().prepare();
                NodeState current = holder.requireNodeState();
                // The key is written only when it has changed, followed by invalidate and a
                // scheduled update on the root, so repeat calls with the same key do no extra
                // work.
                if (current.key != key) {
                    current.key = key;
                    current.invalidate(false);
                    ColorScheme2.scheduleUpdate(current.root, false, 7);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                holder = this.holder;
                Attribute attribute = (Attribute) arg;
                holder.requireNodeState().attribute = attribute;
                return Unit.INSTANCE;
            }
            default: {
                holder = this.holder;
                Function2 contentScope = (Function2) arg;
                NodeState state2 = holder.requireNodeState();
                frame.setCallback(new Callback(state2, contentScope, state2.tag));
                return Unit.INSTANCE;
            }
        }
    }
}
