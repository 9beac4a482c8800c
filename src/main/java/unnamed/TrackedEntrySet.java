/*
 * Keeps an en1 collection of tracked entries with three state flags; clearTracked scans its slot
 * table group by group, looking inside any xm1 entries, and then empties it through a().
 */
package unnamed;

public final class TrackedEntrySet implements h62 {
    public boolean dirty;
    public boolean flagged;
    public boolean enabled = true;
    public final en1 entries = new en1();

    // Walks every stored entry, including the items of nested vectors, and then clears the set.
    public final void clearTracked() {
        en1 collection = this.entries;
        Object[] keys = collection.c;
        long[] ctrl = collection.a;
        // ctrl packs eight one-byte markers per long; lastGroup is the index of the last long
        // scanned, and a ctrl shorter than two longs skips the scan.
        int lastGroup = ctrl.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = ctrl[group];
                // A group is skipped only when every byte has its top bit set and lowest bit
                // clear, the right-hand constant being 0x8080808080808080L; in a scanned group a
                // byte below 128 marks a used slot at keys[group * 8 + slot].
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // slots is 8 for groups before lastGroup and 7 for lastGroup, where ~0 >>> 31
                    // is 1, so the loop breaks after that group.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((0xffL & word) < 128L) {
                            Object obj = keys[(group << 3) + slot];
                            if (obj instanceof xm1) {
                                xm1 vector = (xm1) obj;
                                Object[] content = vector.a;
                                int size = vector.b;
                                for (int index = 0; index < size; index++) {
                                    Object item = content[index];
                                }
                            }
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        collection.a();
    }
}
