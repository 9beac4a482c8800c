/*
 * A single action block whose behaviour is chosen by kind. With kind 0 the argument is a
 * PlacementScope, and every element of placeables is placed at offset 0,0 in list order, returning
 * Unit. With any other kind the argument is an index; the element at that index is read and null
 * is returned.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemsDrawer implements ActionBlock {
    public final byte kind;
    public final ArrayList placeables;

    public ItemsDrawer(
            ArrayList list, byte kind) {
        this.kind = kind;
        this.placeables = list;
    }

    @Override
    public final Object invoke(final Object obj) {
        final byte kind2 = this.kind;
        final ArrayList placeables = this.placeables;
        switch (kind2) {
            case 0: {
                PlacementScope scope = (PlacementScope) obj;
                // An empty list gives last = -1, so nothing is placed. Otherwise the loop ends
                // right after placing the element at index last.
                int last = placeables.size() - 1;
                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        PlacementScope.place(scope, (Placeable) placeables.get(index), 0, 0);
                        if (index == last) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The fetched element is discarded, so the call's only effect is that get runs on
                // the given index and throws if it is out of range.
                placeables.get(((Number) obj).intValue());
                return null;
            }
            default: {
                placeables.get(((Number) obj).intValue());
                return null;
            }
        }
    }
}
