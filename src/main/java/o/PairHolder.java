/*
 * Mutable two-value holder whose equality, hash and text treat second as the leading element and
 * first as the trailing one.
 */
package o;

public final class PairHolder<T>
{
    public T first;
    public T second;
    
    @Override
    public final boolean equals(final Object o) {
        // Only a SimplePair can compare equal: pair.head is matched against second and pair.tail
        // against first, with null equal only to null.
        if (!(o instanceof SimplePair)) {
            return false;
        }
        final SimplePair pair = (SimplePair)o;
        final Object head = pair.head;
        if (head != this.second && (head == null || !head.equals(this.second))) {
            return false;
        }
        final Object tail = pair.tail;
        final T first = this.first;
        return tail == first || (tail != null && tail.equals(first));
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if (this.second == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.second.hashCode();
        }
        final T first = this.first;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = first.hashCode();
        }
        // A null part contributes 0, and XOR ignores order: swapping first and second leaves the
        // hash unchanged.
        return hashCode ^ hashCode2;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Pair{");
        // Prints second before first, so second "a" and first "b" give Pair{a b}.
        sb.append(this.second);
        sb.append(" ");
        sb.append(this.first);
        sb.append("}");
        return sb.toString();
    }
}
