/*
 * Contract that adds child, hidden, emptiness and metadata queries to CardClientBase.
 */
package o;

public interface JsonContent extends CardClientBase {

    boolean hasChildren();

    boolean isHidden();

    NodeMetadata<?> metadata();

    boolean isEmpty();
}
