/*
 * Wraps a ValueMap with equality and hashing taken from that map, and provides static helpers for
 * maps in which each value is either a single object or a ValueList of objects. removeLast pops
 * from the entry under the null key, collapsing a one-element list to a single value and dropping
 * an emptied key. collectValues walks the map's metadata words and flattens every occupied value,
 * in slot order, into one list.
 */
package unnamed;

public final class MultiValueMap {
    public final ValueMap map;

    public MultiValueMap(ValueMap map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MultiValueMap && this.map.equals(((MultiValueMap) other).map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ')';
    }

    public static final Object removeLast(ValueMap $this$removeLast) {
        // Only the entry under the null key is touched; when that key is absent, null is returned.
        Object it = $this$removeLast.get(null);
        if (it == null) {
            return null;
        } else {
            if (it instanceof ValueList) {
                ValueList list = (ValueList) it;
                if (!list.isEmpty()) {
                    // For example, a list [a, b] loses b, leaving one element, so the entry is
                    // replaced by list.getSingleValue() and b is returned.
                    int lastIndex = list.size - 1;
                    Object removed = list.get(lastIndex);
                    list.removeAt(lastIndex);
                    if (list.isEmpty()) {
                        $this$removeLast.remove(null);
                    }

                    // A single remaining value is stored directly instead of as a list.
                    if (list.size == 1) {
                        $this$removeLast.put(null, list.getSingleValue());
                    }

                    return removed;
                }
                // An empty list stored under the key reports a failure; null is returned only if
                // that call returns.
                ErrorHandler.fail("List is empty.");
                return null;
            }
            // A plain value is removed together with its key and returned.
            $this$removeLast.remove(null);
            return it;
        }
    }

    public static final ValueList collectValues(ValueMap $this$collectValues) {
        if ($this$collectValues.isEmpty()) {
            // An empty map returns the shared ValueLists.EMPTY rather than a new list.
            return ValueLists.EMPTY;
        } else {
            ValueList result = new ValueList();
            Object[] values = $this$collectValues.values;
            long[] metadata = $this$collectValues.metadata;
            // Loop runs over metadata words 0 through length minus 2; each word packs eight
            // one-byte slot markers.
            int metadataSize = metadata.length - 2;
            int i = 0;
            if (0 <= metadataSize) {
                while (true) {
                    long slot = metadata[i];
                    // Skip metadata groups in which no slot is occupied.
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every word before the final one scans 8 slots; when i equals
                        // metadataSize, ~0 >>> 31 is 1, so the final word scans 7.
                        int slotCount = 8 - (~(i - metadataSize) >>> 31);

                        for (int j = 0; j < slotCount; ++j) {
                            // A marker byte below 128 marks an occupied slot; its value sits at
                            // index i * 8 + j in values.
                            if ((slot & 255L) < 128L) {
                                int index = (i << 3) + j;
                                Object slotValue = values[index];
                                // A ValueList contributes all its elements, and any other value
                                // contributes itself once.
                                if (slotValue instanceof ValueList) {
                                    result.addAll((ValueList) slotValue);
                                } else {
                                    result.add(slotValue);
                                }
                            }

                            // Shifting by 8 brings the next slot's marker into the low byte.
                            slot >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }

                    if (i == metadataSize) {
                        break;
                    }

                    ++i;
                }
            }

            return result;
        }
    }
}
