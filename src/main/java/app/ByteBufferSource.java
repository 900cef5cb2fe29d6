/*
 * Exposes a ByteBuffer through the BufferSource contract, together with its source info.
 */
package app;

import java.nio.ByteBuffer;

public final class ByteBufferSource implements BufferSource {
    private SourceInfo info;
    public ByteBuffer buffer;

    @Override
    public final SourceInfo getInfo() {
        return this.info;
    }

    /**
     * Releasing does nothing, so the buffer field stays set afterwards.
     */
    @Override
    public final void release() {
    }
}
