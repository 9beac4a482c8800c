/*
 * Runs one of two actions, chosen by the kind byte, over six values captured at construction. Kind
 * 0 treats the captured values as a placeable array, a matching list of child data, a layout
 * source and three value holders. It places each placeable through EffectRunner.place. Every other
 * kind waits for a non-null Uri, sets a captured flag to true, and then launches an
 * ImportCoroutine that receives the context, the Uri, the captured holders and the string.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.Serializable;
import java.util.List;

public final class ActionRunner3 implements ActionBlock {
    /**
     * Zero selects the placement branch, and any other value selects the import-launch branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Serializable serializableArg;

    public ActionRunner3(Object first, Object second, Object third, Object fourth, Serializable serializableArg, Object fifth, byte b) {
        this.kind = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.serializableArg = serializableArg;
        this.fifth = fifth;
    }

    @Override
    public final Object run(Object y) {
        switch (this.kind) {
            case 0:
                a83 c0 = a83.a;
                Object layoutDirection = this.fifth;
                Object totalRel = this.serializableArg;
                Object totalUnread = this.fourth;
                Object totalCount = this.third;
                Object lastTsByThread = this.second;
                Object this$Row = this.first;
                qy1[] placeables = (qy1[]) this$Row;
                List measurables = (List) lastTsByThread;
                LayoutFactory measureResult = (LayoutFactory) totalCount;
                SentFlagRef lastTsByThread2 = (SentFlagRef) totalUnread;
                SentFlagRef avatarColors = (SentFlagRef) totalRel;
                PlacementOptions totalCount2 = (PlacementOptions) layoutDirection;
                Placer y2 = (Placer) y;
                int i = 0;
                // The counter i pairs each placeable with the entry at the same position in
                // measurables, so the list must have at least as many entries as the array has
                // placeables.
                for (qy1 placeable : placeables) {
                    placeable.getClass();
                    EffectRunner.place(y2, placeable, (ChildLayoutData) measurables.get(i), measureResult.getLayoutDirection(), lastTsByThread2.value, avatarColors.value, totalCount2.value);
                    i++;
                }

                // The shared a83.a value is the result whatever was placed, including when the
                // array is empty.
                return c0;
            default:
                a83 c = a83.a;
                // A null Uri returns at once and leaves the flag and the other holders untouched.
                if ((Uri) y != null) {
                    ((kn1) this.second).setValue(true);
                    // The second holder is set to true before the launch, and the same holder is
                    // passed into the coroutine.
                    ComposeDefaults.launch((CoroutineScope2) this.first, null, null, new ImportCoroutine((Context) this.third, (Uri) y, (kn1) this.second, (kn1) this.fourth, (String) this.serializableArg, (kn1) this.fifth, null), 3);
                    return c;
                }
                return c;
        }
    }
}
