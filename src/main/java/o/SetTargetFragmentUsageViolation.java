/*
 * Contract for an object with a length that converts long values in and out, merges with or
 * searches another instance, and copies itself.
 */
package o;

public interface SetTargetFragmentUsageViolation {
	long convertIn(long value);

	long convertOut(long value);

	MergeResult merge(SetTargetFragmentUsageViolation other, boolean flag);

	SetTargetFragmentUsageViolation copy();

	long getLength();

	long indexOf(SetTargetFragmentUsageViolation other, long value);

	boolean isEmpty();
}
