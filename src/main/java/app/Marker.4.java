package app;

/**
 * A member-free interface used only as a type tag.
 */
public interface Marker
{
}
