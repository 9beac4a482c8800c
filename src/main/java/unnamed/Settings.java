/*
 * Holds an ordered list of setting entries whose keys must be unique, checked at construction;
 * equality and hashing delegate to that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Settings {
    public final List settings;

    public Settings(SettingEntry... entries) {
        // Each entry counts every entry with its key, itself included, so the count is 1 only for
        // unique keys; the check is quadratic in the entry count.
        for (SettingEntry entry : entries) {
            String key = entry.key();
            int count = 0;
            for (SettingEntry other : entries) {
                if (ComposeDefaults.objectsEqual(other.key(), key)) {
                    count++;
                }
            }
            // For keys a, b, a the first a counts 2, so the failure is reported with both a
            // entries listed.
            if (count != 1) {
                ArrayList duplicates = new ArrayList();
                for (SettingEntry other : entries) {
                    if (ComposeDefaults.objectsEqual(other.key(), key)) {
                        duplicates.add(other);
                    }
                }
                Failures.fail("'" + key + "' must be unique. Actual [" + duplicates + ']');
            }
        }
        this.settings = PduUtils.asList(entries);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Settings)) {
            return false;
        }
        List list = ((Settings) obj).settings;
        return this.settings.equals(list);
    }

    public final int hashCode() {
        return this.settings.hashCode();
    }

    public final String toString() {
        return "Settings(settings=" + this.settings + ')';
    }
}
