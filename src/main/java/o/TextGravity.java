/*
 * Registers a set of providers when the class loads; registerProviders repeats the same
 * registrations on demand and lets GeneralSecurityException reach its caller.
 */
package o;

import java.security.GeneralSecurityException;

public final class TextGravity {

	static {
		new UriProvider();
		RestSettings.register();
		try {
			PaymentTenderRegistry.register(new UriProvider(), true);
			PaymentTenderRegistry.register(new NetworkTypeUriFallback(), true);
			TransactionAmountSummary.register();
		} catch (GeneralSecurityException ex) {
			// A static initializer cannot throw checked exceptions, so the failure is wrapped and
			// the class fails to initialize.
			throw new ExceptionInInitializerError(ex);
		}
	}

	public static void registerProviders() throws GeneralSecurityException {
		PaymentTenderRegistry.register(new UriProvider(), true);
		PaymentTenderRegistry.register(new NetworkTypeUriFallback(), true);
		TransactionAmountSummary.register();
	}
}
