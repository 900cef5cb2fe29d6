/*
 * Mutable holder of two integer fields with no behaviour.
 */
package o;

public final class ResumeRecord {
    public int first;
    public int second;
}
