/*
 * Holds sender lists for four fixed categories, a nullable updated string and a map of custom
 * lists. Equality, hashing and printing are value-based over all six fields. The no-argument form
 * starts with empty lists, an empty map and no updated value.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SenderListData {
    public final List banks;
    public final List hospitals;
    public final List telcoUtility;
    public final List officialGov;
    public final String updated;
    public final Map custom;

    public SenderListData() {
        this(EmptyList.instance, EmptyList.instance, EmptyList.instance, EmptyList.instance, null, EmptyMap.instance);
    }

    public SenderListData(List banks, List hospitals, List telcoUtility, List officialGov,
            String updated, Map custom) {
        this.banks = banks;
        this.hospitals = hospitals;
        this.telcoUtility = telcoUtility;
        this.officialGov = officialGov;
        this.updated = updated;
        this.custom = custom;
    }

    /**
     * Sums the four fixed lists and every list in custom. For example, 2 banks, 1 hospital, none
     * in the other two and custom lists of sizes 3 and 1 give 7. Each custom value must be a List,
     * or the cast fails.
     */
    public final int totalCount() {
        int count = banks.size() + hospitals.size() + telcoUtility.size() + officialGov.size();
        Iterator it = custom.values().iterator();
        while (it.hasNext()) {
            count += ((List) it.next()).size();
        }
        return count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenderListData)) {
            return false;
        }
        SenderListData senderListData = (SenderListData) obj;
        // The fields are compared in declaration order, and the first mismatch returns false.
        if (!ComposeDefaults.areEqual(this.banks, senderListData.banks)) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.hospitals, senderListData.hospitals)) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.telcoUtility, senderListData.telcoUtility)) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.officialGov, senderListData.officialGov)) {
            return false;
        }
        if (!ComposeDefaults.areEqual(this.updated, senderListData.updated)) {
            return false;
        }
        return ComposeDefaults.areEqual(this.custom, senderListData.custom);
    }

    @Override
    public final int hashCode() {
        // Hashes banks, hospitals, telcoUtility and officialGov in that order, multiplying by 31
        // at each step. It then folds in updated (0 when null) and custom, covering exactly the
        // fields that equals compares.
        int i = ConvenienceUtils.hashList(this.officialGov, ConvenienceUtils.hashList(this.telcoUtility,
                ConvenienceUtils.hashList(this.hospitals, this.banks.hashCode() * 31, 31), 31), 31);
        String str = this.updated;
        return this.custom.hashCode() + ((i + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // A null updated prints as "null".
        return "SenderListData(banks=" + this.banks + ", hospitals=" + this.hospitals + ", telcoUtility=" + this.telcoUtility + ", officialGov=" + this.officialGov + ", updated=" + this.updated + ", custom=" + this.custom + ")";
    }
}
