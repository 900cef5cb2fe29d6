/*
 * Supplier of a string, with a shared NULL_PROVIDER whose get always returns null.
 */
package o;

public interface NullStringProvider {
    public static final NullStringProvider NULL_PROVIDER = new NullStringProvider(){

        @Override
        public final String get() {
            return null;
        }
    };

    public String get();

}
