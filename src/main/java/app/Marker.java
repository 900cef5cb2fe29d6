package app;

/**
 * Empty type; it has no members and is used only as a type.
 * An empty interface. Implementing it adds a type and no methods.
 * A member-free interface used only as a type tag.
 */
public interface Marker
{
}
