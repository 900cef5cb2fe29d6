/*
 * Wraps a ByteBuffer as ResettableData so the same buffer can be handed out again and again.
 * resetAndGet rewinds it, read does nothing, and the nested Factory wraps any ByteBuffer it is
 * given.
 */
package o;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferValue implements ResettableData {
    private final ByteBuffer buffer;

    public ByteBufferValue(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void read() {
    }

    /**
     * Only the position returns to 0; the limit and contents stay as the previous reader left
     * them.
     */
    @Override
    public final Object resetAndGet() throws IOException {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    public static final class Factory implements ResettableData.Factory {
        @Override
        public final ResettableData create(Object data) {
            // Throws ClassCastException if data is not a ByteBuffer.
            return new ByteBufferValue((ByteBuffer)data);
        }

        @Override
        public final Class<ByteBuffer> dataClass() {
            return ByteBuffer.class;
        }
    }
}
