/*
 * Merges one first input and one second input into a single combined value.
 */
package internal;

public interface InputCombiner {
	CombinedValue combine(FirstInput first, SecondInput second);
}
