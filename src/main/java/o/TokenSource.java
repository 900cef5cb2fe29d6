/*
 * Abstract value type that pairs a Provider with an ImageRef and is built through the abstract
 * Builder's setProvider, setImage and build. Provider has two constants, each holding a numeric
 * code: UNKNOWN with 0 and ANDROID_FIREBASE with 23.
 */
package o;

public abstract class TokenSource {
   public abstract TokenSource.Provider provider();

   public abstract ImageRef image();

   public static enum Provider {
      UNKNOWN(0),
      ANDROID_FIREBASE(23);

      private final int code;

      private Provider(int code) {
         this.code = code;
      }
   }

   public abstract static class Builder {
      public abstract TokenSource.Builder setProvider(TokenSource.Provider provider);

      public abstract TokenSource.Builder setImage(ImageRef image);

      public abstract TokenSource build();
   }
}
