/*
 * Carries an item animator into a DisappearingNode, creating the node with it or swapping it into
 * an existing node. Two elements are equal when ComposeDefaults.isEqual accepts their animators,
 * and the hash is taken from the animator as well.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends AbstractKeyHolder {
    public final ItemAnimator animator;

    public DisplayingDisappearingItemsElement(ItemAnimator itemAnimator) {
        this.animator = itemAnimator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        return ComposeDefaults.isEqual(this.animator, ((DisplayingDisappearingItemsElement) obj).animator);
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override // unnamed.AbstractKeyHolder
    public final KeyValue createNode() {
        ItemAnimator itemAnimator = this.animator;
        DisappearingNode disappearingNode = new DisappearingNode();
        disappearingNode.animator = itemAnimator;
        return disappearingNode;
    }

    @Override // unnamed.AbstractKeyHolder
    public final void updateNode(KeyValue rk) {
        DisappearingNode disappearingNode = (DisappearingNode) rk;
        ItemAnimator itemAnimator = this.animator;
        // The animator is swapped only when it differs and the node's config is enabled. Before
        // the swap, the old animator is reset and its target cleared. A node whose config is
        // disabled keeps its previous animator.
        if (!ComposeDefaults.isEqual(disappearingNode.animator, itemAnimator) && disappearingNode.config.enabled) {
            ItemAnimator previousAnimator = disappearingNode.animator;
            previousAnimator.reset();
            previousAnimator.target = null;
            itemAnimator.getClass();
            disappearingNode.animator = itemAnimator;
        }
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
