/*
 * Modifier element that creates and updates a LegacyPlatformTextInputNode from three values: a
 * service adapter, a legacy text field state and a selection manager typed SmsViewModel. create
 * builds a fresh node from them. update moves an existing node onto this element's adapter,
 * detaching an attached node from its old adapter first and then registering it as the new
 * adapter's active node. equals, hashCode and toString use the same three fields.
 */
package unnamed;

final class LegacyPlatformTextInputElement extends AbstractKeyHolder {
    public final ServiceAdapter fontProvider;
    public final LegacyTextFieldState details;
    public final SmsViewModel state;

    public LegacyPlatformTextInputElement(
            ServiceAdapter serviceAdapter,
            LegacyTextFieldState legacyTextFieldState,
            SmsViewModel selectionManager) {
        this.fontProvider = serviceAdapter;
        this.details = legacyTextFieldState;
        this.state = selectionManager;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LegacyPlatformTextInputElement) {
            final LegacyPlatformTextInputElement other = (LegacyPlatformTextInputElement) obj;
            // The adapter is compared with areEqual, but the text field state and selection
            // manager are compared by reference. Two equal but distinct state objects therefore
            // make the elements unequal.
            if (KotlinHelpers.areEqual(fontProvider, other.fontProvider)) {
                if (details != other.details) {
                    return false;
                }
                return state == other.state;
            }
        }
        return false;
    }

    @Override
    public final KeyValue create() {
        LegacyTextFieldState details = this.details;
        SmsViewModel state = this.state;
        ServiceAdapter fontProvider = this.fontProvider;
        return new LegacyPlatformTextInputNode(fontProvider, details, state);
    }

    @Override
    public final void update(final KeyValue obj) {
        final LegacyPlatformTextInputNode legacyPlatformTextInputNode = (LegacyPlatformTextInputNode) obj;
        // The detach has to happen before the field is overwritten, because only then does the
        // node still point at the old adapter.
        if (legacyPlatformTextInputNode.attached) {
            legacyPlatformTextInputNode.serviceAdapter.stopInput();
            legacyPlatformTextInputNode.serviceAdapter.detach(legacyPlatformTextInputNode);
        }
        ServiceAdapter adapter = this.fontProvider;
        legacyPlatformTextInputNode.serviceAdapter = adapter;
        if (legacyPlatformTextInputNode.attached) {
            // An adapter may hold only one active node. If another node already holds it,
            // throwIllegalState is called before the assignment.
            if (adapter.activeNode != null) {
                ComposeErrors.throwIllegalState("Expected textInputModifierNode to be null");
            }
            adapter.activeNode = legacyPlatformTextInputNode;
        }
        // The state and selection manager are replaced whether or not the node is attached.
        legacyPlatformTextInputNode.legacyState = this.details;
        legacyPlatformTextInputNode.selectionManager = this.state;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31, in the same order that equals compares
        // them. For example, hashes 1, 2 and 3 give (2 + 31) * 31 + 3 = 1026.
        int i = this.fontProvider.hashCode() * 31;
        int i1 = (this.details.hashCode() + i) * 31;
        return this.state.hashCode() + i1;
    }

    @Override
    public final String toString() {
        // The labels do not match the field names: fontProvider is printed as serviceAdapter,
        // details as legacyTextFieldState and state as textFieldSelectionManager.
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.fontProvider + ", legacyTextFieldState=" + this.details + ", textFieldSelectionManager=" + this.state + ")";
    }
}
