/*
 * Modifier element that creates and updates a draw node carrying an ActionBlock. Equality and
 * hashing both follow the block, so a different block instance triggers update, which swaps in the
 * new block and invalidates the node.
 */
package unnamed;

final class ValueNodeElement extends AbstractKeyHolder {
    public final ActionBlock value;

    public ValueNodeElement(ActionBlock actionBlock) {
        this.value = actionBlock;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity comparison: two elements are equal only when they hold the very same block
        // object.
        return (obj instanceof ValueNodeElement) && ((ValueNodeElement) obj).value == this.value;
    }

    @Override
    public final ElementNode create() {
        return new DrawNode(new DrawState(), this.value);
    }

    @Override
    public final void update(ElementNode node) {
        DrawNode drawNode = (DrawNode) node;
        drawNode.block = this.value;
        // The node is reset and invalidated so it draws again with the new block.
        drawNode.resetAndInvalidate();
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
