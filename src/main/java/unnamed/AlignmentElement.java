/*
 * Describes a horizontal alignment as a keyed element: create builds a new AlignmentNode from
 * alignment and matchParentSize, and update copies them onto an existing node, setting the
 * orientation to Horizontal on both paths. equals and hashCode use only those two fields.
 */
package unnamed;

final class AlignmentElement<T> extends AbstractKeyHolder {
    public final Alignment alignment;
    public final boolean matchParentSize;

    public AlignmentElement(Alignment alignment2, boolean z) {
        this.alignment = alignment2;
        this.matchParentSize = z;
    }

    @Override // unnamed.AbstractKeyHolder
    public final KeyValue create() {
        AlignmentNode alignmentNode = new AlignmentNode(FlowBuilder.INSTANCE, this.matchParentSize, null, Orientation.Horizontal);
        alignmentNode.alignment = this.alignment;
        return alignmentNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlignmentElement)) {
            return false;
        }
        AlignmentElement alignmentElement = (AlignmentElement) obj;
        // Alignment is compared by reference here, while update compares it with
        // ComposeDefaults.areEqual.
        if (this.alignment != alignmentElement.alignment) {
            return false;
        }
        if (this.matchParentSize == alignmentElement.matchParentSize) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the Horizontal orientation hash, the alignment hash times 31 and a constant with
        // matchParentSize, so elements that are equal under equals also hash alike.
        return ConvenienceUtils.hashBoolean((Orientation.Horizontal.hashCode() + (this.alignment.hashCode() * 31)) * 31, 28629151, this.matchParentSize);
    }

    @Override // unnamed.AbstractKeyHolder
    public final void update(KeyValue keyValue) {
        boolean z;
        AlignmentNode alignmentNode = (AlignmentNode) keyValue;
        Alignment currentAlignment = alignmentNode.alignment;
        Alignment alignment = this.alignment;
        // Measurement is invalidated only when the alignment actually changed; an unchanged
        // alignment leaves z false.
        if (!ComposeDefaults.areEqual(currentAlignment, alignment)) {
            alignmentNode.alignment = alignment;
            alignmentNode.invalidateMeasure();
            z = true;
        } else {
            z = false;
        }
        Orientation orientation = alignmentNode.orientation;
        Orientation orientation2 = Orientation.Horizontal;
        if (orientation != orientation2) {
            alignmentNode.orientation = orientation2;
            z = true;
        }
        // z reports whether alignment or orientation changed; matchParentSize is passed every time
        // without being compared.
        alignmentNode.applyLayout(alignmentNode.layoutDirection, this.matchParentSize, null, orientation2, z);
    }
}
