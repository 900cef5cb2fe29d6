package o;

/**
 * Base type of {@link Board}; its one caller adds no members.
 */
public interface BaseBoard {
}
