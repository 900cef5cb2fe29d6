/*
 * Defines a serialized message with a version number (tag 1) and a key-value byte string (tag 3);
 * no field uses tag 2. The static block registers a default instance, and newBuilder and parseFrom
 * both start from it. dynamicMethod serves UserPreferencesObject's requests for instances,
 * builders, the field layout and a lazily created shared parser. The builder changes keyValue_
 * through the static setKeyValue helper rather than by assigning the field itself.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class setTransactionStatus extends UserPreferencesObject<setTransactionStatus, setTransactionStatus.Builder> implements UnEnrolledOffers {
    private static final setTransactionStatus DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile setErrors<setTransactionStatus> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    public int version_;
    /**
     * Starts as setApplicationConsent.EMPTY, so an unset key value is still non-null.
     */
    public setApplicationConsent keyValue_ = setApplicationConsent.EMPTY;

    static {
        setTransactionStatus defaultInstance = new setTransactionStatus();
        DEFAULT_INSTANCE = defaultInstance;
        UserPreferencesObject.registerDefaultInstance(setTransactionStatus.class, defaultInstance);
    }

    private setTransactionStatus() {
    }

    /**
     * Package-private so the Builder can reach it; it writes the field directly and makes no copy,
     * so a builder must call copyOnWrite first, as Builder.setKeyValue does.
     */
    static void setKeyValue(setTransactionStatus status, setApplicationConsent keyValue) {
        status.keyValue_ = keyValue;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static setTransactionStatus parseFrom(setApplicationConsent data, setUniqueID registry) throws InvalidProtocolBufferException {
        return UserPreferencesObject.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override // o.UserPreferencesObject
    public final Object dynamicMethod(UserPreferencesObject.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new setTransactionStatus();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Only two names, for tags 1 and 3, in tag order.
                return new getAddressLine2(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER gives a single parser even when
                // first calls race.
                setErrors<setTransactionStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (setTransactionStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new UserPreferencesObject.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends UserPreferencesObject.Builder<setTransactionStatus, Builder> implements UnEnrolledOffers {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(setTransactionStatus.DEFAULT_INSTANCE);
        }

        public final Builder clearVersion(int i) {
            // copyOnWrite before changing version_ keeps the write on the builder's own instance.
            copyOnWrite();
            ((setTransactionStatus) this.instance).version_ = 0;
            return this;
        }

        public final Builder setKeyValue(setApplicationConsent keyValue) {
            copyOnWrite();
            setTransactionStatus.setKeyValue((setTransactionStatus) this.instance, keyValue);
            return this;
        }
    }
}
