/*
 * Immutable pair of a SynchronizationException and a SecondaryResult held in public final fields.
 * The public constructor's byte argument is ignored and only selects that overload, and the same
 * holds for DefaultMarker.
 */
package o;

public final class ResultPair {
   public static final DefaultMarker Companion = new DefaultMarker((byte)0);
   public final SynchronizationException primary;
   public final SecondaryResult secondary;

   private ResultPair(SynchronizationException primary, SecondaryResult secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public ResultPair(SynchronizationException primary, SecondaryResult secondary, byte marker) {
      this(primary, secondary);
   }

   public static final class DefaultMarker {
      private DefaultMarker() {
      }

      public DefaultMarker(byte marker) {
         this();
      }
   }
}
