package internal;

/**
 * A span given by two texts, from and to (JSON {"from": ..., "to": ...}); same wire form as FromToRange.
 */
public final class FromToSpan {
    public String from;
    public String to;
}
