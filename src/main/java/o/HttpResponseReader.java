/*
 * A marker contract extending FlowContract with no members of its own.
 */
package o;

public interface HttpResponseReader extends FlowContract {
}
