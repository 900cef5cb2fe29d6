/*
 * A Resource that also exposes a string tag through getTag.
 */
package o;

public interface TaggedResource extends Resource {
    String getTag();
}
