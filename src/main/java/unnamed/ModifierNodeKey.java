/*
 * Value key that describes a KeyNode by its u23 key, mode and level. equals and hashCode compare
 * all three fields. create builds a fresh node with them and a width and height of -1. update
 * rewrites an existing node only when one of the three differs.
 */
package unnamed;

final class ModifierNodeKey extends AbstractKeyHolder {
    public final u23 key;
    public final byte mode;
    public final int level;

    public ModifierNodeKey(u23 key, int mode, int level) {
        this.key = key;
        // The int mode is narrowed to a byte, so 300 is stored as 44.
        this.mode = (byte) mode;
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModifierNodeKey)) return false;
        ModifierNodeKey otherKey = (ModifierNodeKey) other;
        if (!CoroutineLauncher.isEqual(this.key, otherKey.key)) return false;
        if (this.mode != otherKey.mode) return false;
        if (this.level != otherKey.level) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        result = 31 * result + mode;
        result = 31 * result + level;
        return result;
    }

    @Override
    public final KeyValue create() {
        KeyNode node = new KeyNode();
        node.style = this.key;
        node.mode = this.mode;
        node.level = this.level;
        node.lastWidth = -1;
        node.lastHeight = -1;
        return node;
    }

    @Override
    public final void update(KeyValue element) {
        KeyNode node = (KeyNode) element;
        u23 newKey = this.key;
        byte newMode = this.mode;
        int newLevel = this.level;

        // On any change the style is resolved again with the node's layout direction, the node is
        // flagged dirty and its measure is invalidated. If nothing changed, the method does
        // nothing.
        if (!CoroutineLauncher.isEqual(node.style, newKey) ||
            node.mode != newMode ||
            node.level != newLevel) {
            node.style = newKey;
            node.mode = newMode;
            node.level = newLevel;
            node.resolvedStyle = MessageUiUtils.resolve(newKey, CloseIcons.requireNode(node).layoutDirection);
            node.dirty = true;
            ContactsIcons.invalidateMeasure(node);
        }
    }
}
