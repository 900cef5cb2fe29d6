/*
 * Index-based lookups returning a name, a string or a boolean.
 */
package o;

public interface PaymentMethod {

    String lookupName(int index);

    String lookupString(int index);

    boolean read(int index);
}
