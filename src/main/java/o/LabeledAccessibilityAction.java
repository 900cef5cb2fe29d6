/*
 * Pairs a label with an action that returns a Boolean, and gives the pair equality, hashing and a
 * readable string based on both fields.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class LabeledAccessibilityAction
{
    public Function0<Boolean> action;
    public String label;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LabeledAccessibilityAction)) {
            return false;
        }
        final LabeledAccessibilityAction other = (LabeledAccessibilityAction)o;
        // Labels are compared first, so unequal labels return false without comparing the actions.
        if (!ObjectChecks.areEqual((Object)this.label, (Object)other.label)) {
            return false;
        }
        if (!ObjectChecks.areEqual((Object)this.action, (Object)other.action)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the two hashes as label times 31 plus action, so objects that compare equal
        // through these fields get the same hash.
        return this.label.hashCode() * 31 + this.action.hashCode();
    }
    
    @Override
    public final String toString() {
        // The printed prefix is CustomAccessibilityAction, not this class's own name.
        final StringBuilder sb = new StringBuilder("CustomAccessibilityAction(label=");
        sb.append(this.label);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(')');
        return sb.toString();
    }
}
