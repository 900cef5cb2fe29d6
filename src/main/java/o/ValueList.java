/*
 * Serializable holder of an enabled flag and a comma-joined string of values. The first append
 * replaces the empty string and each later one adds a comma before the value, so appending "a"
 * then "b" leaves "a,b". The static counters are shared by every instance.
 */
package o;

import java.io.Serializable;

public final class ValueList implements Serializable {
	// Bookkeeping counters updated on each call.
	private static int sequence = 1;
	private static int lastValue;
	public boolean enabled = true;
	public String values = "";

	/**
	 * Returns the enabled field. The writes to lastValue around the read do not affect the result.
	 */
	public final boolean isEnabled() {
		int current = sequence;
		int sum = (current ^ 0x1a) + ((current & 0x1a) << 1);
		lastValue = (~sum + (sum << 1)) % 128;
		boolean result = this.enabled;
		lastValue = (((current | 0x6b) << 1) - (current ^ 0x6b)) % 128;
		return result;
	}

	public final void append(String value) {
		int current = sequence;
		int common = current & 0x5d;
		int distinct = (current | 0x5d) & ~common;
		int carry = common << 1;
		lastValue = (((distinct | carry) << 1) - (distinct ^ carry)) % 128;
		// Only the first append, while values is still empty, takes this branch and stores the
		// value as it is.
		if (this.values.equals("")) {
			int latest = sequence;
			int shifted = (latest | 0x23) << 1;
			int negated = -(latest ^ 0x23);
			int sum = (shifted & negated) + (negated | shifted);
			lastValue = sum % 128;
			this.values = value;
			if (sum % 2 != 0) {
				// Deliberate null dereference: throws NullPointerException.
				((ValueList) null).superHashCode();
			}
			return;
		}
		// Values are joined without escaping, so a value that contains a comma cannot be told
		// apart once the string is split on commas.
		this.values = this.values + "," + value;
		int next = lastValue + 5 - 1 - 1;
		// sequence changes only on this path. Taking % 128 keeps it between -127 and 127.
		sequence = next % 128;
		if (next % 2 != 0) {
			return;
		}
		// Deliberate null dereference: throws NullPointerException.
		((ValueList) null).superHashCode();
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
