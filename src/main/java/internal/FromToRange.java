package internal;

/**
 * A span given by two texts, from and to (JSON {"from": ..., "to": ...}).
 */
public final class FromToRange {
    public String from;
    public String to;
}
