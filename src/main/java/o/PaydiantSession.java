/*
 * Shared, mutable session holder whose instance starts null; the enrollment response callback
 * creates it lazily and sets paydiantCorrelationId.
 */
package o;

public final class PaydiantSession {
    public static PaydiantSession instance;
    public String enrollmentId;
    public String paydiantCorrelationId;
    public String token;
}
