/*
 * Element that creates and updates DrawBlockNode instances carrying a draw block; update reuses an
 * existing node by swapping its onDraw instead of creating a new one.
 */
package unnamed;

final class DrawNodeElement extends AbstractKeyHolder {
    public final ActionBlock block;

    public DrawNodeElement(ActionBlock block) {
        this.block = block;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawNodeElement)) {
            return false;
        }
        // Elements match only when they hold the same block instance.
        return this.block == ((DrawNodeElement) obj).block;
    }

    public final KeyValue create() {
        DrawBlockNode node = new DrawBlockNode();
        node.onDraw = this.block;
        return node;
    }

    public final void update(KeyValue keyValue) {
        DrawBlockNode node = (DrawBlockNode) keyValue;
        node.onDraw = this.block;
    }

    public final int hashCode() {
        return this.block.hashCode();
    }
}
