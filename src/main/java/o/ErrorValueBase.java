/*
 * Stands for an error instead of data. It hands Unit to Value, and getValue always throws, so
 * callers can only use toString or resolve. ErrorValue keeps a message and resolves to an error
 * result that carries it.
 */
package o;

import kotlin.Unit;

public abstract class ErrorValueBase extends Value<Unit> {
    public static final Companion Companion = new Companion((byte) 0);

    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    public ErrorValueBase() {
        super(Unit.INSTANCE);
    }

    public static final class ErrorValue extends ErrorValueBase {
        private final String message;

        @Override
        public final String toString() {
            return this.message;
        }

        @Override
        public final Output resolve(Scope scope) {
            AnalyticsDatabase_Impl.write(scope, "");
            // The message is paired with Status.ERROR_CONSTANT_VALUE; the scope is used only in
            // the call above.
            return (Output) ValueParserKt.error(Status.ERROR_CONSTANT_VALUE, this.message);
        }

        public ErrorValue(String str) {
            super();
            AnalyticsDatabase_Impl.write(str, "");
            this.message = str;
        }
    }

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }
    }
}
