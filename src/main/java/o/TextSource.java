/*
 * Exposes a single method that returns a text value.
 */
package o;

public interface TextSource
{
    String text();
}
