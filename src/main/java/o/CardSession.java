/*
 * Abstract card session exposing its card id, payment account URI and duration.
 */
package o;

public abstract class CardSession {

	public abstract UniqueCardId getCardId();
	public abstract PaymentAccountUri getPaymentAccountUri();
	public abstract long getDuration();
}
