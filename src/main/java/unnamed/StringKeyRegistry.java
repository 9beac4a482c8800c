/*
 * Stores values by string key in two tables: a static one filled from the constructor's map, and a
 * dynamic one in which register appends callbacks to a list per key. toMap merges both into a
 * HashMap. It copies static lists as they are and invokes each dynamic callback, checking every
 * non-null result with the validator. takeFirst reads only the static table and hands out its
 * stored values one at a time. toMap scans both KeyedTables directly through their metadata words.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StringKeyRegistry implements KeyRegistry {
    public KeyedTable dynamicMap;
    public final KeyedTable staticMap;
    public final ActionBlock validator;

    public StringKeyRegistry(Map inputMap, ActionBlock validator) {
        this.validator = validator;
        KeyedTable built;
        // A null or empty map leaves staticMap null, which toMap and takeFirst treat as having no
        // static entries.
        if (inputMap == null || inputMap.isEmpty()) {
            built = null;
        } else {
            built = new KeyedTable(inputMap.size());
            for (Map.Entry e : (Set<Map.Entry>) inputMap.entrySet()) {
                built.set(e.getKey(), e.getValue());
            }
        }
        this.staticMap = built;
    }

    @Override
    public final RegistryEntry register(String key, ActionCallback value) {
        int len = key.length();
        // Scans for the first non-blank character. An empty or all-blank key falls through to
        // failWith.
        for (int i = 0; i < len; i++) {
            if (!ListFactory.isBlankChar(key.charAt(i))) {
                // The key has a non-blank character: add the value under it
                KeyedTable dyn = this.dynamicMap;
                // The dynamic table is created on the first registration and is then passed to
                // each SpamMatcher returned.
                if (dyn == null) {
                    long[] emptyLongArray = TableDefaults.emptyMetadata;
                    dyn = new KeyedTable();
                    this.dynamicMap = dyn;
                }
                Object existing = dyn.get(key);
                if (existing == null) {
                    existing = new ArrayList();
                    dyn.set(key, existing);
                }
                ((List) existing).add(value);
                // Several registrations under one key add to the same list, in call order.
                return new SpamMatcher(dyn, key, value);
            }
        }
        Assertions.failWith("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean matches(Object value) {
        return (Boolean) this.validator.invoke(value);
    }

    @Override
    public final Map toMap() {
        KeyedTable staticM = this.staticMap;
        // With neither table present, the shared empty map is returned instead of a new HashMap.
        if (staticM == null && this.dynamicMap == null) {
            return NoEntriesMap.INSTANCE;
        }
        int staticSize = staticM != null ? staticM.size : 0;
        KeyedTable dynM = this.dynamicMap;
        int dynamicSize = dynM != null ? dynM.size : 0;
        Map out = new HashMap(staticSize + dynamicSize);
        if (staticM != null) {
            Object[] keys = staticM.keys;
            Object[] values = staticM.values;
            long[] ctrl = staticM.metadata;
            // Scans metadata words 0 through length minus 2, reading one byte per slot and eight
            // slots per word, so the slot index is word times 8 plus k.
            int lastBlock = ctrl.length - 2;
            if (lastBlock >= 0) {
                int blockIdx = 0;
                while (true) {
                    long block = ctrl[blockIdx];
                    // Skip groups in which no slot is occupied
                    if (((~block << 7) & block & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Gives eight slots for every word but the last and seven for the last.
                        // For example, with lastBlock 2, words 0 and 1 give 8 and word 2 gives 7,
                        // after which the scan ends.
                        int slotsRemaining = 8 - (~(blockIdx - lastBlock) >>> 31);
                        for (int k = 0; k < slotsRemaining; k++) {
                            // A low byte below 128 has its high bit clear, and only such slots are
                            // copied.
                            if ((block & 0xFF) < 128) {
                                int idx = (blockIdx << 3) + k;
                                Object key = keys[idx];
                                List list = (List) values[idx];
                                out.put((String) key, list);
                            }
                            block >>= 8;
                        }
                        if (slotsRemaining != 8) break;
                    }
                    if (blockIdx == lastBlock) break;
                    blockIdx++;
                }
            }
        }
        // The dynamic table is merged second, so a key present in both tables ends up with the
        // dynamic values.
        KeyedTable dynM2 = this.dynamicMap;
        if (dynM2 != null) {
            Object[] keys = dynM2.keys;
            Object[] values = dynM2.values;
            long[] ctrl = dynM2.metadata;
            int lastBlock = ctrl.length - 2;
            if (lastBlock >= 0) {
                int blockIdx = 0;
                while (true) {
                    long block = ctrl[blockIdx];
                    if (((~block << 7) & block & 0x8080808080808080L) != 0x8080808080808080L) {
                        int slotsRemaining = 8 - (~(blockIdx - lastBlock) >>> 31);
                        for (int k = 0; k < slotsRemaining; k++) {
                            if ((block & 0xFF) < 128) {
                                int idx = (blockIdx << 3) + k;
                                Object key = keys[idx];
                                List list = (List) values[idx];
                                String skey = (String) key;
                                // With one callback, a null result leaves the key out of the map.
                                // A non-null result must pass the validator, or an
                                // IllegalStateException is thrown.
                                if (list.size() == 1) {
                                    Object val = ((ActionCallback) list.get(0)).invoke();
                                    if (val != null) {
                                        if (!matches(val)) {
                                            String msg = ModifierFactoryC.invalidValueMessage(val);
                                            throw new IllegalStateException(msg.toString());
                                        }
                                        out.put(skey, ListFactory.wrapInList(val));
                                    }
                                } else {
                                    // With several callbacks, null results are kept and only
                                    // non-null ones are validated, so the list size equals the
                                    // callback count.
                                    int n = list.size();
                                    ArrayList vals = new ArrayList(n);
                                    for (int j = 0; j < n; j++) {
                                        Object val = ((ActionCallback) list.get(j)).invoke();
                                        if (val != null && !matches(val)) {
                                            String msg = ModifierFactoryC.invalidValueMessage(val);
                                            throw new IllegalStateException(msg.toString());
                                        }
                                        vals.add(val);
                                    }
                                    out.put(skey, vals);
                                }
                            }
                            block >>= 8;
                        }
                        if (slotsRemaining != 8) break;
                    }
                    if (blockIdx == lastBlock) break;
                    blockIdx++;
                }
            }
        }
        return out;
    }

    @Override
    public final Object takeFirst(String key) {
        KeyedTable staticM = this.staticMap;
        List values = staticM != null ? (List) staticM.remove(key) : null;
        // Returns null when there is no static table, the key is absent, or its list is empty. An
        // empty list has already been removed and is not put back.
        if (values == null || values.isEmpty()) {
            return null;
        }
        if (values.size() > 1 && staticM != null) {
            // Put the remaining values back under the key
            List rest = values.subList(1, values.size());
            int slot = staticM.findInsertIndex(key);
            // A negative index is turned into a slot by bitwise complement.
            if (slot < 0) slot = ~slot;
            Object[] vArr = staticM.values;
            Object old = vArr[slot];
            staticM.keys[slot] = key;
            vArr[slot] = rest;
            List previous = (List) old;
        }
        return values.get(0);
    }
}
