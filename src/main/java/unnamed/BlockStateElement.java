/*
 * Describes a modifier by an interaction source and an enabled flag. create builds a
 * BlockStateNode carrying both values, and update writes the same two fields onto an existing
 * node. equals and hashCode use exactly those two fields, so elements built from equal values
 * compare equal and hash alike.
 */
package unnamed;

final class BlockStateElement extends ModifierNode {
    public final InteractionHandle source;
    public final boolean enabled;

    public BlockStateElement(InteractionHandle source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        BlockStateElement blockStateElement = other instanceof BlockStateElement ? (BlockStateElement) other : null;
        return (blockStateElement == null || !this.source.equals(blockStateElement.source) || this.enabled != blockStateElement.enabled) ? false : true;
    }

    @Override
    public final ElementNode create() {
        BlockStateNode node = new BlockStateNode();
        node.source = this.source;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(ElementNode elementNode) {
        BlockStateNode node = (BlockStateNode) elementNode;
        node.source = this.source;
        node.enabled = this.enabled;
    }

    @Override
    public final int hashCode() {
        return (this.source.hashCode() * 31) + Boolean.hashCode(this.enabled);
    }
}
