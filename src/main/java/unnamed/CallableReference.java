/*
 * Records the identity of a referenced callable (receiver, owning class, name, signature, arity
 * and flags) and gives it value equality over all of them, with toString delegated to Describer.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements Countable, Serializable {
    public final byte arity;
    public final int flags;
    public final boolean isTopLevel;
    public final Class owner;
    public final Object receiver;
    public final String signature;
    public final String name;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Always false for instances built by this constructor.
        this.isTopLevel = false;
        this.arity = (byte) arity;
        // The lowest bit of the argument is dropped: flags 3 is stored as 1.
        this.flags = flags >> 1;
    }

    @Override // unnamed.Countable
    public final int getCount() {
        // arity was narrowed to a byte, so 200 passed in would come back as -56.
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CallableReference) {
            CallableReference callableReference = (CallableReference) obj;
            // owner, name and signature are compared with equals, so a null in any of them on this
            // side throws NullPointerException.
            return this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && ComposeDefaults.areEqual(this.receiver, callableReference.receiver) && this.owner.equals(callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        // A null receiver contributes 0; the other fields feed the running hash in turn, each step
        // multiplied by 31.
        return Integer.hashCode(this.flags) + ((Integer.hashCode(this.arity) + ((Boolean.hashCode(this.isTopLevel) + ConvenienceUtils.hashString(this.signature, ConvenienceUtils.hashString(this.name, (this.owner.hashCode() + ((obj != null ? obj.hashCode() : 0) * 31)) * 31, 31), 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        Diagnostics.INSTANCE.getClass();
        return Describer.describe(this);
    }
}
