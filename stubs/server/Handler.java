// Local stand-in server for the app's *.example backends (not the app's code): what one area's handler implements.
package server;

/**
 * One area of the backends (content, accounts, payments, ...). LocalServer.ROUTES maps a host and a path prefix to
 * a handler. handle() computes the answer from the request, the run's state and the data file (state.data(area));
 * null means "not mine" (the next matching route is asked, then 404).
 */
public interface Handler {
    Response handle(Request request, State state) throws Exception;
}
