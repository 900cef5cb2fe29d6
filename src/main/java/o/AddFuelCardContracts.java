/*
 * A final class with a single public static field that can hold one shared instance of itself.
 */
package o;

public final class AddFuelCardContracts {
    public static AddFuelCardContracts instance;
}
