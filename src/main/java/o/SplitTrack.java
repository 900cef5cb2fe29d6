/*
 * Adds writes to OptionConfig: insertOption takes a priority, while putOption does not.
 */
package o;

public interface SplitTrack extends OptionConfig {
    <ValueT> void insertOption(OptionConfig.Key<ValueT> key, OptionConfig.Priority priority, ValueT value);

    <ValueT> void putOption(OptionConfig.Key<ValueT> key, ValueT value);
}
