/*
 * ConsentVersion subtype carrying a public name and integer code.
 */
package o;

public final class CarWashDescription extends ConsentVersion {

    public String name;
    public int code;
}
