/*
 * Compares setAffiliation values in two ways; DEFAULT comes from setException.INSTANCE.create()
 * when the interface is initialized.
 */
package o;

public interface setTransactionRevenue {
    setTransactionRevenue DEFAULT = setException.INSTANCE.create();

    boolean isEqualAffiliation(setAffiliation first, setAffiliation second);

    boolean isSameAffiliation(setAffiliation first, setAffiliation second);

    public interface EncodingMatcher {
        boolean matches(setEncoding first, setEncoding second);
    }
}
