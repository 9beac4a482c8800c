/*
 * Modifier element that carries a state holder, an interaction source and a swipe mode into a
 * ModifierNodeImpl. create sets these three fields on a new node, and update overwrites the same
 * three on an existing node, so the node matches the latest element either way. equals compares
 * the state and interaction with areEqual and the mode by reference.
 */
package unnamed;

final class StateHolderElement extends AbstractKeyHolder {
    public final StateHolder state;
    public final InteractionSource interaction;
    public final SwipeMode mode;

    public StateHolderElement(
            StateHolder stateHolder,
            InteractionSource interactionSource,
            SwipeMode swipeMode) {
        this.state = stateHolder;
        this.interaction = interactionSource;
        this.mode = swipeMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateHolderElement)) {
            return false;
        }
        StateHolderElement element = (StateHolderElement) obj;
        if (!KotlinHelpers.areEqual(this.state, element.state) || !KotlinHelpers.areEqual(this.interaction, element.interaction)) {
            return false;
        }
        return this.mode == element.mode;
    }

    @Override
    public final KeyValue create() {
        ModifierNodeImpl node = new ModifierNodeImpl();
        node.state = this.state;
        node.interaction = this.interaction;
        node.mode = this.mode;
        return node;
    }

    @Override
    public final void update(KeyValue uiNode) {
        ModifierNodeImpl node = (ModifierNodeImpl) uiNode;
        node.state = this.state;
        node.interaction = this.interaction;
        node.mode = this.mode;
    }

    @Override
    public final int hashCode() {
        // The state and interaction hashes are combined with multiplier 31. That value is passed
        // to hashBoolean along with 31 and a constant false, and the mode's hash is added to the
        // result.
        return this.mode.hashCode() + ConvenienceUtils.hashBoolean((this.interaction.hashCode() + (
                this.state.hashCode() * 31)) * 31, 31, false);
    }
}
