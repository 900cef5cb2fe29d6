/*
 * Singleton consumer that casts its argument to Throwable and calls ErrorCallbacks.onError without
 * passing the error on.
 */
package o;

public final class Threads implements DeleteAccountResponse {

	public static final Threads INSTANCE = new Threads();

	private Threads() {
	}

	@Override
	public final void accept(Object throwable) throws Exception {
		Throwable error = (Throwable) throwable;
		ErrorCallbacks.onError();
	}
}
