/*
 * Wraps each node wrapper passed to wrap in an AlignmentNodeWrapper that holds the current
 * alignment value.
 */
package unnamed;

public final class AlignmentWrapper extends AlignmentBase {
    public Value alignment;

    @Override
    public final NodeWrapper wrap(NodeWrapper nodeWrapper) {
        Value alignment = this.alignment;
        return new AlignmentNodeWrapper(nodeWrapper, alignment);
    }
}
