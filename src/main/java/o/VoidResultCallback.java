/*
 * Answers each result by passing the buffer's current data to the receiver, ignoring the result
 * argument.
 */
package o;

final class VoidResultCallback implements ResultListener {
  private final EntityBuffer buffer;

  public VoidResultCallback(EntityBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public final void onResult(ResultListener.Receiver receiver, Object result) {
    receiver.receive(buffer.getData());
  }
}
