/*
 * Orders SenderEntry objects by the category id that CalbeNexUiKt.resolveCategoryId computes for
 * each sender. Both sides use the same stored map, list and two kn1 values, and ids are resolved
 * again on every comparison.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public final class SortKeyComparator implements Comparator {

    public final HashMap lookupMap;
    public final kn1 keyFirst;
    public final ArrayList keyList;
    public final kn1 keySecond;

    public SortKeyComparator(HashMap map, kn1 s1, ArrayList list, kn1 s2) {
        this.lookupMap = map;
        this.keyFirst = s1;
        this.keyList = list;
        this.keySecond = s2;
    }

    @Override
    public final int compare(Object a, Object b) {
        SenderEntry senderA = (SenderEntry) a;
        SenderEntry senderB = (SenderEntry) b;
        int catA = CalbeNexUiKt.resolveCategoryId(
                this.lookupMap, this.keyFirst, this.keyList, this.keySecond, senderA.sender);
        int catB = CalbeNexUiKt.resolveCategoryId(
                this.lookupMap, this.keyFirst, this.keyList, this.keySecond, senderB.sender);
        // Integer.compareTo cannot overflow the way catA - catB could; ids 3 and 7 give a negative
        // result, so senderA sorts first.
        return Integer.valueOf(catA).compareTo(catB);
    }
}
