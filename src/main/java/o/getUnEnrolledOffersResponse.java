/*
 * Message class in the protobuf-lite pattern of the shaded library it imports, carrying one int
 * field, keySize_, as field number 1. Builders from newBuilder write straight into their held
 * message, and parseFrom decodes through the base class using the shared default instance. The
 * base class drives everything else by calling invoke with an Operation. The static block
 * registers the default instance when the class loads.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class getUnEnrolledOffersResponse extends UserPreferencesObject<getUnEnrolledOffersResponse, getUnEnrolledOffersResponse.Builder> implements UnEnrolledOffersResponse {
    /**
     * Shared empty template behind newBuilder, parseFrom, the parser and the GET_DEFAULT_INSTANCE
     * operation.
     */
    private static final getUnEnrolledOffersResponse DEFAULT_INSTANCE = new getUnEnrolledOffersResponse();
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private static volatile setErrors<getUnEnrolledOffersResponse> PARSER;
    public int keySize_;

    public static final class Builder extends UserPreferencesObject.BaseBuilder<getUnEnrolledOffersResponse, Builder> implements UnEnrolledOffersResponse {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(getUnEnrolledOffersResponse.DEFAULT_INSTANCE);
        }

        /**
         * Writes the value into the builder's held message after ensureMutable and returns the
         * same builder, so calls can be chained.
         */
        public final Builder setKeySize(int i) {
            ensureMutable();
            ((getUnEnrolledOffersResponse) message).keySize_ = i;
            return this;
        }
    }

    private getUnEnrolledOffersResponse() {
    }

    public static getUnEnrolledOffersResponse parseFrom(setApplicationConsent consent, setUniqueID id) throws InvalidProtocolBufferException {
        return parseMessage(DEFAULT_INSTANCE, consent, id);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object invoke(UserPreferencesObject.Operation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new getUnEnrolledOffersResponse();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Only one field name is listed, matching keySize_ as the message's single field.
                Object[] fieldNames = new Object[]{"keySize_"};
                return new getAddressLine2(DEFAULT_INSTANCE, "", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile field is read once, then rechecked under
                // the class lock, so threads that race here end up sharing one parser.
                setErrors<getUnEnrolledOffersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (getUnEnrolledOffersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new UserPreferencesObject.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, and the matching set operation below
                // stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UserPreferencesObject.registerDefaultInstance(getUnEnrolledOffersResponse.class, DEFAULT_INSTANCE);
    }
}
