/*
 * Holds a message lazily: as raw bytes in defaultValue, as a parsed message in value, or both,
 * with cached holding the serialized form once known. Bytes are parsed only when withValue
 * supplies a prototype, and a message is serialized only when get needs bytes, each under
 * double-checked locking on volatile fields. Equality compares bytes when neither side is parsed
 * and messages when both are; otherwise the unparsed side is parsed with the other side's default
 * instance.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public class CorrelationId {
    static {
        ExtensionTable.getEmptyInstance();
    }

    volatile ByteData cached;
    volatile ProtoMessage value;
    private ExtensionTable registry;
    ByteData defaultValue;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CorrelationId)) {
            return false;
        }
        CorrelationId correlationId = (CorrelationId) obj;
        ProtoMessage message = this.value;
        ProtoMessage otherMessage = correlationId.value;
        if (message == null && otherMessage == null) {
            return get().equals(correlationId.get());
        }
        if (message != null && otherMessage != null) {
            return message.equals(otherMessage);
        }
        if (message != null) {
            return message.equals(correlationId.withValue(message.getDefaultInstance()));
        }
        return withValue(otherMessage.getDefaultInstance()).equals(otherMessage);
    }

    /**
     * A constant hash keeps hashing consistent with equals, since an instance holding only bytes
     * can equal one holding a parsed message.
     */
    @Override
    public int hashCode() {
        return 1;
    }

    public final ProtoMessage withValue(ProtoMessage value) {
        initValue(value);
        return this.value;
    }

    /**
     * Checks cached bytes first, then the unparsed bytes, then the message's serialized size; an
     * instance with nothing set reports 0.
     */
    public final int size() {
        if (this.cached != null) {
            return this.cached.size();
        }
        if (this.defaultValue != null) {
            return this.defaultValue.size();
        } else if (this.value != null) {
            return this.value.getSerializedSize();
        } else {
            return 0;
        }
    }

    public final ByteData get() {
        if (this.cached != null) {
            return this.cached;
        }
        if (this.defaultValue != null) {
            return this.defaultValue;
        }
        ByteData result;
        synchronized (this) {
            // Checked again under the lock so only one thread serializes; with no message, the
            // empty byte value is cached.
            if (this.cached != null) {
                return this.cached;
            }
            if (this.value == null) {
                this.cached = ByteData.EMPTY;
            } else {
                this.cached = this.value.toByteData();
            }
            result = this.cached;
        }
        return result;
    }

    // Parses the stored bytes on first access; falls back to the given message if parsing fails.
    private void initValue(ProtoMessage value) {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    try {
                        if (this.defaultValue != null) {
                            this.value = (ProtoMessage) value.getParser().parseFrom(this.defaultValue, this.registry);
                            this.cached = this.defaultValue;
                        } else {
                            this.value = value;
                            this.cached = ByteData.EMPTY;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        this.value = value;
                        this.cached = ByteData.EMPTY;
                    }
                }
            }
        }
    }
}
