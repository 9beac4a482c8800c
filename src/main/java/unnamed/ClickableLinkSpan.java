/*
 * Clickable text span that on click asks its SectionState for a FlowTransform and, only when one
 * comes back, invokes that transform's block with its url string.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final SectionState source;

    public ClickableLinkSpan(SectionState sectionState) {
        this.source = sectionState;
    }

    @Override
    public final void onClick(View view) {
        FlowTransform transform = source.resolveTransform();
        if (transform != null) {
            ((ActionBlock) transform.block).invoke((String) transform.url);
        }
    }
}
