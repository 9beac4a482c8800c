/*
 * Looks up a SqlConnection by a string key and reports whether lookups are ready.
 */
package unnamed;

public interface EntryLookup {
    SqlConnection lookup(String str);

    boolean isReady();
}
