/*
 * Class initialization runs setup calls that end with the two calls start repeats on each
 * invocation. A GeneralSecurityException during initialization surfaces as
 * ExceptionInInitializerError, while start throws it directly.
 */
package o;

import java.security.GeneralSecurityException;

public final class KoinBootstrap {

    static {
        new RivendellEnrolmentEvent();
        setRest.write();
        setRest.write();
        try {
            setPaymentTender.IconCompatParcelizer(new RivendellEnrolmentEvent(), true);
            SubscriptionState$SubscribedToPriceMatch.write();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void start()  throws GeneralSecurityException {
        setPaymentTender.IconCompatParcelizer(new RivendellEnrolmentEvent(), true);
        SubscriptionState$SubscribedToPriceMatch.write();
    }

}
