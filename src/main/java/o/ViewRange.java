package o;

/**
 * The range that {@link BackStackStateSource#getRange()} gives; nothing reads members of it.
 */
public interface ViewRange {
}
