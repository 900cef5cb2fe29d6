/*
 * Request type adding one no-argument execute call to BaseRequest.
 */
package app;

public interface HttpRequest extends BaseRequest {
    void execute();
}
