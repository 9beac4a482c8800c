/*
 * Immutable result of an import run, holding a code, a name and accepted, rejected and total
 * counts. It has value equality over all five fields and a readable toString.
 */
package unnamed;

public final class ImportResult {
    public final String code;
    public final String name;
    public final int accepted;
    public final int rejected;
    public final int total;

    public ImportResult(String code, String name, int accepted, int rejected, int total) {
        this.code = code;
        this.name = name;
        this.accepted = accepted;
        this.rejected = rejected;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportResult)) {
            return false;
        }
        ImportResult importResult = (ImportResult) obj;
        // code is compared first, so a null code here throws NullPointerException; the counts
        // compare as plain ints.
        return this.code.equals(importResult.code) && this.name.equals(importResult.name) && this.accepted == importResult.accepted && this.rejected == importResult.rejected && this.total == importResult.total;
    }

    @Override
    public final int hashCode() {
        // Folds code, name, accepted, rejected and total in that order, feeding each partial hash
        // forward with 31, so results that are equal under equals hash alike.
        int hashCode = this.code.hashCode();
        return Integer.hashCode(this.total) + PathBuilderKt.hashInt(this.rejected, PathBuilderKt.hashInt(this.accepted, ConvenienceUtils.hashString(this.name, hashCode * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder s = PathBuilderKt.startBuilder("ImportResult(code=", this.code, ", name=", this.name, ", accepted=");
        s.append(this.accepted);
        s.append(", rejected=");
        s.append(this.rejected);
        s.append(", total=");
        s.append(this.total);
        s.append(")");
        return s.toString();
    }
}
