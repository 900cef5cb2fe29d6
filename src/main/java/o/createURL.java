/*
 * A ConversationPayloadService$sendPayload$1 that ignores its input and answers every read and
 * evaluate call with the boolean fixed at construction.
 */
package o;

final class createURL extends ConversationPayloadService$sendPayload$1 {
   private final boolean value;

   public createURL(boolean value) {
      super(null);
      this.value = value;
   }

   @Override
   public final boolean read(getSdkVersion version) {
      return this.value;
   }

   @Override
   public final boolean evaluate() {
      return this.value;
   }
}
