/*
 * Value pair of a non-null category name and an integer count, with equality, hashing and a
 * readable string based on both fields.
 */
package unnamed;

public final class CategoryCount {
    public final int count;
    public final String category;

    public CategoryCount(String category, int count) {
        // Calling getClass() here throws NullPointerException when category is null, so a null
        // category is rejected.
        category.getClass();
        this.category = category;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryCount categoryCount)) {
            return false;
        }
        String receipt = this.category;
        String str2 = categoryCount.category;
        if (!ComposeDefaults.areEqual(receipt, str2)) {
            return false;
        }
        return this.count == categoryCount.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(count) is count itself, so category "a" (hash 97) with count 2 gives
        // 97*31+2 = 3009.
        int countInt = (category.hashCode() * 31) + Integer.hashCode(count);
        return countInt;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CategoryCount(category=");
        sb.append(category);
        sb.append(", count=");
        sb.append(count);
        sb.append(")");
        return sb.toString();
    }
}
