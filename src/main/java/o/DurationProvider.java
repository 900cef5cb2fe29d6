/*
 * Adds no members; it only gives DurationSource another type name.
 */
package o;

public interface DurationProvider extends DurationSource
{
}
