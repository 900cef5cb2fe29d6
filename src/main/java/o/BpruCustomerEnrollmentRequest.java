/*
 * Acts as an open-ended set of string-valued constants. Nine predefined instances are created at
 * class load, and write(String) returns the matching predefined instance or builds a new one.
 * Equality and hashing both follow the wrapped string, so new and predefined instances compare by
 * value.
 */
package o;

import java.io.Serializable;

/**
 * Named value with a fixed set of predefined instances.
 */
public final class BpruCustomerEnrollmentRequest implements Serializable {
    public static final BpruCustomerEnrollmentRequest NINTH = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest EIGHTH = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest SEVENTH = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest SIXTH = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest write = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest FOURTH = new BpruCustomerEnrollmentRequest("");
    /**
     * THIRD is private and not final, so outside code can obtain it only through write(String).
     */
    @Deprecated
    private static BpruCustomerEnrollmentRequest THIRD = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest read = new BpruCustomerEnrollmentRequest("");
    public static final BpruCustomerEnrollmentRequest FIRST = new BpruCustomerEnrollmentRequest("");
    /**
     * Never null because the constructor enforces it, and hashCode and toString rely on that.
     */
    private final String value;

    private BpruCustomerEnrollmentRequest(String value) {
        if (value != null) {
            this.value = value;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares toString results, which return value, so this agrees with hashCode, and a
        // predefined instance equals a newly built one with the same string.
        return other instanceof BpruCustomerEnrollmentRequest && toString().equals(other.toString());
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Returns the predefined instance with the given value, or a new instance otherwise.
     */
    public static BpruCustomerEnrollmentRequest write(String value) {
        // Null, empty and whitespace-only strings throw. Other strings are kept untrimmed, so " x
        // " matches only a value that is exactly " x ".
        if (value != null && !value.trim().isEmpty()) {
            // Constants are checked in a fixed order, and the first match wins.
            if (value.equals(FIRST.value)) {
                return FIRST;
            }
            if (value.equals(THIRD.value)) {
                return THIRD;
            }
            if (value.equals(read.value)) {
                return read;
            }
            if (value.equals(FOURTH.value)) {
                return FOURTH;
            }
            if (value.equals(write.value)) {
                return write;
            }
            if (value.equals(SIXTH.value)) {
                return SIXTH;
            }
            if (value.equals(SEVENTH.value)) {
                return SEVENTH;
            }
            if (value.equals(EIGHTH.value)) {
                return EIGHTH;
            }
            if (value.equals(NINTH.value)) {
                return NINTH;
            }
            // Each unmatched call makes a fresh instance, so compare results with equals, not ==.
            return new BpruCustomerEnrollmentRequest(value);
        } else {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
