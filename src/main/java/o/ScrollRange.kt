/*
 * Public top-level provider built around ScrollRangeFalse.
 */
package o

val scrollRangeProvider: ValueProvider<Boolean> = DefaultValueProvider(ScrollRangeFalse)
