/*
 * Immutable line and column pair whose only instance is the shared no-position value, with both
 * fields -1, returned by noPosition.
 */
package app;

import java.io.Serializable;

public final class Position implements Serializable {
    public static final Companion Companion = new Companion((byte) 0);

    private static final Position NO_POSITION = new Position();
    private final int column;
    private final int line;

    /**
     * Companion holds no state; its public byte constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    private Position() {
        this.line = -1;
        this.column = -1;
    }

    public static final Position noPosition() {
        return NO_POSITION;
    }

    /**
     * Equality compares line and column only, in line with hashCode.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Position)) {
            return false;
        }
        Position position = (Position) obj;
        if (this.line != position.line || this.column != position.column) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: the no-position value hashes to -1 × 31 + -1 = -32.
        return (this.line * 31) + this.column;
    }

    public final String toString() {
        return "Position(line=" + this.line + ", column=" + this.column + ')';
    }
}
