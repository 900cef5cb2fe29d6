/*
 * Abstract base that gives each response a public, mutable name.
 */
package o;

public abstract class NamedResponse {
    public String name;

    public NamedResponse(String name) {
        this.name = name;
    }
}
