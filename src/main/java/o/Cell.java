package o;

/**
 * One cell of a {@link DataRow}; nothing reads members of it.
 */
public interface Cell {
}
