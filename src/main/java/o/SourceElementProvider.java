/*
 * Interface for getting a NullStringProvider, with a NO_SOURCE constant that returns the shared
 * NULL_PROVIDER and prints as NO_SOURCE.
 */
package o;

public interface SourceElementProvider {
    public static final SourceElementProvider NO_SOURCE = new SourceElementProvider(){

        @Override
        public final NullStringProvider get() {
            NullStringProvider nullStringProvider = NullStringProvider.NULL_PROVIDER;
            // If the constant reads as null, an IllegalStateException with a formatted not-null
            // message is thrown instead of returning null.
            if (nullStringProvider == null) {
                Object[] arrobject = new Object[]{"kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile"};
                throw new IllegalStateException(String.format("@NotNull method %s.%s must not return null", arrobject));
            }
            return nullStringProvider;
        }

        @Override
        public final String toString() {
            return "NO_SOURCE";
        }
    };

    public NullStringProvider get();

}
