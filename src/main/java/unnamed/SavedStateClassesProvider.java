/*
 * Registers itself with a SavedStateRegistry when constructed and, on each save, writes the
 * entries of classesToRestore into a new Bundle as a string list under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateClassesProvider implements SavedStateProvider {
    /**
     * Insertion order is kept and duplicates are dropped; an empty set saves an empty list.
     */
    public final LinkedHashSet classesToRestore = new LinkedHashSet();

    public SavedStateClassesProvider(SavedStateRegistry savedStateRegistry) {
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override // unnamed.SavedStateProvider
    public final Bundle saveState() {
        ArrayList list;
        Bundle bundleOf = LocationIcons.bundleOf(Arrays.copyOf(new KeyedValue[0], 0));
        LinkedHashSet linkedHashSet = this.classesToRestore;
        List list2 = ListUtils.toList(linkedHashSet);
        // putStringArrayList takes an ArrayList, so any other List is copied into one.
        if (list2 instanceof ArrayList) {
            list = (ArrayList) list2;
        } else {
            list = new ArrayList(list2);
        }
        bundleOf.putStringArrayList("classes_to_restore", list);
        return bundleOf;
    }
}
