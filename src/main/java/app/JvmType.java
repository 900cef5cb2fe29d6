/*
 * Models JVM types as three nested kinds: primitives, objects named by class, and arrays of an
 * element type. The eight primitive kinds exist as shared singletons handed out by static getters,
 * so callers reuse one instance per kind. Each subclass reaches the private constructor through
 * the public constructor that takes a byte. toString hands the instance to JvmTypeFormatter, so
 * the text form of every kind is decided there.
 */
package app;

public abstract class JvmType {
    /**
     * Holds no state; it is created once through its byte constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);
    private static final PrimitiveType BOOLEAN = new PrimitiveType(PrimitiveKind.BOOLEAN);
    private static final PrimitiveType CHAR = new PrimitiveType(PrimitiveKind.CHAR);
    private static final PrimitiveType BYTE = new PrimitiveType(PrimitiveKind.BYTE);
    private static final PrimitiveType SHORT = new PrimitiveType(PrimitiveKind.SHORT);
    private static final PrimitiveType INT = new PrimitiveType(PrimitiveKind.INT);
    private static final PrimitiveType FLOAT = new PrimitiveType(PrimitiveKind.FLOAT);
    private static final PrimitiveType LONG = new PrimitiveType(PrimitiveKind.LONG);
    private static final PrimitiveType DOUBLE = new PrimitiveType(PrimitiveKind.DOUBLE);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public static final class ArrayType extends JvmType {
        /**
         * Nested arrays chain through this field, e.g. int[][] is an ArrayType whose element is an
         * ArrayType whose element is the shared INT instance.
         */
        final JvmType elementType;

        public ArrayType(JvmType jvmType) {
            super((byte) 0);
            NullChecks.checkNotNull(jvmType, "");
            this.elementType = jvmType;
        }
    }

    public static final class ObjectType extends JvmType {
        /**
         * Stored as given; no format is checked here.
         */
        public final String className;

        public ObjectType(String str) {
            super((byte) 0);
            NullChecks.checkNotNull(str, "");
            this.className = str;
        }
    }

    public static final class PrimitiveType extends JvmType {
        public final PrimitiveKind kind;

        public PrimitiveType(PrimitiveKind primitiveKind) {
            super((byte) 0);
            this.kind = primitiveKind;
        }
    }

    /**
     * Every getter returns the same static object on each call, so two getInt results are
     * identical and compare equal with ==.
     */
    public static final PrimitiveType getFloat() {
        return FLOAT;
    }

    public static final PrimitiveType getBoolean() {
        return BOOLEAN;
    }

    public static final PrimitiveType getInt() {
        return INT;
    }

    public static final PrimitiveType getShort() {
        return SHORT;
    }

    public static final PrimitiveType getLong() {
        return LONG;
    }

    public static final PrimitiveType getDouble() {
        return DOUBLE;
    }

    public static final PrimitiveType getChar() {
        return CHAR;
    }

    public static final PrimitiveType getByte() {
        return BYTE;
    }

    private JvmType() {
    }

    /**
     * The byte is ignored; it only gives subclasses and Companion a callable route to the private
     * no-argument constructor.
     */
    public JvmType(byte b) {
        this();
    }

    @Override
    public String toString() {
        return JvmTypeFormatter.INSTANCE.write(this);
    }
}
