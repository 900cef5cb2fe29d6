/*
 * Callback told a request's result and an integer count on completion.
 */
package o;

public interface RequestCompleteListener {
    void onRequestComplete(RequestResult result, int count);
}
