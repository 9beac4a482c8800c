/*
 * Element that carries a content function. create builds a fresh ContentNode for it, and update
 * puts the current function onto a node that already exists, so the node can be reused.
 */
package unnamed;

 final class ContentElement extends AbstractKeyHolder {
        public final ContentFunction content;

        public ContentElement(ContentFunction content) {
            this.content = content;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ContentElement)) {
                return false;
            } else {
                // Compares the content function by reference: two elements are equal only when
                // they hold the very same function instance.
                return this.content == ((ContentElement)obj).content;
            }
        }

        @Override
        public final KeyValue create() {
            ContentNode node = new ContentNode();
            // The node holds the content, and the wrapper's action refers back to the same node.
            node.content = this.content;
            ContentAction action = new ContentAction(node, (byte) 2);
            ContentWrapper wrapper = new ContentWrapper();
            wrapper.action = action;
            node.wrap(wrapper);
            return node;
        }

        @Override
        public final void update(KeyValue node) {
            ((ContentNode)node).content = this.content;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals, because the same instance always gives the same hash.
            return this.content.hashCode();
        }
    }
