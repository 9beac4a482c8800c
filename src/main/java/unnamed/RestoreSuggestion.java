/*
 * Immutable value pairing an id with a current key and a suggested key, with equality, hashing and
 * printing over all three fields.
 */
package unnamed;

public final class RestoreSuggestion {

    public final long id;
    public final String currentKey;
    public final String suggestedKey;

    public RestoreSuggestion(long id, String currentKey, String suggestedKey) {
        // getClass on a null key throws NullPointerException, so both keys are non-null for the
        // object's lifetime.
        currentKey.getClass();
        suggestedKey.getClass();
        this.id = id;
        this.currentKey = currentKey;
        this.suggestedKey = suggestedKey;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreSuggestion)) {
            return false;
        }
        RestoreSuggestion restoreSuggestion = (RestoreSuggestion) obj;
        // The cheap id comparison runs before the string comparisons.
        if (this.id != restoreSuggestion.id) {
            return false;
        }
        if (!ComposeDefaults.objectsEqual(this.currentKey, restoreSuggestion.currentKey)) {
            return false;
        }
        if (!ComposeDefaults.objectsEqual(this.suggestedKey, restoreSuggestion.suggestedKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines all three fields that equals compares, so objects that are equal get equal
        // hashes.
        return this.suggestedKey.hashCode() + ConvenienceUtils.hashString(this.currentKey, Long.hashCode(this.id) * 31, 31);
    }

    public final String toString() {
        return "RestoreSuggestion(id=" + this.id + ", currentKey=" + this.currentKey + ", suggestedKey=" + this.suggestedKey + ")";
    }
}
