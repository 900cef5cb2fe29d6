/*
 * Declares one method that receives two Runnable values in one call.
 */
package o;

public interface PaymentResultRTMD {
    void write(Runnable first, Runnable second);
}
