/*
 * Holds one shared instance and one shared provider whose read always returns that instance, cast
 * to whatever R the caller asks for.
 */
package o;

public final class BalanceErrorMessage<R> implements BalanceErrorCode<R>
{
    private static final AddCreditCardDetails<?> NULL_PROVIDER;
    static final BalanceErrorMessage<?> INSTANCE;
    
    static {
        INSTANCE = new BalanceErrorMessage<Object>();
        NULL_PROVIDER = (AddCreditCardDetails<?>)new NullProvider();
    }
    
    /**
     * Every call returns the same provider object, whatever R is, through an unchecked cast.
     */
    public static <R> AddCreditCardDetails<R> nullProvider() {
        return (AddCreditCardDetails<R>)BalanceErrorMessage.NULL_PROVIDER;
    }
    
    public static final class NullProvider<R> implements AddCreditCardDetails<R>
    {
        @Override
        public BalanceErrorCode<R> read() {
            return (BalanceErrorCode<R>)BalanceErrorMessage.INSTANCE;
        }
    }
}
