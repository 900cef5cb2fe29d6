/*
 * Wraps a KeyData record built from a type URL, raw key bytes and an output prefix type. create
 * maps the public OutputPrefixType enum onto OutputPrefix, wraps the bytes with
 * ByteString.copyFrom, and builds the record.
 */
package o;

public final class KeyHandle {
    final KeyData keyData;

    public enum OutputPrefixType {
        TINK,
        LEGACY,
        RAW,
        CRUNCHY
    }

    private static OutputPrefix toOutputPrefix(OutputPrefixType outputPrefixType) {
        // A null argument throws NullPointerException here, before any case is checked.
        switch (outputPrefixType) {
            case RAW:
                return OutputPrefix.RAW;
            case CRUNCHY:
                return OutputPrefix.CRUNCHY;
            case LEGACY:
                return OutputPrefix.LEGACY;
            case TINK:
                return OutputPrefix.TINK;
            default:
                // Only reached for an enum constant that has no case above.
                throw new IllegalArgumentException("Unknown output prefix type");
        }
    }

    public static KeyHandle create(String typeUrl, byte[] value, OutputPrefixType outputPrefixType) {
        KeyData.Builder newBuilder = KeyData.newBuilder()
                .setTypeUrl(typeUrl)
                .setValue(ByteString.copyFrom(value))
                .setOutputPrefixType(toOutputPrefix(outputPrefixType));
        return new KeyHandle((KeyData) newBuilder.build());
    }

    /**
     * Private, so create is the only way to get an instance.
     */
    private KeyHandle(KeyData keyData) {
        this.keyData = keyData;
    }
}
