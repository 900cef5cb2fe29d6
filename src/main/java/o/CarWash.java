/*
 * CatalogItem holding two strings passed to its constructor in private final fields.
 */
package o;

public final class CarWash
extends CatalogItem {
    private final String firstValue;
    private final String secondValue;

    public CarWash(String string2, String string3) {
        this.firstValue = string2;
        this.secondValue = string3;
    }
}
