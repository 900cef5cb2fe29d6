/*
 * Mutable value holder that pairs a name string and a value string with a selected flag. Equality,
 * hashing and toString all cover the same three fields, so two instances with equal fields compare
 * equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DebugLdFlagModel {
    public boolean selected;
    public String name;
    public String value;

    public DebugLdFlagModel(String name, String value, boolean selected) {
        // Both strings are checked for null up front, since hashCode later calls methods on them
        // directly.
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(value, "");
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugLdFlagModel)) {
            return false;
        }
        DebugLdFlagModel other = (DebugLdFlagModel) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return this.selected == other.selected;
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode();
        int hashCode2 = this.value.hashCode();
        boolean selected = this.selected;
        int i = selected ? 1 : 0;
        if (selected) {
            i = 1;
        }
        // Example: name "a" (hash 97), value "b" (hash 98) and selected true give (97*31+98)*31+1
        // = 96256.
        return (((hashCode * 31) + hashCode2) * 31) + i;
    }

    public final String toString() {
        return "DebugLdFlagModel(name=" + this.name + ", value=" + this.value + ", selected=" + this.selected + ")";
    }
}
