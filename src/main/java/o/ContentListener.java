/*
 * Single-method callback that takes a ReceivedContent and returns a ReceivedContent.
 */
package o;

public interface ContentListener {
   ReceivedContent onReceiveContent(ReceivedContent content);
}
