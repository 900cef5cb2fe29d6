/*
 * Contract for delivering a result of type ResultT to a callback.
 */
package o;

public interface QffVerificationResponse<ResultT> {
  void read(setAcceptanceLocation<ResultT> resultCallback);
}
