/*
 * ConsentVersion subtype carrying public code, name and address fields.
 */
package o;

public final class CarWashLocation extends ConsentVersion {
    public int code;
    public String name;
    public String address;
}
