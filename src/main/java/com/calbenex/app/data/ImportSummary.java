/*
 * Immutable record of what one import run did: counts of messages added, revived, updated and
 * trashed, of MMS restored and of scheduled entries restored, plus flags for restored settings and
 * for call blocking still needing a role. All eight fields are set once in the constructor and
 * take part in equals, hashCode and toString, while getTotal combines just added and revived.
 */
package com.calbenex.app.data;

public final class ImportSummary {
    public final int added;
    public final boolean callBlockNeedsRole;
    public final int mmsRestored;
    public final int revived;
    public final int scheduledRestored;
    public final boolean settingsRestored;
    public final int trashedMessages;
    public final int updated;

    /**
     * Arguments are positional and their order differs from the field declarations: added,
     * revived, mmsRestored, updated, settingsRestored, scheduledRestored, callBlockNeedsRole,
     * trashedMessages. So new ImportSummary(3, 1, 0, 2, true, 0, false, 5) yields revived 1 and
     * trashedMessages 5.
     */
    public ImportSummary(int added, int revived, int mmsRestored, int updated, boolean settingsRestored, int scheduledRestored, boolean callBlockNeedsRole, int trashedMessages) {
        this.added = added;
        this.revived = revived;
        this.mmsRestored = mmsRestored;
        this.updated = updated;
        this.settingsRestored = settingsRestored;
        this.scheduledRestored = scheduledRestored;
        this.callBlockNeedsRole = callBlockNeedsRole;
        this.trashedMessages = trashedMessages;
    }

    /** Messages brought back by the import: newly added plus revived from the trash. */
    public final int getTotal() {
        return this.added + this.revived;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuit; after it, anything that is not an ImportSummary, including null,
        // is unequal, and otherwise every one of the eight fields must match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportSummary)) {
            return false;
        }
        ImportSummary that = (ImportSummary) other;
        if (this.added != that.added) {
            return false;
        }
        if (this.revived != that.revived) {
            return false;
        }
        if (this.mmsRestored != that.mmsRestored) {
            return false;
        }
        if (this.updated != that.updated) {
            return false;
        }
        if (this.settingsRestored != that.settingsRestored) {
            return false;
        }
        if (this.scheduledRestored != that.scheduledRestored) {
            return false;
        }
        if (this.callBlockNeedsRole != that.callBlockNeedsRole) {
            return false;
        }
        return this.trashedMessages == that.trashedMessages;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with the multiplier 31, so equal summaries always
        // hash alike; int arithmetic may wrap, which only changes the hash value.
        int result = Integer.hashCode(this.added) * 31;
        result = (((result + Integer.hashCode(this.revived)) * 31 + Integer.hashCode(this.mmsRestored)) * 31 + Integer.hashCode(this.updated)) * 31;
        result = ((result + Boolean.hashCode(this.settingsRestored)) * 31 + Integer.hashCode(this.scheduledRestored)) * 31;
        return (result + Boolean.hashCode(this.callBlockNeedsRole)) * 31 + Integer.hashCode(this.trashedMessages);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ImportSummary(added=").append(this.added).append(", revived=").append(this.revived)
                .append(", mmsRestored=").append(this.mmsRestored).append(", updated=").append(this.updated)
                .append(", settingsRestored=").append(this.settingsRestored)
                .append(", scheduledRestored=").append(this.scheduledRestored)
                .append(", callBlockNeedsRole=").append(this.callBlockNeedsRole)
                .append(", trashedMessages=").append(this.trashedMessages)
                .append(")").toString();
    }
}
