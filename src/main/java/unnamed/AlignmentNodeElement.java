/*
 * Carries a horizontal value and a content function into an rh0 node. f builds a new node from
 * them and g copies the same values onto an existing node, and both set u to wt1.Horizontal.
 * equals compares the two fields by reference, and hashCode mixes them with the constant
 * Horizontal hash.
 */
package unnamed;

final class AlignmentNodeElement<T> extends xk1 {
    public final m5 horizontal;
    public final Function2 content;

    public AlignmentNodeElement(m5 horizontal, Function2 function2) {
        this.horizontal = horizontal;
        this.content = function2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlignmentNodeElement)) {
            return false;
        }
        AlignmentNodeElement alignmentNodeElement = (AlignmentNodeElement) other;
        // Uses == and not equals, so two elements built from distinct but equal content objects
        // compare unequal.
        return this.horizontal == alignmentNodeElement.horizontal && this.content == alignmentNodeElement.content;
    }

    @Override
    public final rk1 f() {
        rh0 alignmentNode = new rh0();
        alignmentNode.s = this.horizontal;
        alignmentNode.t = this.content;
        alignmentNode.u = wt1.Horizontal;
        return alignmentNode;
    }

    @Override
    public final void g(rk1 node) {
        rh0 alignmentNode = (rh0) node;
        alignmentNode.s = this.horizontal;
        alignmentNode.t = this.content;
        alignmentNode.u = wt1.Horizontal;
    }

    @Override
    public final int hashCode() {
        // Computes Horizontal.hashCode() + 31 * (content.hashCode() + 31 * horizontal.hashCode()),
        // which stays consistent with the identity-based equals.
        return wt1.Horizontal.hashCode() + ((this.content.hashCode() + (this.horizontal.hashCode() * 31)) * 31);
    }
}
