/*
 * Pairs a text label with an action object and gives the pair value semantics, so two instances
 * with equal labels and equal actions compare equal and hash alike.
 */
package o;

public final class AccessibilityAction<T extends Invocable<? extends Boolean>> {
    public final T action;
    public final String label;

    public AccessibilityAction(String str, T action) {
        this.label = str;
        this.action = action;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction accessibilityAction = (AccessibilityAction) obj;
        return ObjectUtils.areEqual((Object) this.label, (Object) accessibilityAction.label) && ObjectUtils.areEqual((Object) this.action, (Object) accessibilityAction.action);
    }

    /**
     * Combines as 31 * label hash + action hash, where a null field counts as 0; for example, a
     * null label with an action hashing to 7 gives 7.
     */
    public final int hashCode() {
        String str = this.label;
        int i = (str != null ? str.hashCode() : 0) * 31;
        T t = this.action;
        return i + (t != null ? t.hashCode() : 0);
    }

    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
