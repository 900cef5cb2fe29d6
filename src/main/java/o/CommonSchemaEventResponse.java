/*
 * An event response whose type identifier is always the fixed string commonSchemaEvent.
 */
package o;

public final class CommonSchemaEventResponse extends EventResponseBase {
   @Override 
   public final String getType() {
      return "commonSchemaEvent";
   }
}
