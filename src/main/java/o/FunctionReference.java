/*
 * Describes a function reference by owner class, name, signature, optional bound receiver, arity
 * and flag bits, and compares such references by value. equals and hashCode use the same seven
 * fields, so equal references share a hash. toString hands rendering to ReferenceRenderer.
 */
package o;

import java.io.Serializable;

public class FunctionReference implements FunctionArity, Serializable {
    private Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public FunctionReference(Class owner, String name, String signature) {
        // Passes arity 0, no bound receiver and flags 8. Bit 0 is clear, so isTopLevel is false
        // and the stored flags become 8 >> 1 = 4.
        this(0, ReferenceReceiver.NO_RECEIVER, owner, name, signature, 8);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // The lowest flag bit marks a top-level function; the remaining bits are kept as flags.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        // The shift drops the top-level bit; for example, 5 gives isTopLevel true and flags 2.
        this.flags = flags >> 1;
    }

    @Override // o.FunctionArity
    public int getArity() {
        return this.arity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // Receiver and owner may be null and go through Checks.areEqual. Methods are called on
        // name and signature directly, so those two must be non-null.
        return this.isTopLevel == functionReference.isTopLevel && this.arity == functionReference.arity && this.flags == functionReference.flags && Checks.areEqual(this.receiver, functionReference.receiver) && Checks.areEqual(this.owner, functionReference.owner) && this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature);
    }

    @Override
    public int hashCode() {
        int topLevelHash;
        int receiverHash = this.receiver != null ? this.receiver.hashCode() : 0;
        int result = ((((receiverHash * 31) + (this.owner != null ? this.owner.hashCode() : 0)) * 31 + this.name.hashCode()) * 31) + this.signature.hashCode();
        if (this.isTopLevel) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            topLevelHash = 1231;
        } else {
            topLevelHash = 1237;
        }
        return (((((result * 31) + topLevelHash) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public String toString() {
        return ReferenceRenderer.render(this);
    }
}
